/*
 * Application-wide ad state that outlives any one activity: the Firebase-loaded flags, one shared
 * AdRequest and interstitial slots, of which SplashActivity fills adClass, mAdRequest and
 * interstitialAd.
 */
package renvaren.desikahaniya.guptrog;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApp extends Application {

    public GuptRogAdClass adClass = new GuptRogAdClass();

    public AdRequest mAdRequest = null;

    public InterstitialAd interstitialAd = null;
    public InterstitialAd interstitialAd1 = null;
    public InterstitialAd interstitialAd2 = null;
    public InterstitialAd interstitialAd3 = null;
    public InterstitialAd interstitialAd4 = null;

}
