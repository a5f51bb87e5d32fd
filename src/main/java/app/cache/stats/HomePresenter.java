/*
 * Fills a CacheSummaryView with memory, storage and device figures. updateCacheInfo and
 * updateDeviceInfo each read an interval in hours from AdManager under "Last_Hour", with a default
 * of 8. Each compares that interval with the time since the last boost or junk clean. Inside that
 * window they show live SystemInfoUtils readings, and once it has passed they show the estimates
 * held in usageTexts. The view field must be assigned before either method runs, because neither
 * checks it for null.
 */
package app.cache.stats;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;

import app.ads.util.AdManager;
import app.size.SizeTextProvider;
import app.cache.stats.view.CacheSummaryView;
import app.ads3.SystemInfoUtils;

import java.util.ArrayList;
import java.util.List;

//首页数据提供表
public class HomePresenter {

    public CacheSummaryView view;
    public final List<String> warnings = new ArrayList<>();
    /**
     * Supplies the estimate texts and byte counts shown once a clean window has expired. It also
     * supplies the application context used to format the storage total.
     */
    public final SizeTextProvider usageTexts = new SizeTextProvider();

    public void updateCacheInfo(Activity context) {
        String totalMemoryText = SystemInfoUtils.getTotalMemoryText(context);
        view.setMemoryTotalText(totalMemoryText);
        long cleanInterval = AdManager.getIntOrDefault("Last_Hour", 8);
        // A stored 0 would make the window 0 ms, so the value falls back to the 8-hour default.
        if (cleanInterval == 0) cleanInterval = 8;
        long timeDiff = System.currentTimeMillis() - AdManager.getLong("key_boost_clean_last_time");
        // cleanInterval is a long, so the product is computed in long arithmetic: 8 h gives
        // 28,800,000 ms. Once the window since the last boost has passed, usageTexts is shown;
        // otherwise live memory figures are.
        if (timeDiff > cleanInterval * 3600 * 1000) {
            view.setMemoryUsedText(usageTexts.getMemoryUsedText()+"/");
            // Casting to float before dividing avoids integer division, so an estimate of 3 GiB
            // against 6 GiB total gives 50.
            view.setMemoryPercent((float) usageTexts.memoryUsedEstimate / SystemInfoUtils.getTotalMemory() * 100);
        } else {
            // Index 0 holds available bytes and index 1 holds total bytes, so used memory is their
            // difference: 6,000,000,000 total with 2,000,000,000 available gives 4,000,000,000
            // used.
            ArrayList<Long> memoryInfoList = (ArrayList<Long>) SystemInfoUtils.getMemoryInfoList();
            long totalSize = memoryInfoList.get(1);
            long availableSize = memoryInfoList.get(0);
            String useMemorySize = Formatter.formatFileSize(context, totalSize - availableSize);
            view.setMemoryUsedText(useMemorySize+"/");
            float usePercent = SystemInfoUtils.getMemoryUsageRatio() * 100;
            view.setMemoryPercent(usePercent);
        }
    }

    public void updateDeviceInfo(Context context) {
        long externalMemoryTotal = SystemInfoUtils.getExternalStorageTotal();
        String totalSizeText = Formatter.formatShortFileSize(usageTexts.application, externalMemoryTotal);

        view.setStorageTotalText(totalSizeText);
        view.setOsVersion(Build.VERSION.RELEASE);
        view.setDeviceModel(Build.BRAND + " " + Build.MODEL);
        long cleanInterval = AdManager.getIntOrDefault("Last_Hour", 8);
        if (cleanInterval == 0) cleanInterval = 8;
        long timeDiff = System.currentTimeMillis() - AdManager.getLong("key_junk_clean_last_time");
        if (timeDiff > cleanInterval * 3600 * 1000) {
            view.setStorageUsedText(usageTexts.getStorageUsedText()+"/");
            // Unlike setMemoryPercent, this takes a 0-1 fraction rather than a percentage.
            view.setStorageRatio((float) usageTexts.storageUsedEstimate / SystemInfoUtils.getExternalStorageTotal());
        } else {
            view.setStorageRatio(SystemInfoUtils.getExternalStorageUsageRatio());
            view.setStorageUsedText(Formatter.formatShortFileSize(context,SystemInfoUtils.getExternalStorageUsed())+"/");
        }
    }
}
