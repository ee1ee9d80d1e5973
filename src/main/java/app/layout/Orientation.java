package app.layout;

/** Which way a chart legend runs. */
public enum Orientation {
    /**
     * Reordering these constants changes their ordinal() and values() order.
     */
    HORIZONTAL,
    VERTICAL
}
