/*
 * Runs the ad config paths under Robolectric against a local HTTP server: the bundled asset parsed
 * into slots and kept as raw JSON under the c_c preference, a refresh at the splash screen that
 * merges the served slots into ConfigManager.configMap and stores the response, and a refused
 * answer that falls back to the stored config. Each test gets its own copy of the served file and
 * a server on a free port, and the static config state is reset around it because it outlives a
 * test.
 */
package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.obtevo.dailycleaner.welcome.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import ad.config.parse.ConfigParser;
import ads.mediation.core.listener.AdListener2;
import analytics.event.EventDbHelper;
import app.ads.util.AdManager;
import app.base.common.sdk.ads.utils.AdUtils;
import app.net.ads.PermissionUtils;
import app.net.model.ItemList;
import app.net.model.item.AdItem;
import app.net.model.item.Item;
import server.AppServer;

/**
 * The ad config: the bundled plain-JSON asset, and the refresh from the config server (the
 * replacement server in stubs/server on a free port, with the config it ships) at the app's start,
 * with its fallback to the stored or bundled config.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    @Rule
    public final TemporaryFolder data = new TemporaryFolder();
    private Path served;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The served file is a copy in a temporary folder, so a test can overwrite it with a
        // refused answer without touching the file under stubs.
        served = Files.copy(Paths.get("stubs/server/data/dailycleaner.json"), data.getRoot().toPath().resolve("dailycleaner.json"));
        // Port 0 lets the system pick a free port; the config URL is then built from the port
        // actually bound.
        server = AppServer.start(data.getRoot(), 0);
        AdUtils.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/config";
        ConfigManager.lastFetchTime = 0;
    }

    @After
    public void tearDown() {
        server.stop(0);
        // configMap is static, so slots merged in one test would otherwise still be there in the
        // next.
        ConfigManager.configMap.clear();
    }

    @Test
    public void bundledPlainJsonConfigReadsIntoSlotsAndIsKept() {
        // With c_c removed, the check below shows that loading the bundled asset stores its raw
        // JSON object text there.
        PermissionUtils.prefs.edit().remove("c_c").commit();
        ItemList config = ConfigParser.loadLocalConfig();
        assertTrue(PermissionUtils.getStringPref("c_c", "").startsWith("{"));
        Item nativeSlot = null;
        for (Item item : config.items) {
            if ("600005".equals(item.id)) {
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
        assertEquals(100, nativeSlot.groups.get(0).chance);
        // Item 100005 is read through ConfigManager.getItem, not from the returned list, so
        // loading the local config also fills the lookup map.
        Item caps = ConfigManager.getItem(100005);
        assertEquals(30, caps.maxShowCount);
        assertEquals(5, caps.maxClickCount);
    }

    @Test
    public void theAppsStartMergesTheServedSlotsAndStoresTheResponse() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String unit = "ca-app-pub-3940256099942544/8691691433";
        // Same wait as waitForItem, but for the served unit to replace the first entry of slot
        // 600001.
        for (int i = 0; i < 250 && !unit.equals(ConfigManager.getItem(600001).groups.get(0).entries.get(0).adUnitId); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The served config has a single entry here, against the three the slot holds when the
        // fetch fails in the next test.
        assertEquals(1, ConfigManager.getItem(600001).groups.get(0).entries.size());
        assertNotNull("earlier slots stay", ConfigManager.getItem(600005));
        assertEquals(new String(Files.readAllBytes(served)), PermissionUtils.getStringPref("c_c", ""));
        // Showing the slot afterwards logs one request event whose name ends with the served unit,
        // so the waterfall uses the merged entry.
        AdManager.showAd(splash, 600001, 1, new AdListener2());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, DatabaseUtils.queryNumEntries(EventDbHelper.getInstance().getReadableDatabase(), "app_event",
                "event_name = ?", new String[]{"admob_ad_request_interstitial_" + unit}));
    }

    @Test
    public void aRefusedAnswerFallsBackToTheStoredConfigAndWithTheServerDownTheConfigStands() throws Exception {
        // A stored response holding only slot 600008 with an empty group list.
        PermissionUtils.prefs.edit().putString("c_c",
                "{\"code\":200,\"result\":[{\"id\":\"600008\",\"group\":[]}]}").commit();
        // The server still answers, but with code 500 and no result, so the fetched config is
        // refused.
        Files.write(served, "{\"code\":500}".getBytes());
        ConfigManager.fetchConfig();
        assertNotNull(waitForItem(600008));
        assertEquals("600008", ConfigManager.cachedConfig.items.get(0).id);

        // Second half: the slot is removed by hand and the server stopped, so the next start's
        // fetch fails outright.
        ConfigManager.configMap.remove("600008");
        ConfigManager.lastFetchTime = 0;
        server.stop(0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A failed fetch leaves nothing to poll for, so a fixed wait lets it finish before the
        // checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The stored config is not read again: slot 600008 stays gone and slot 600001 keeps the
        // three entries it already had.
        assertNull(ConfigManager.getItem(600008));
        assertEquals(3, ConfigManager.getItem(600001).groups.get(0).entries.size());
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
