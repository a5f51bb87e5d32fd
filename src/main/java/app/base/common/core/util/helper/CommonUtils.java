package app.base.common.core.util.helper;

import android.content.Context;

import com.obtevo.dailycleaner.CleanerApplication;

/**
 * Small helpers of com.welvarix.sys.ces.
 */
public class CommonUtils {

    public static Context getContext() {
        return CleanerApplication.instance;
    }

    /**
     * Lowercase hex, two digits a byte, e.g. {0x0f, (byte) 0xa0} gives "0fa0".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
