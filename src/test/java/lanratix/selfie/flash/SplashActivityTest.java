/*
 * Drives SplashActivity under Robolectric and checks how it moves on to TapToStart, started
 * exactly once. Ad loads and closes from InterstitialAd arrive as tasks posted to the main looper,
 * so they run only when a test calls idle. Before create, tests change the shared static ad id and
 * ad flag in krishnaapps_const, and the shadowed network. resetConst restores the statics after
 * each test.
 */
package lanratix.selfie.flash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	/**
	 * Read once at class load, before any test changes it, so resetConst can put the original id
	 * back.
	 */
	private static final String PLACEHOLDER_ID = krishnaapps_const.INTRESTITIAL_AD_PUB_ID;
	/**
	 * Sixteen digits, a slash and ten digits: the shape InterstitialAd.loadAd reports as loaded.
	 */
	private static final String WELL_FORMED_ID = "ca-app-pub-1234567890123456/1234567890";

	/**
	 * The constants are static, so without this reset a changed id or flag would leak into later
	 * tests.
	 */
	@After
	public void resetConst() {
		krishnaapps_const.INTRESTITIAL_AD_PUB_ID = PLACEHOLDER_ID;
		krishnaapps_const.isActive_adMob = true;
	}

	private static SplashActivity create() {
		// Runs only onCreate; nothing it posts executes until idle is called.
		return Robolectric.buildActivity(SplashActivity.class).create().get();
	}

	private static void idle(long millis) {
		// Advances the looper clock and runs tasks due by then; real time does not pass.
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so the closing assertNull proves no
	 * further start was queued.
	 */
	private static void assertMovedOn(SplashActivity splash, boolean movedOn) {
		if (movedOn) {
			assertEquals(TapToStart.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
			assertTrue(splash.isFinishing());
		}
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void launchShowsLayoutAndStoresScreenSize() {
		SplashActivity splash = create();
		assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(splash);
		// 320 by 470 is Robolectric's default screen size.
		assertEquals(320, pref.getInt("screenWidth", 0));
		assertEquals(470, pref.getInt("screenHeight", 0));
	}

	@Test
	public void loadedAdIsShownThenClosedAndFallbackCancelled() throws InterruptedException {
		krishnaapps_const.INTRESTITIAL_AD_PUB_ID = WELL_FORMED_ID;
		SplashActivity splash = create();
		idle(0);
		assertMovedOn(splash, true);
		// Spends 15.5 s of real time, which idle does not; the idle(0) after it runs anything then
		// due.
		Thread.sleep(15500);
		idle(0);
		assertMovedOn(splash, false);
	}

	@Test
	public void placeholderIdFailsToLoadAndMovesOnOnce() throws InterruptedException {
		// With the untouched id the load is expected to fail; early moves on at its first idle,
		// late only after the wait.
		SplashActivity early = create();
		idle(0);
		assertMovedOn(early, true);
		SplashActivity late = create();
		Thread.sleep(15500);
		idle(0);
		assertMovedOn(late, true);
	}

	@Test
	public void offlineWithoutAdsHoldsThreeSeconds() {
		krishnaapps_const.isActive_adMob = false;
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		SplashActivity splash = create();
		assertFalse(splash.isOnline());
		// 2999 then 1 ms pins the hold to exactly 3000 ms of looper time.
		idle(2999);
		assertMovedOn(splash, false);
		idle(1);
		assertMovedOn(splash, true);
	}

	@Test
	public void adLoadedAfterOfflineCheckIsShownOnce() {
		krishnaapps_const.INTRESTITIAL_AD_PUB_ID = WELL_FORMED_ID;
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkInfo net = cm.getActiveNetworkInfo();
		// Offline only during onCreate; the load task reads connectivity when it runs, after the
		// restore, so the ad loads.
		shadowOf(cm).setActiveNetworkInfo(null);
		SplashActivity splash = create();
		shadowOf(cm).setActiveNetworkInfo(net);
		idle(0);
		assertMovedOn(splash, true);
		idle(3000);
		assertMovedOn(splash, false);
	}

	@Test
	public void fallbackMovesOnOnceAndLateAdIsNotShown() throws InterruptedException {
		krishnaapps_const.INTRESTITIAL_AD_PUB_ID = WELL_FORMED_ID;
		SplashActivity splash = create();
		// No idle yet, so the posted load has not run.
		assertMovedOn(splash, false);
		Thread.sleep(15500);
		idle(0);
		assertMovedOn(splash, true);
	}
}
