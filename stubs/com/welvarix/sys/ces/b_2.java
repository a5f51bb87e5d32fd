/*
 * Stand-in for the missing holder of com.welvarix.sys.ces's hidden settings (key version, key,
 * report payload). Present only so c_2 and d_2 compile: it holds no secret and gives null for
 * each of them; b is the context, unset until someone sets it.
 */
package com.welvarix.sys.ces;

import android.content.Context;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /**
     * Set once a report has gone through.
     */
    public static boolean d;

    public Context b;

    public static b_2 a() {
        return INSTANCE;
    }

    public static String b() {
        return null;
    }

    public static String c() {
        return null;
    }

    public static String d() {
        return null;
    }
}
