package adapi.callback;

/**
 * The host app's hook into ad events, set through AdManager.setAdCallback.
 */
public interface AdCallbackHolder {
}
