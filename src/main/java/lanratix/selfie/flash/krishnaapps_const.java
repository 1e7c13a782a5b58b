/*
 * Static settings read by SplashActivity: the interstitial ad unit ID and whether ads are loaded.
 */
package lanratix.selfie.flash;

public class krishnaapps_const {

	//User To Set this field
	public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String BANNER_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	
	public static boolean isActive_adMob = true;


}
