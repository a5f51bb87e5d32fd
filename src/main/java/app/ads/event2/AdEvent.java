package app.ads.event2;

/**
 * Ad lifecycle events and the keys they are logged with.
 */
public enum AdEvent {
    Request("request"),
    Filled("filled"),
    Show("show"),
    Click("click"),
    RequestFail("request_fail"),
    ShowFail("show_fail"),
    Close("close");

    /**
     * Logged string for each event, kept separate from the constant name.
     */
    public String key;
    AdEvent(String key) {
        this.key = key;
    }
}
