/*
 * Stand-in for the hidden native piece behind com.welvarix.sys.ces (its code lives in the
 * encoded a_2.meta asset, which is not decoded here). Present only so c_2 compiles: every call
 * throws, and c_2.a(String) then gives its empty signature.
 */
package com.welvarix.sys.ces;

public final class a_2 {
    public static Object meta(int code, Object target, byte[] data) {
        throw new UnsupportedOperationException("hidden code is not available");
    }
}
