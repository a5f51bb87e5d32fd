/*
 * Static queries for app lists, memory, storage and icons. getCleanableApps builds its list from a
 * year of usage stats, falls back to getInstalledApps when none come back, and sorts the result
 * with LastUsedComparator. Memory values all come from one ActivityManager.MemoryInfo read in
 * getMemoryInfoList, whose list order callers depend on; storage values come from StatFs on
 * external storage. Several methods use CleanerApplication.instance rather than a passed context,
 * so the application must be set up first.
 */
package app.ads3;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import app.model.ScanItem;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.CleanerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SystemInfoUtils {

    /**
     * Returns non-system apps other than this app, each given a random memory value from 50 to
     * 149, because nextInt(100) yields 0 to 99.
     */
    public static List<ScanItem> getCleanableApps(Context context) {
        Random random = new Random();
        PackageManager pm = context.getPackageManager();
        List<ScanItem> cleanableApps = new ArrayList<>();

        List<UsageStats> statsList = queryUsageStats(context);
        // A null list (below Android 5.1) or an empty one, as returned without usage access, takes
        // the installed-apps fallback.
        if (statsList != null && !statsList.isEmpty()) {
            // 使用一个Map来存储每个应用的使用统计
            HashMap<String, UsageStats> appUsageMap = new HashMap<>();

            //重新整理数据，去掉多余的item
            for (UsageStats stats : statsList) {
                // Yearly buckets can list one package several times; later entries overwrite
                // earlier ones, leaving one entry per package.
                appUsageMap.put(stats.getPackageName(), stats);
            }

            for (String packageName : appUsageMap.keySet()) {
                UsageStats stats = appUsageMap.get(packageName);
                // Packages the helper can't resolve come back null and are skipped.
                PackageInfo packageInfo = PermissionUtils.getPackageInfoSafe(pm, packageName);
                if (packageInfo == null) {
                    continue;
                }
                // FLAG_SYSTEM set means a system image app; those apps and this app are left out.
                boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;

                if (!isSystemApp && !context.getPackageName().equals(stats.getPackageName())) {
                    String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                    // Last-used time is in milliseconds since the epoch.
                    long lastUsedTime = stats.getLastTimeUsed();
                    int memoryUsage = random.nextInt(100) + 50;
                    cleanableApps.add(new ScanItem(appName, packageName, memoryUsage, lastUsedTime));
                }
            }
        } else {
            //没有使用统计时，取已安装的非系统app
            cleanableApps.addAll(getInstalledApps(CleanerApplication.instance));
        }
        // Sorted in place, largest size first.
        Collections.sort(cleanableApps, LastUsedComparator.INSTANCE);
        return cleanableApps;
    }

    /**
     * 获取已安装的非系统app（不含本应用），size 为 APK 文件长度
     */
    public static List<ScanItem> getInstalledApps(Context mContext) {
        Random fakerRandom = new Random();
        PackageManager packageManager = mContext.getPackageManager();
        // Flags 0 loads only the basic PackageInfo fields.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        List<ScanItem> tempList = new ArrayList<>();

        for (PackageInfo info : packages) {
            boolean isSystemApp = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;

            // Same exclusion as the usage branch: system apps and this app.
            if (isSystemApp || mContext.getPackageName().equals(info.packageName)) {
                continue;
            }

            String packageName = info.packageName;
            String appName = info.applicationInfo.loadLabel(packageManager).toString();
            // This passes the APK file length where the usage-stats branch of
            // getCleanableApps passes the last-used time.
            long size = new File(info.applicationInfo.publicSourceDir).length();
            // A random value from 50 to 149, as in the usage branch.
            int memoryUsage = fakerRandom.nextInt(100) + 50;
            tempList.add(new ScanItem(appName, packageName, memoryUsage, size));
        }

        return tempList;
    }

    /**
     * 获取内存
     */
    public static List<Long> getMemoryInfoList() {
        List<Long> memoryInfoList = new ArrayList<>();
        ActivityManager activityManager = (ActivityManager)
                CleanerApplication.instance.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        // Index 0 is available bytes and index 1 is total bytes; getMemoryUsageRatio and
        // getTotalMemory read them by position.
        memoryInfoList.add(memoryInfo.availMem);
        memoryInfoList.add(memoryInfo.totalMem);

        return memoryInfoList;
    }


    /**
     * 判断App是否置于前台
     *
     * @return true 前台，false 后台
     */
    public static boolean isAppInForeground() {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) CleanerApplication.instance
                .getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager is treated as background.
        if (activityManager == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // No process list means background.
        if (appProcesses == null || appProcesses.isEmpty()) {
            return false;
        }
        // Finds this app's process by a fixed process name and decides on the first match.
        for (int i = 0; i < appProcesses.size(); i++) {
            if ("com.obtevo.dailycleaner".equals(appProcesses.get(i).processName)) {
                // Only IMPORTANCE_FOREGROUND counts; any other level, such as IMPORTANCE_VISIBLE,
                // gives false.
                return appProcesses.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }

        return false;
    }

    /**
     * drawable转bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size, such as a ColorDrawable reporting -1, give null.
        if (width > 0 && height > 0) {
            // Opaque drawables use RGB_565 at 2 bytes per pixel and others use ARGB_8888 at 4, so
            // a 48x48 icon takes 4608 versus 9216 bytes.
            Bitmap.Config config = (drawable.getOpacity() != PixelFormat.OPAQUE)
                    ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);
            // Bounds are set before draw, so the drawable fills the whole bitmap.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * 获取app的icon
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager pManager = context.getPackageManager();
        Drawable icon = null;
        try {
            ApplicationInfo applInfo = pManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            icon = pManager.getApplicationIcon(applInfo);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package prints the stack trace and returns null.
            e.printStackTrace();
        }
        return icon;
    }

    //获取内存使用占比
    public static float getMemoryUsageRatio() {
        List<Long> memoryInfoList = getMemoryInfoList();
        Long availMemory = memoryInfoList.get(0);//剩余可用内存
        Long totalMemory = memoryInfoList.get(1);//总内存


        long usedMemory = totalMemory - availMemory;
        // The float cast before dividing keeps the fraction: 3 GB available of 8 GB total gives
        // 5/8 = 0.625.
        return (float) usedMemory / totalMemory;
    }

    public static String getTotalMemoryText(Context myContext) {
        long total = getTotalMemory();
        // formatFileSize picks the unit; from Android 8 it uses powers of 1000.
        String memoryText = Formatter.formatFileSize(myContext, total);
        return memoryText;
    }

    public static long getTotalMemory() {
        List<Long> memoryInfoList = getMemoryInfoList();
        // Index 1 of the list is total memory in bytes.
        return memoryInfoList.get(1);//总内存
    }

    //获取SD卡使用占比
    public static float getExternalStorageUsageRatio() {
        // Stays 0 when storage isn't mounted or StatFs throws.
        float result = 0.0f;
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getAbsolutePath());
                long blockSize = sf.getBlockSizeLong();
                long blockCount = sf.getBlockCountLong();
                long availCount = sf.getAvailableBlocksLong();
                // Block size cancels out, so this is used blocks over total blocks: 1,000 free of
                // 4,000 gives 3000/4000 = 0.75.
                result = (float) ((blockCount - availCount) * blockSize) / (blockCount * blockSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long getExternalStorageTotal() {
        // Unmounted storage gives 0 rather than an error.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File path = Environment.getExternalStorageDirectory();   // 取得sdcard文件路径
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();   // 获取block的SIZE
            long totalBlocks = stat.getBlockCountLong(); // 获取BLOCK数量
            // Total bytes, so 4,000 blocks of 4,096 bytes is 16,384,000.
            return (totalBlocks * blockSize);
        }
        return 0;
    }

    public static long getExternalStorageUsed() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File path = Environment.getExternalStorageDirectory();   // 取得sdcard文件路径
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();   // 获取block的SIZE
            long totalBlocks = stat.getBlockCountLong(); // 获取BLOCK数量
            long availableBlocks = stat.getAvailableBlocksLong(); // 空闲的BLOCK的数量
            // Available blocks exclude those reserved for the system, so used here includes
            // reserved blocks.
            long usedBlock = totalBlocks - availableBlocks;

            return (usedBlock * blockSize);
        }
        return 0;
    }

    public static List<UsageStats> queryUsageStats(Context mContext) {
        // Below Android 5.1 (API 22) this returns null, which getCleanableApps treats like no
        // data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Calendar calendar = Calendar.getInstance();
            long endTime = calendar.getTimeInMillis();
            calendar.add(Calendar.YEAR, -1);// 获取一年前时间
            long beginTime = calendar.getTimeInMillis();
            UsageStatsManager usageStatsManager = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
            // INTERVAL_YEARLY returns yearly buckets over the past year, so a package may appear
            // in more than one bucket.
            List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, beginTime, endTime);
            return stats;
        }
        return null;
    }

}
