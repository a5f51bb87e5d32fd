package app.size;

import android.app.Application;
import android.text.format.Formatter;

import app.ads3.SystemInfoUtils;

import com.obtevo.dailycleaner.CleanerApplication;

import java.util.ArrayList;

public class SizeTextProvider {

    public final Application application;
    public long cachedEstimate;
    public long usedEstimate;

    public SizeTextProvider() {
        this.application = CleanerApplication.instance;
    }

    public String getUsedSizeText() {
        ArrayList<Long> memory = (ArrayList<Long>) SystemInfoUtils.getMemoryInfoList();
        long bytes = memory.get(1) - memory.get(0);
        if (SystemInfoUtils.getMemoryUsageRatio() > 0.92f) {
            usedEstimate = bytes;
            return Formatter.formatFileSize(application, bytes);
        }
        usedEstimate = bytes + (long) (0.1 * (double) bytes);
        double ratio = (((float) usedEstimate / (float) SystemInfoUtils.getTotalMemory()) * 100.0f);
        if (ratio > 92.f) {
            usedEstimate = (long) (0.92 * (double) SystemInfoUtils.getTotalMemory());
            return Formatter.formatShortFileSize(application, usedEstimate);
        }
        return Formatter.formatFileSize(application, usedEstimate);
    }

    public String getCacheSizeText() {
        long bytes = SystemInfoUtils.getExternalStorageUsed();
        if (SystemInfoUtils.getExternalStorageUsageRatio() > 0.92f) {
            cachedEstimate = bytes;
            return Formatter.formatFileSize(application, bytes);
        }
        cachedEstimate = bytes + (long) (0.1 * (double) bytes);
        double ratio = ((float) cachedEstimate / (float) SystemInfoUtils.getExternalStorageTotal()) * 100.0f;
        if (ratio > 92.0f) {
            cachedEstimate = (long) (0.92 * (double) SystemInfoUtils.getExternalStorageTotal());
            return Formatter.formatShortFileSize(application, cachedEstimate);
        }
        return Formatter.formatFileSize(application, cachedEstimate);
    }

}
