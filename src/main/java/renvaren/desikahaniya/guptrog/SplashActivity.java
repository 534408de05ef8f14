/*
 * Shows the splash layout, then after a fixed delay opens Start_Activity and closes itself. Before
 * the wait, onCreate starts loading an interstitial ad and, when online, reads the ad flags from
 * Firebase once; both results are stored on the MyApp instance so later screens can use them. The
 * delayed task shows the ad only if it finished loading within the wait.
 */
package renvaren.desikahaniya.guptrog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashActivity extends Activity {

    /**
     * The delay is in milliseconds, so 6000 is six seconds.
     */
    private static final int SPLASH_TIME_OUT = 6000;

    private MyApp myApp = null;

    private final Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivity);

        myApp = (MyApp) getApplication();

        loadInterstitial();

        getFirebaseData();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(getApplicationContext(), Start_Activity.class);
                startActivity(i);

                // close this activity
                finish();

                // loadInterstitial has already set interstitialAd, so it is non-null here; an ad
                // still loading after six seconds is not shown.
                if ( myApp.interstitialAd.isLoaded() ) {

                    myApp.interstitialAd.show();

                }

            }
        }, SPLASH_TIME_OUT);
    }

    // Leaving during the delay, such as with back, cancels the pending start of the main screen.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Creates the request and the ad object on MyApp only once per process and calls loadAd only
     * when the ad is neither loading nor loaded, so a second visit to the splash does not start a
     * second load.
     */
    private void loadInterstitial(){

        if ( myApp.mAdRequest == null ) {

            myApp.mAdRequest = new AdRequest.Builder().build();

        }

        if ( myApp.interstitialAd == null ) {

            myApp.interstitialAd = new InterstitialAd(getApplicationContext());
            myApp.interstitialAd.setAdUnitId(getResources().getString(R.string.full));

        }

        if (!myApp.interstitialAd.isLoading() && !myApp.interstitialAd.isLoaded()) {

            myApp.interstitialAd.loadAd(myApp.mAdRequest);

        }

    }

    private void createFireBaseData() {

        GuptRogAdClass fire = new GuptRogAdClass(true, true, true, true, true);

        DatabaseReference database = FirebaseDatabase.getInstance().getReference().child("GuptRogAdClass");

        // push stores the object under a new generated key, so each call adds another child rather
        // than replacing one.
        database.push().setValue(fire);

    }

    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();

    }


    public void getFirebaseData() {

        if (isOnline()) {

            DatabaseReference database = FirebaseDatabase.getInstance().getReference().child("GuptRogAdClass");

            database.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // Each child overwrites myApp.adClass, so with several children the last one
                    // in snapshot order wins; with none, the current value, all false by default,
                    // stays.
                    for (DataSnapshot snap : dataSnapshot.getChildren()) {

                        myApp.adClass = snap.getValue(GuptRogAdClass.class);

                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }

    }

}
