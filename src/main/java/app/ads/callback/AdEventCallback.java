package app.ads.callback;

/**
 * Events of one ad load, as AdController logs and counts them. Adapters and their SDK listeners
 * report through it.
 */
public interface AdEventCallback {

    void onRequest();

    void onRequestFailed(int errCode, String errMsg);

    void onFilled();

    void onClick();

    void onClose();

    void onShow();
}
