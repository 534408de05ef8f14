/*
 * These tests check the three options-menu actions of Start_Activity. They inflate the menu into a
 * RoboMenu, select each item in turn, and read each started intent from the activity's shadow.
 */
package renvaren.desikahaniya.guptrog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {

    @Test
    public void menuSharesRatesAndShowsMoreApps() {
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        Menu menu = new RoboMenu(start);
        // onCreateOptionsMenu is called by hand so the items exist to be looked up by id.
        start.onCreateOptionsMenu(menu);

        start.onOptionsItemSelected(menu.findItem(R.id.share));
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share is wrapped in a chooser, so the ACTION_SEND intent is read back from the chooser's
        // EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(Glob.app_name, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Glob.share_string + Glob.store_link, share.getStringExtra(Intent.EXTRA_TEXT));

        start.onOptionsItemSelected(menu.findItem(R.id.rate));
        // getNextStartedActivity hands out intents in start order, which is why each one is read
        // right after its selection.
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Glob.store_link, rate.getDataString());

        start.onOptionsItemSelected(menu.findItem(R.id.more_apps));
        Intent moreApps = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals(Glob.account_link, moreApps.getDataString());
    }
}
