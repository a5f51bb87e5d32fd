/*
 * Sends a report through ReportRequest, at most once per b seconds (3600 by default). Since a is
 * synchronized and sleeps between tries, it can block the calling thread for up to 30 seconds, and
 * it stops early once b_2.d turns true.
 */
package com.welvarix.sys.ces;

import android.content.Context;

import app.sdk.net.report.core.ReportRequest;

public class d_2 {
  public static long b = 3600;
  public static long c = 0;
  public static int a = 0;

  public synchronized static void a(Context ctx) {
    long currentTimeSec = System.currentTimeMillis() / 1000;
    // The throttle window counts from the last run that got past this check, not from the last
    // success.
    if (currentTimeSec - c < b) {
      return;
    }
    b_2.d = false;
    a = 0;
    c = currentTimeSec;
    // Up to three attempts, waiting 5, 10 and 15 seconds after each one
    for (int i = 0; i < 3; i++) {
      if (!b_2.d && a < 3) {
        b(ctx);
        a++;
      }
      long t = (i + 1) * 5000;
      try {
        Thread.currentThread();
        Thread.sleep(t);
      } catch (Throwable ignore) {
      }
      if (b_2.d) {
        break;
      }
    }
  }

  public static void b(Context ctx) {
    new ReportRequest(ctx, b_2.d()).execute(2, 2, null);
  }

}
