package app.net.model.item;

import java.util.List;

/**
 * One waterfall of a slot: its ads in request order.
 */
public class Group {
    /**
     * "chance": the weight this group is picked with.
     */
    public int chance;

    public List<AdItem> entries;
}
