/*
 * Builds lists of FileEntry for installed apps that lack the system flag, leaving out this app's
 * own package. loadInstalledApps reads every installed package, taking its label, last update time
 * and APK file length. From Lollipop on, queryApps starts from usage stats instead and takes the
 * last-used time. It gets the size from StorageStatsManager on Oreo and later, or from a
 * reflective getPackageSizeInfo call that blocks on TimestampStore.lock on older releases; below
 * Lollipop it returns loadInstalledApps. Both methods store the time and the size in swapped
 * FileEntry fields.
 */
package app.data;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import app.ads3.ServiceDelegate;
import app.ads3.SystemInfoUtils;
import app.ads3.TimestampStore;
import app.model.FileEntry;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.CleanerApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class AppLoader {

   public final List<FileEntry> apps = new ArrayList<>();
   public List<String> groupTitles;

   public List<FileEntry> loadInstalledApps() {

      // CleanerApplication.instance must already be set, or getPackageManager throws
      // NullPointerException.
      final Context context = CleanerApplication.instance;
      final PackageManager packageManager = context.getPackageManager();

      final List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);

      List<FileEntry> applicationInfos = new ArrayList<>();

      for (PackageInfo packageInfo : packageInfos) {
         if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
            context.getPackageName().equals(packageInfo.packageName)) {
            continue;
         }

         String packageName = packageInfo.packageName;
         long modifiedTime = packageInfo.lastUpdateTime;
         String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
         // Only the base APK file is measured; File.length returns 0 if the file does not exist.
         long size = new File(packageInfo.applicationInfo.publicSourceDir).length();

         // The app list keeps the time in size and the size in modifiedTime: the adapters and
         // comparators read them so.
         applicationInfos.add(new FileEntry(name, packageName, modifiedTime, size));
      }

      return applicationInfos;
   }


   public List<FileEntry> queryApps() {

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

         final Context context = CleanerApplication.instance;
         final PackageManager packageManager = context.getPackageManager();
         final List<UsageStats> stats2 = SystemInfoUtils.queryUsageStats(context);
         final List<FileEntry> applicationInfos = new ArrayList<>();

         // When queryUsageStats returns null, the result is an empty list, not the
         // loadInstalledApps fallback.
         if (stats2 != null) {

            // Because the map is keyed by package name, a later UsageStats for the same package
            // replaces an earlier one, so each package appears once; HashMap order leaves the
            // result unsorted.
            final Map<String, UsageStats> mapStats = new HashMap<>();
            for (UsageStats usageStats : stats2) {
               mapStats.put(usageStats.getPackageName(), usageStats);
            }

            for (String appName : mapStats.keySet()) {
               UsageStats app = mapStats.get(appName);

               PackageInfo packageInfo = PermissionUtils.getPackageInfoSafe(packageManager, appName);
               if (packageInfo == null) {
                  continue;
               }

               // FLAG_SYSTEM is a single positive bit, so > 0 matches the != 0 test in
               // loadInstalledApps.
               if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0 ||
                  context.getPackageName().equals(app.getPackageName())) {
                  continue;
               }

               String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
               long modifiedTime = app.getLastTimeUsed();

               // Lazily creates the shared TimestampStore with double-checked locking, so
               // concurrent callers share one instance.
               if (TimestampStore.instance == null) {
                  synchronized (TimestampStore.class) {
                     if (TimestampStore.instance == null) {
                        TimestampStore.instance = new TimestampStore();
                     }
                  }
               }
               TimestampStore store = TimestampStore.instance;
               Objects.requireNonNull(store);

               long size;
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  // Sum app and data bytes (data includes the cache) on the first storage volume
                  StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                  Iterator<StorageVolume> volumes = ((StorageManager) context.getSystemService(Context.STORAGE_SERVICE))
                     .getStorageVolumes().iterator();
                  if (volumes.hasNext()) {
                     String uuidString = volumes.next().getUuid();
                     // A null UUID marks the primary storage, which StorageStatsManager names
                     // UUID_DEFAULT; other volumes parse their UUID string.
                     UUID uuid = uuidString == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidString);
                     int uid;
                     try {
                        uid = context.getPackageManager().getApplicationInfo(appName, PackageManager.GET_META_DATA).uid;
                     } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        uid = -1;
                     }
                     // A null result or an IOException from queryStatsForUid gives size 0.
                     StorageStats storageStats = null;
                     try {
                        storageStats = statsManager.queryStatsForUid(uuid, uid);
                     } catch (IOException e) {
                        e.printStackTrace();
                     }
                     if (storageStats != null) {
                        // Data bytes already include the cache bytes.
                        long dataAndCache = storageStats.getDataBytes();
                        // For example, 40 MB of app bytes plus 25 MB of data gives 65 MB.
                        size = storageStats.getAppBytes() + dataAndCache;
                     } else {
                        size = 0L;
                     }
                  } else {
                     size = 0L;
                  }
               } else {
                  // Older releases: call the hidden getPackageSizeInfo and wait for the callback to report the size
                  Object lock = TimestampStore.lock;
                  // Reset so the previous app's size cannot carry over into this one.
                  store.packageSize = 0L;
                  try {
                     // The lock is taken before invoke, so a notify from the callback cannot
                     // arrive before wait starts. wait releases the lock while blocked and returns
                     // after a notify, or after an interrupt, which only prints.
                     synchronized (lock) {
                        PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
                           .invoke(context.getPackageManager(), appName, new ServiceDelegate(store));
                        try {
                           lock.wait();
                        } catch (InterruptedException e) {
                           e.printStackTrace();
                        }
                     }
                     size = store.packageSize;
                  } catch (Exception e) {
                     size = 0L;
                  }
               }
               // Last-used time and size go into the same swapped fields as in loadInstalledApps.
               applicationInfos.add(new FileEntry(name, appName, modifiedTime, size));
            }
         }

         return applicationInfos;
      } else {
         return loadInstalledApps();
      }
   }
}
