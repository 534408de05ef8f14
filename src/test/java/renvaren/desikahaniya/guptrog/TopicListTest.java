/*
 * These tests check the topic list on the main screen. It must hold 85 rows in Glob.itemname
 * order, and a tap on row 1 must open Article_Activity titled itemname[1] and loading g2.html. The
 * first and last entries of Glob.files_hindi must be assets whose text contains their titles.
 */
package renvaren.desikahaniya.guptrog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

    @Test
    public void listShowsTitlesInOrderAndATapOpensThatArticle() {
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        RecyclerView list = (RecyclerView) start.findViewById(R.id.recyclerview);
        assertEquals(85, list.getAdapter().getItemCount());
        assertEquals(Glob.itemname[0], ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(Glob.itemname[1], ((TextView) list.getChildAt(1)).getText().toString());

        // The click goes to the row view itself, since the adapter sets its listener on the title
        // TextView, which is the whole row.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(Article_Activity.class.getName(), opened.getComponent().getClassName());

        Article_Activity article = Robolectric.buildActivity(Article_Activity.class, opened).setup().get();
        assertEquals(Glob.itemname[1], article.getTitle().toString());
        WebView page = (WebView) ((ViewGroup) article.findViewById(android.R.id.content)).getChildAt(0);
        // This pins the pairing of row index 1 with the asset page g2.html.
        assertEquals("file:///android_asset/www/g2.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void firstAndLastArticlePagesAreAssets() throws IOException {
        for (int i : new int[] {0, Glob.files_hindi.length - 1}) {
            // The asset URL prefix is stripped so the AssetManager can open the path. A missing
            // asset throws IOException and fails the test.
            String path = Glob.files_hindi[i].substring("file:///android_asset/".length());
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
                // The \A delimiter makes the whole stream one token, so the title is searched for
                // in the full page text.
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(Glob.itemname[i]));
            }
        }
    }
}
