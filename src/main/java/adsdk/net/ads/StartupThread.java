package adsdk.net.ads;

import android.provider.Settings;

import app.base.common.sdk.ads.utils.AdUtils;
import app.net.ads.PermissionUtils;

/**
 * Gathers at start the device facts that take a system call: the device id and the store the
 * app came from (sent with each request by DeviceIdentifier).
 */
public class StartupThread extends Thread {
    @Override
    public void run() {
        try {
            PermissionUtils.androidId = Settings.Secure.getString(AdUtils.application.getContentResolver(), Settings.Secure.ANDROID_ID);
            PermissionUtils.channelName = AdUtils.application.getPackageManager().getInstallerPackageName(AdUtils.application.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
