package app.ads;

/**
 * Marks the ad SDK as started; AdManager.initSdks sets one into AdUtils.adProvider last.
 */
public class AdProvider {
}
