package app.net.model.item;

import java.util.List;

/**
 * One config entry (an ad slot such as 600001, or a rule such as 100005), as ConfigParser reads it.
 */
public class Item {
    /**
     * The id, e.g. "600001".
     */
    public String id;

    /**
     * Waterfalls to pick from, weighted by Group.chance.
     */
    public List<Group> groups;

    /**
     * "delay": hours of app use before the slot shows; 0 or less means at once.
     */
    public double delayHours;

    /**
     * "max": shows of the slot in 24 hours (blocked failures for 100001-100003); 0 means no cap.
     */
    public int maxCount;

    /**
     * "interval": hours between two shows of the slot (block hours for 100001-100003).
     */
    public double intervalHours;

    /**
     * "max_show" / "max_click": daily caps per network (100005).
     */
    public int maxShowCount;
    public int maxClickCount;
}
