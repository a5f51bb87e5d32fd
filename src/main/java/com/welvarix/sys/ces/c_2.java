/*
 * Builds two hex strings. The first is the SHA-1 of the app's first signing certificate, read
 * through b_2's context when set or else the application context. The second joins the source with
 * b_2's key version, key and the current Unix seconds, and passes the result to a_2.meta(601,
 * ...). Any failure returns a fixed placeholder instead of throwing.
 */
package com.welvarix.sys.ces;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.base.common.core.util.helper.CommonUtils;

import java.security.MessageDigest;
import java.util.Calendar;

public final class c_2 {
  public static String a() {
    String sign;
    try {
      Context context;
      if (b_2.a().b != null) {
        context = b_2.a().b;
      } else {
        context = CommonUtils.getContext().getApplicationContext();
      }
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
          PackageManager.GET_SIGNATURES);
      byte[] bytes = info.signatures[0].toByteArray();
      MessageDigest digest = MessageDigest.getInstance("SHA1");
      byte[] digestBytes = digest.digest(bytes);
      sign = CommonUtils.toHex(digestBytes).toUpperCase();
    } catch (Throwable error) {
      sign = "0000000000000000000000000000000000000000";
    }
    return sign;
  }

  public static String a(String source) {
    int time = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
    b_2.a();
    String encryptKeyVersion = b_2.b();
    String encryptKey = b_2.c();
    // Because the seconds are part of the input, the result for the same source changes each
    // second.
    String raw = source + "_" + encryptKeyVersion + "_" + encryptKey + "_" + time;
    String signHash = "";
    try {
      byte[] signArray = (byte[]) a_2.meta(601, null, raw.getBytes());
      signHash = CommonUtils.toHex(signArray);
    } catch (Throwable ignore) {
    }
    return signHash;
  }
}
