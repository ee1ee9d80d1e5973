package callback;

/**
 * The screen behind a junk list (JunkActivity, for CleanerExpandableAdapter's host) or behind a
 * drop-down menu (LargeFileResultActivity, as DropDownMenu.menuListener).
 */
public final class JunkCleanerHost {
    public final Object activity;

    public JunkCleanerHost(Object activity) {
        this.activity = activity;
    }

    /**
     * LargeFileResultActivity's drop-down: option position of tab (0 type, 1 size, 2 age) was
     * picked; lists the large files that pass all three filters.
     */
    public final void onMenuSelected(int tab, int position) {
        // Valid only when activity is a LargeFileResultActivity. Any other holder makes this cast
        // throw.
        com.lib.largefile.activity.LargeFileResultActivity screen = (com.lib.largefile.activity.LargeFileResultActivity) activity;
        // Stored first, so the new choice and the other two tabs' kept choices all apply below.
        screen.selections[tab] = position;
        // The sizes are 10 MiB (10,485,760 bytes), 50 MiB, 100 MiB, 500 MiB and 1 GiB, so
        // selections[1] must be 0 to 4.
        long[] minSizes = {10L << 20, 50L << 20, 100L << 20, 500L << 20, 1L << 30};
        int[] minDays = {0, 7, 30, 90, 180, 365};
        // The long multiply holds 365 days as 31,536,000,000 ms, which is beyond int range. A file
        // must be at least that many days old.
        long latest = System.currentTimeMillis() - minDays[screen.selections[2]] * 86400000L;
        java.util.ArrayList shown = new java.util.ArrayList();
        for (Object item : com.lib.largefile.activity.LargeFileResultActivity.largeFiles) {
            java.io.File file = (java.io.File) item;
            if ((screen.selections[0] == 0 || com.lib.base.model.FileType.getType(file.getName()) == screen.selections[0])
                    && file.length() >= minSizes[screen.selections[1]] && file.lastModified() <= latest) {
                shown.add(file);
            }
        }
        screen.files = shown;
        screen.adapter.items = shown;
        screen.adapter.refresh();
        screen.binding.tvNoFile.setVisibility(shown.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
