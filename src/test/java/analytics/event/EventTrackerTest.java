/*
 * Drives screen events end to end under Robolectric: opening a screen writes a row to the
 * app_event table, and once the last upload time (l_t_l) is over ten minutes old the next event
 * sends every waiting row to a local server, which appends them as a JSON array to events.log.
 * Rows are deleted only after a successful send.
 */
package analytics.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DatabaseUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.obtevo.dailycleaner.home.activity.AboutActivity;
import com.obtevo.dailycleaner.home.activity.TreatyActivity;
import com.sun.net.httpserver.HttpServer;

import app.base.common.sdk.ads.utils.AdUtils;
import app.net.ads.PermissionUtils;
import server.AppServer;

/**
 * Screen and ad events go into app_event.db and are sent to the event server (the replacement
 * server in stubs/server, on a free port) at most every ten minutes; the rows sent are deleted
 * once it took them.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    @Rule
    public final TemporaryFolder data = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The server writes what it receives into the temporary folder, where events.log is read
        // back.
        server = AppServer.start(data.getRoot(), 0);
        AdUtils.eventUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/event";
        // Dropping the helper makes getInstance open the database again for this test.
        EventDbHelper.instance = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void aTappedScreensRowIsSentWithTheWaitingOnesAndDeletedAndKeptWhileTheServerIsDown() throws Exception {
        // Within ten minutes of the last upload a screen's row waits.
        PermissionUtils.putLongPref("l_t_l", System.currentTimeMillis());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(1, rows());

        PermissionUtils.putLongPref("l_t_l", System.currentTimeMillis() - 11 * 60 * 1000);
        about.binding.termsTv.performClick();
        // Robolectric does not start the intent the tap fired, so TreatyActivity is built from it
        // by hand to log its row.
        Robolectric.buildActivity(TreatyActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitForRows(0);
        List<String> sent = Files.readAllLines(new File(data.getRoot(), "events.log").toPath());
        JSONArray rows = new JSONArray(sent.get(0));
        // One upload carries both rows, the new TreatyActivity row first and the waiting
        // AboutActivity row second.
        assertEquals(2, rows.length());
        JSONObject row = rows.getJSONObject(0);
        assertEquals(TreatyActivity.class.getName(), row.getString("e_name"));
        assertEquals("active", row.getString("e_action"));
        assertEquals("event", row.getString("e_cate"));
        assertEquals(AboutActivity.class.getName(), rows.getJSONObject(1).getString("e_name"));

        // With the server stopped the upload fails and the new row stays; a count of 1 also shows
        // the two sent rows were deleted.
        server.stop(0);
        PermissionUtils.putLongPref("l_t_l", System.currentTimeMillis() - 11 * 60 * 1000);
        about.binding.privacyTv.performClick();
        Robolectric.buildActivity(TreatyActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Thread.sleep(300);
        assertEquals(1, rows());
    }

    private static long rows() {
        return DatabaseUtils.queryNumEntries(EventDbHelper.getInstance().getReadableDatabase(), "app_event");
    }

    private static void waitForRows(long count) throws InterruptedException {
        // Polls up to about 5 s (250 × 20 ms) without running the main looper, so the deletion it
        // waits for happens on another thread.
        for (int i = 0; i < 250 && rows() != count; i++) {
            Thread.sleep(20);
        }
        assertEquals(count, rows());
    }
}
