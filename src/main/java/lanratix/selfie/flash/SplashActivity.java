/*
 * Saves the screen size to the default shared preferences, optionally loads an interstitial ad,
 * then opens TapToStart and finishes. Whichever comes first moves on: the ad closing, the ad
 * failing to load, or a fallback delay of 15 s when online and 3 s when offline. The fallback sets
 * interstitialCanceled so that later ad callbacks do nothing. An ad that loads or fails first
 * cancels the fallback, so TapToStart normally starts only once.
 */
package lanratix.selfie.flash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	InterstitialAd mInterstitialAd;
	private Context mContext;
	private Timer waitTimer;
	private Handler waitHandler = new Handler();
	/**
	 * The Timer thread writes this flag and the main-thread ad callbacks read it, so volatile
	 * makes the write visible across threads.
	 */
	private volatile boolean interstitialCanceled;
	SharedPreferences pref;
	
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
			mInterstitialAd.loadAd(adRequest);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashactivity);

		mContext = this;
		//Set ScreenWidth & Height;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		Display d =getWindowManager().getDefaultDisplay();
        d.getMetrics(displaymetrics);
		int screenHeight;
        screenHeight = displaymetrics.heightPixels;
		int screenWidth = displaymetrics.widthPixels;
		
		pref=PreferenceManager.getDefaultSharedPreferences(mContext);
		final SharedPreferences.Editor edit=pref.edit();
		edit.putInt("screenWidth", screenWidth);
		edit.putInt("screenHeight",screenHeight);
		// commit writes synchronously, so both values are stored before the ad and timer setup
		// continues.
		edit.commit();

		
		mInterstitialAd = new InterstitialAd(this);

		if (krishnaapps_const.isActive_adMob == true) {
			try {
				mInterstitialAd.setAdUnitId(krishnaapps_const.INTRESTITIAL_AD_PUB_ID);
				mInterstitialAd.setAdListener(new AdListener() {
					// Reached only after the ad was shown, when the fallbacks were already
					// cancelled, so this is the only navigation in that case.
					public void onAdClosed() {
						Intent ins = new Intent(mContext, TapToStart.class);
						startActivity(ins);
						finish();
					};
					public void onAdLoaded() {
						super.onAdLoaded();
						// Show only while no fallback has fired; cancelling them stops them
						// from also opening TapToStart behind the ad.
						if (!interstitialCanceled) {
							if (waitTimer != null) waitTimer.cancel();
							waitHandler.removeCallbacksAndMessages(null);
							mInterstitialAd.show();
						}
					};
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
						// The fallback already started TapToStart and finished this activity, so
						// starting it again here would open a second copy.
						if (interstitialCanceled) return;
						if (waitTimer != null) waitTimer.cancel();
						waitHandler.removeCallbacksAndMessages(null);
						Intent ins = new Intent(mContext, TapToStart.class);
						startActivity(ins);
						finish();
					}
				});

				requestNewInterstitial();
			} catch (Exception e) {
			}
		}

		if (isOnline() == true) {
			// Timer runs its task on a background thread, so starting the activity is posted back
			// to the UI thread.
			waitTimer = new Timer();
			waitTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Set before posting to the UI thread, so an ad callback that runs in between
					// sees the fallback as fired.
					interstitialCanceled = true;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Intent ins = new Intent(mContext, TapToStart.class);
							startActivity(ins);
							finish();
						}
					});
				}
			}, 15000);
		} else {
			waitHandler.postDelayed(new Runnable() {
				public void run() {
					interstitialCanceled = true;
					Intent ins = new Intent(mContext, TapToStart.class);
					startActivity(ins);
					finish();
				}
			}, 3000);
		}
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active; a connecting network also counts as online.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	  public boolean isTablet(Context context) {
		    // The screenLayout bits are masked to the size class, so only large or xlarge layouts
		    // return true.
		    boolean xlarge = ((context.getResources().getConfiguration().screenLayout 
                    & Configuration.SCREENLAYOUT_SIZE_MASK) 
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		    boolean large = ((context.getResources().getConfiguration().screenLayout 
                    & Configuration.SCREENLAYOUT_SIZE_MASK) 
                    == Configuration.SCREENLAYOUT_SIZE_LARGE);
		    return (xlarge || large);
		}

    
}
