package junklist;

import android.view.View;

import app.cleaner.adapter.CleanerExpandableAdapter;

/** A click on a junk group header expands it, or collapses it when it is open. */
public final class JunkGroupClickListener implements View.OnClickListener {
    public final CleanerExpandableAdapter adapter;
    public final int groupPosition;

    public JunkGroupClickListener(CleanerExpandableAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onClick(View v) {
        // The position is fixed when the listener is built, so a new listener is needed whenever
        // groups move.
        if (adapter.listView.isGroupExpanded(groupPosition)) {
            adapter.listView.collapseGroupAnimated(groupPosition);
        } else {
            adapter.listView.expandGroupAnimated(groupPosition);
        }
    }
}
