package app.net.model.item;

/**
 * One ad of a waterfall, with the click settings of its slot.
 */
public class AdItem {
    /**
     * The slot id, e.g. "600001".
     */
    public String placementId;

    /**
     * "platform": admob, adx, facebook, mopub or tt.
     */
    public String network;

    /**
     * "type": "native", "banner" or "interstitial".
     */
    public String format;

    /**
     * "id": the network's ad unit id.
     */
    public String adUnitId;

    /**
     * "size": e.g. "BANNER_HEIGHT_50".
     */
    public String sizeType;

    public int layoutStyle;

    /**
     * "lock": seconds a shown native ad stays unclickable.
     */
    public int frozenTime;

    public int inLock;

    /**
     * "area": clickable parts, e.g. "image|title"; "area_chance": percent chance they apply.
     */
    public String clickAreaText;
    public int clickAreaChance;
}
