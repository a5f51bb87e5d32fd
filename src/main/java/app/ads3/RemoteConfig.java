package app.ads3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RemoteConfig {

    public static volatile RemoteConfig instance;

    public c.e.d.b0.f_2 firebaseConfig;

    /**
     * Only the first call builds firebaseConfig and submits settings holding 60 * 60 = 3600 on
     * config.c_4. The fetch below does not wait for that task.
     */
    public void fetch(String key, final FetchCallback callback) {
      if (firebaseConfig == null) {
        c.e.d.d_2 firebaseApp = c.e.d.d_2.c();
        firebaseApp.a();
        c.e.d.b0.f_2 config = firebaseApp.d.a(c.e.d.b0.n.class).c();
        firebaseConfig = config;
        c.e.d.b0.k.b_2 configSetting = new c.e.d.b0.k.b_2();
        long fetchInterval = 60 * 60;
        configSetting.a = fetchInterval;
        c.e.d.b0.k configSettings = new c.e.d.b0.k(configSetting, null);

        Tasks.call(config.c_4, new c.e.d.b0.e_2(config, configSettings));
      }

      c.e.d.b0.f_2 config = firebaseConfig;
      c.e.d.b0.p.k fetchHandler = config.g;
      // Every call reads the interval stored under minimum_fetch_interval_in_seconds, falling back
      // to c.e.d.b0.p.k.j.
      long fetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", c.e.d.b0.p.k.j);

      Task fetchedTask = fetchHandler.f.b().continueWithTask(fetchHandler.c_4, new c.e.d.b0.p.g_2(fetchHandler, fetchInterval)).onSuccessTask(c.e.d.b0.d_2.a);
      Task mergeFetchedValuesTask = fetchedTask.onSuccessTask(config.c_4, new c.e.d.b0.b_2(config));
      final RemoteConfig remoteConfig = this;

      OnCompleteListener remoteConfigCompleteListener = new FetchCompleteListener(remoteConfig, callback, key);
      // The callback runs when the merge task completes, on success or failure.
      mergeFetchedValuesTask.addOnCompleteListener(remoteConfigCompleteListener);
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    public interface FetchCallback {
        void onFetched(String key, c.e.d.b0.f_2 config);
    }
}
