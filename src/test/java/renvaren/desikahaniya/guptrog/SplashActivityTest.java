/*
 * These tests check the splash screen and the ad flags read while it starts. The splash shows Gupt
 * Rog first. It starts Start_Activity and finishes itself between 5900 and 6000 ms, and the main
 * screen it opens has two tabs with both the list and the grid present. Pressing back and
 * destroying the splash during the delay starts nothing. The ad-flag tests push GuptRogAdClass
 * records into the database and read MyApp.adClass after the splash starts. Online, the values of
 * the last pushed record are used; offline, all four flags stay false.
 */
package renvaren.desikahaniya.guptrog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensMainScreenWithBothTabsAfterSixSeconds() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
        assertEquals("Gupt Rog", ((TextView) content.getChildAt(0)).getText().toString());

        // Idling 5900 ms and then 100 ms pins the delay between those bounds. Nothing may start
        // before 5900 ms, and the start must have happened by 6000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The intent the splash actually started is fed into the new activity, so the main screen
        // is checked exactly as the splash opens it.
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class, next).setup().get();
        ViewPager pager = (ViewPager) start.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(start.findViewById(R.id.recyclerview));
        assertNotNull(start.findViewById(R.id.application));
    }

    @Test
    public void backDuringTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();

        // Idling the full 6000 ms after destroy gives any pending delayed start time to run, so an
        // empty result means none was left behind.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void adFlagsAreTheLastPushedRecord() {
        DatabaseReference flags = FirebaseDatabase.getInstance().getReference().child("GuptRogAdClass");
        flags.push().setValue(new GuptRogAdClass(true, true, true, true, true));
        // Push keys sort in push order, so this second record becomes the last child. The expected
        // string carries its values, not those of the all-true first record.
        flags.push().setValue(new GuptRogAdClass(false, true, false, true, false));

        GuptRogAdClass adClass = ((MyApp) Robolectric.setupActivity(SplashActivity.class).getApplication()).adClass;
        assertEquals("1: false 2: true 3: false 4: true", adClass.toString());
        assertFalse(adClass.isGoogle);
    }

    @Test
    public void adFlagsStayFalseOffline() {
        // The stored record is all true, so an all-false result can only come from not applying it
        // while offline.
        FirebaseDatabase.getInstance().getReference().child("GuptRogAdClass").push()
                .setValue(new GuptRogAdClass(true, true, true, true, true));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        GuptRogAdClass adClass = ((MyApp) Robolectric.setupActivity(SplashActivity.class).getApplication()).adClass;
        assertEquals("1: false 2: false 3: false 4: false", adClass.toString());
        assertFalse(adClass.isGoogle);
    }
}
