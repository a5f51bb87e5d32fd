package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import ad.config.parse.ConfigParser;
import app.base.common.sdk.ads.utils.AdUtils;
import app.net.ads.PermissionUtils;
import app.net.model.ItemList;
import app.net.model.item.AdItem;
import app.net.model.item.Item;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The ad config: the bundled plain-JSON asset, and the refresh from the config server (a local
 * MockWebServer here) with its fallback to the stored or bundled config.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AdUtils.configUrl = server.url("/ad/config").toString();
        ConfigManager.lastFetchTime = 0;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        ConfigManager.configMap.clear();
    }

    @Test
    public void bundledPlainJsonConfigReadsIntoSlotsAndIsKept() {
        PermissionUtils.prefs.edit().remove("c_c").commit();
        ItemList config = ConfigParser.loadLocalConfig();
        assertTrue(PermissionUtils.getStringPref("c_c", "").startsWith("{"));
        Item nativeSlot = null;
        for (Item item : config.items) {
            if ("600005".equals(item.name)) {
                nativeSlot = item;
            }
        }
        AdItem first = nativeSlot.groups.get(0).entries.get(0);
        assertEquals("600005", first.placementId);
        assertEquals("admob", first.network);
        assertEquals("native", first.format);
        assertEquals("ca-app-pub-3940256099942544/2247696110", first.adUnitId);
        assertEquals(1, first.layoutStyle);
        assertEquals(2, first.frozenTime);
        assertEquals("button|image", first.clickAreaText);
        assertEquals(50, first.clickAreaChance);
        assertEquals(4, nativeSlot.groups.get(0).entries.size());
        assertEquals(100, nativeSlot.groups.get(0).code);
        Item caps = ConfigManager.getItem(100005);
        assertEquals(30, caps.maxShowCount);
        assertEquals(5, caps.maxClickCount);
    }

    @Test
    public void refreshMergesTheServersSlotsAndStoresTheResponse() throws Exception {
        String body = "{\"code\":200,\"result\":[{\"id\":\"600009\",\"max\":3,\"interval\":1.5,\"delay\":2,"
                + "\"group\":[{\"chance\":1,\"ads\":[{\"type\":\"banner\",\"platform\":\"facebook\",\"id\":\"u9\",\"size\":\"BANNER_HEIGHT_50\"}]}]}]}";
        server.enqueue(new MockResponse().setBody(body));
        ConfigManager.fetchConfig();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("dailycleaner.json", request.getRequestUrl().queryParameter("a_id"));
        assertNotNull(request.getRequestUrl().queryParameter("t_stamp"));
        assertNotNull(request.getHeader("data"));
        Item item = waitForItem(600009);
        assertEquals(3, item.count);
        assertEquals(1.5, item.offset, 0);
        assertEquals(2.0, item.ratio, 0);
        assertEquals("BANNER_HEIGHT_50", item.groups.get(0).entries.get(0).sizeType);
        assertNotNull("earlier slots stay", ConfigManager.getItem(600001));
        assertEquals(body, PermissionUtils.getStringPref("c_c", ""));
    }

    @Test
    public void aRefusedAnswerFallsBackToTheStoredConfigAndAServerErrorChangesNothing() throws Exception {
        PermissionUtils.prefs.edit().putString("c_c",
                "{\"code\":200,\"result\":[{\"id\":\"600008\",\"group\":[]}]}").commit();
        server.enqueue(new MockResponse().setBody("{\"code\":500}"));
        ConfigManager.fetchConfig();
        assertNotNull(waitForItem(600008));
        assertEquals("600008", ConfigManager.cachedConfig.items.get(0).name);

        ConfigManager.configMap.remove("600008");
        ConfigManager.lastFetchTime = 0;
        server.enqueue(new MockResponse().setResponseCode(500));
        ConfigManager.fetchConfig();
        server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ConfigManager.getItem(600008));
    }

    /**
     * The answer is handed over on the main thread: runs it until the slot is there (5 s at most).
     */
    private static Item waitForItem(int id) throws InterruptedException {
        for (int i = 0; i < 250 && ConfigManager.getItem(id) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ConfigManager.getItem(id);
    }
}
