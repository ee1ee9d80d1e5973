package app.layout;

/** Where a chart legend sits across the chart. */
public enum HorizontalAlignment {
    /**
     * Reordering these constants changes their ordinal() and values() order.
     */
    LEFT,
    CENTER,
    RIGHT
}
