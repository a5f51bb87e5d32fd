package analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.database.DatabaseUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.base.common.sdk.ads.utils.AdUtils;
import app.net.ads.PermissionUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Screen and ad events go into app_event.db and are sent to the event server (a local
 * MockWebServer here) at most every ten minutes; the rows sent are deleted once it took them.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        AdUtils.eventUrl = server.url("/ad/event").toString();
        EventDbHelper.instance = null;
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sentRowsAreDeletedOnSuccessAndKeptOnFailure() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        EventTracker.getInstance().trackActivity(activity);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("n", request.getRequestUrl().queryParameter("d_type"));
        assertEquals("dailycleaner.json", request.getRequestUrl().queryParameter("a_id"));
        JSONObject row = new JSONArray(request.getBody().readUtf8()).getJSONObject(0);
        assertEquals(Activity.class.getName(), row.getString("e_name"));
        assertEquals("active", row.getString("e_action"));
        assertEquals("event", row.getString("e_cate"));
        waitForRows(0);

        // Within ten minutes a new row waits; after them it goes, and stays when the server fails.
        EventTracker.getInstance().trackActivity(activity);
        assertEquals(1, rows());
        PermissionUtils.putLongPref("l_t_l", System.currentTimeMillis() - 11 * 60 * 1000);
        server.enqueue(new MockResponse().setResponseCode(503));
        EventTracker.getInstance().trackActivity(activity);
        assertEquals(2, new JSONArray(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8()).length());
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        assertEquals(2, rows());
    }

    private static long rows() {
        return DatabaseUtils.queryNumEntries(EventDbHelper.getInstance().getReadableDatabase(), "app_event");
    }

    private static void waitForRows(long count) throws InterruptedException {
        for (int i = 0; i < 250 && rows() != count; i++) {
            Thread.sleep(20);
        }
        assertEquals(count, rows());
    }
}
