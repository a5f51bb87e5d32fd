/*
 * Starts the background app scan and records which apps have been cleaned. startScan hands a
 * CleanTask to a shared executor, and the task reports back through the view field.
 * saveCleanedApps appends to the JSON list stored under the key that CleanTask reads to hide those
 * apps.
 */
package app.booster.clean;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import app.ads.util.AdManager;
import app.booster.callback.BoosterView;
import app.concurrent.AdExecutorHolder;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class CleanManager implements CleanerContract {
    public BoosterView view;

    public void startScan(Activity activity) {
        AdExecutorHolder.getInstance().executor.execute(new CleanTask(this, activity));
    }

    public final boolean isFloatWindowEnabled(String str) {
        // True only on Android 10 or later and when the string is exactly "1".
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(str) && str.equals("1");
    }

    public void saveCleanedApps(List<String> cleanedApps) {
        final ArrayList<String> apps = new ArrayList<>();
        String saved = AdManager.getString("key_booster_clean_apps");
        if (!saved.isEmpty() || !saved.equals("")) {
            apps.addAll(JSON.parseArray(saved, String.class));
        }
        apps.addAll(cleanedApps);
        AdManager.saveString("key_booster_clean_apps", JSON.toJSONString(apps));
    }
}
