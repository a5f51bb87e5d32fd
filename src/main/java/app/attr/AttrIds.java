package app.attr;

/**
 * 样式属性 id 数组
 */
public final class AttrIds {
    /**
     * Order matters: lookups by position read these ids in this order.
     */
    public static final int[] attrIds = new int[]{2130969468, 2130969469};
}
