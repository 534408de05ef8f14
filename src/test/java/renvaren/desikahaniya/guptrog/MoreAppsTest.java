package renvaren.desikahaniya.guptrog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The catalog host resolves to this machine through the hosts file that the test JVM is given;
 * each test serves its own answer on port 80.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private HttpServer server;

    /**
     * The server is kept in a field so stopServer can stop it. Without that, the next test's bind
     * to port 80 would fail with an IOException.
     */
    private void serve(final int status, String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/admin/Api", exchange -> {
            // The length sent is the byte count of the UTF-8 body, not the string length, so
            // multibyte characters are still framed correctly.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The name goes into both at_app_name and the store link path, so each link is unique per
     * name. The arrange id is an unquoted number and the account number a quoted string. Nothing
     * is escaped, so names must not contain quotes.
     */
    private static String entry(String name, int arrangeId, String accountNo) {
        return "{\"at_app_name\":\"" + name + "\",\"at_store_link\":\"http://store.example/" + name
                + "\",\"at_arrange_id\":" + arrangeId + ",\"at_account_no\":\"" + accountNo
                + "\",\"at_attachment\":\"\"}";
    }

    /** Starts the main screen and waits until the fetch has bound the grid. */
    private GridView loadedGrid(Start_Activity start) throws InterruptedException {
        GridView grid = (GridView) start.findViewById(R.id.application);
        // This loop polls up to 500 times at 20 ms, about ten seconds, idling the main looper each
        // round so the fetch result posted back to it gets delivered. If the adapter never
        // appears, assertNotNull fails the test.
        for (int i = 0; i < 500 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(grid.getAdapter());
        return grid;
    }

    @Test
    public void gridShowsOtherAppsOfAccountTwoInArrangeOrderAndATapOpensTheLink() throws Exception {
        serve(200, "{\"attend\":[" + entry("Alpha", 10, "2") + "," + entry("Gupt Rog", 1, "2") + ","
                + entry("Beta", 9, "2") + "," + entry("Other", 2, "5") + "," + entry("Gamma", 11, "2") + "]}");
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        GridView grid = loadedGrid(start);

        // Account 2 holds Alpha 10, Gupt Rog 1, Beta 9 and Gamma 11, while Other belongs to
        // account 5. Dropping Gupt Rog and sorting by arrange id gives Beta 9, Alpha 10, Gamma 11.
        String[] expected = {"Beta", "Alpha", "Gamma"};
        assertEquals(expected.length, grid.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(expected[i], ((TextView) cell.findViewById(R.id.appname1)).getText().toString());
        }

        // Position 1 is Alpha, so the started intent must view Alpha's store link.
        grid.performItemClick(null, 1, 1);
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://store.example/Alpha", opened.getDataString());
    }

    @Test
    public void anErrorStatusLeavesTheGridEmpty() throws Exception {
        serve(500, "{\"attend\":[" + entry("Alpha", 1, "2") + "]}");
        GridView grid = loadedGrid(Robolectric.setupActivity(Start_Activity.class));
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void leavingTheScreenBeforeTheFetchEndsBindsNothingAndDoesNotCrash() throws Exception {
        serve(200, "{\"attend\":[" + entry("Alpha", 1, "2") + "]}");
        List<Runnable> fetches = new ArrayList<>();
        // The fetch task is queued instead of run, so the screen can be destroyed first.
        // fetches.get(0) is the first task queued.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        ActivityController<Start_Activity> screen = Robolectric.buildActivity(Start_Activity.class).setup();
        GridView grid = (GridView) screen.get().findViewById(R.id.application);
        screen.pause().stop().destroy();

        // The fetch runs only after destroy, and idling then delivers its result. The grid
        // reference taken before destroy must still have no adapter.
        fetches.get(0).run();
        shadowOf(getMainLooper()).idle();
        assertNull(grid.getAdapter());
    }

    @Test
    public void offlineShowsTheNoInternetLayout() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline. No server is started in this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        assertEquals(View.VISIBLE, start.findViewById(R.id.no_wifi_layout).getVisibility());
    }

    @Test
    public void entriesWithoutAnIntegerArrangeIdCompareAsEqual() throws Exception {
        // SortBasedOnMessageId is an inner class, so it needs an enclosing fragment instance. A
        // missing id or a string id compares as 0, while 1 against 2 gives -1.
        GuptRog_Tab_Fragment.SortBasedOnMessageId sort = new GuptRog_Tab_Fragment().new SortBasedOnMessageId();
        JSONObject one = new JSONObject("{\"at_arrange_id\":1}");
        assertEquals(0, sort.compare(new JSONObject("{}"), one));
        assertEquals(0, sort.compare(one, new JSONObject("{\"at_arrange_id\":\"x\"}")));
        assertEquals(-1, sort.compare(one, new JSONObject("{\"at_arrange_id\":2}")));
    }
}
