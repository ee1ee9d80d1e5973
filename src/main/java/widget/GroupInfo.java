package widget;

/** Animation state of one group of an AnimatedExpandableListView. */
public final class GroupInfo {
    /**
     * A new group starts idle, with neither flag set.
     */
    public boolean animating = false;
    public boolean expanding = false;
    public int firstChildPosition;
    /** Height of the dummy view when a collapse starts; -1 when it is to be measured. */
    public int dummyHeight = -1;
}
