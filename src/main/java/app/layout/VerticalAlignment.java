package app.layout;

/** Where a chart legend sits down the chart. */
public enum VerticalAlignment {
    /**
     * Reordering these constants changes their ordinal() and values() order.
     */
    TOP,
    CENTER,
    BOTTOM
}
