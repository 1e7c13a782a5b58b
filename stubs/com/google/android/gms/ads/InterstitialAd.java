// Stand-in for Google's ad SDK (not served here, and its ad servers can't be reached): it answers
// from the network and the ad unit id, later on the main thread, and closes a shown ad at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context context;
	private String adUnitId = "";
	private AdListener listener = new AdListener() {
	};

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.post(() -> {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			// 2: network error, 1: invalid request
			int error = info == null || !info.isConnected() ? 2
					: adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}") ? 0 : 1;
			if (error == 0) {
				listener.onAdLoaded();
			} else {
				listener.onAdFailedToLoad(error);
			}
		});
	}

	public void show() {
		handler.post(() -> listener.onAdClosed());
	}
}
