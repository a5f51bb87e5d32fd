/*
 * Builds display strings for memory and storage use and keeps the last byte estimate in the public
 * fields. Each getter reports the raw value when SystemInfoUtils puts usage above 0.92. Otherwise
 * it adds 10 percent, capped at 92 percent of the total. Read memoryUsedEstimate or
 * storageUsedEstimate only after calling the matching getter.
 */
package app.size;

import android.app.Application;
import android.text.format.Formatter;

import app.ads3.SystemInfoUtils;

import com.obtevo.dailycleaner.CleanerApplication;

import java.util.ArrayList;

public class SizeTextProvider {

    public final Application application;
    public long storageUsedEstimate;
    public long memoryUsedEstimate;

    public SizeTextProvider() {
        this.application = CleanerApplication.instance;
    }

    public String getMemoryUsedText() {
        ArrayList<Long> memory = (ArrayList<Long>) SystemInfoUtils.getMemoryInfoList();
        // Subtracts the list's first entry from its second, so the list must have at least two
        // elements.
        long bytes = memory.get(1) - memory.get(0);
        if (SystemInfoUtils.getMemoryUsageRatio() > 0.92f) {
            memoryUsedEstimate = bytes;
            return Formatter.formatFileSize(application, bytes);
        }
        // For example, 2,000,000,000 bytes becomes 2,200,000,000. With a total of 2,300,000,000
        // the ratio is 95.7, above 92, so the estimate is capped at 2,116,000,000 and formatted in
        // short form.
        memoryUsedEstimate = bytes + (long) (0.1 * (double) bytes);
        double ratio = (((float) memoryUsedEstimate / (float) SystemInfoUtils.getTotalMemory()) * 100.0f);
        if (ratio > 92.f) {
            memoryUsedEstimate = (long) (0.92 * (double) SystemInfoUtils.getTotalMemory());
            return Formatter.formatShortFileSize(application, memoryUsedEstimate);
        }
        return Formatter.formatFileSize(application, memoryUsedEstimate);
    }

    public String getStorageUsedText() {
        long bytes = SystemInfoUtils.getExternalStorageUsed();
        if (SystemInfoUtils.getExternalStorageUsageRatio() > 0.92f) {
            storageUsedEstimate = bytes;
            return Formatter.formatFileSize(application, bytes);
        }
        storageUsedEstimate = bytes + (long) (0.1 * (double) bytes);
        double ratio = ((float) storageUsedEstimate / (float) SystemInfoUtils.getExternalStorageTotal()) * 100.0f;
        if (ratio > 92.0f) {
            storageUsedEstimate = (long) (0.92 * (double) SystemInfoUtils.getExternalStorageTotal());
            return Formatter.formatShortFileSize(application, storageUsedEstimate);
        }
        return Formatter.formatFileSize(application, storageUsedEstimate);
    }

}
