/*
 * Handles a tap on a junk group's check box. It reads the box's new state and copies it onto the
 * group and each of its children. It keeps the activity's running junk total in step, then
 * refreshes the shown total and the list.
 */
package junklist;

import android.view.View;

import app.cleaner.adapter.CleanerExpandableAdapter;

import com.lib.base.model.ChildItem;
import com.lib.base.model.GroupItem;
import com.lib.junkclean.activity.JunkActivity;

import callback.JunkCleanerHost;

/**
 * A group check box sets every child of its group to its state; the total gains or loses the
 * sizes of the children that changed.
 */
public final class JunkGroupCheckListener implements View.OnClickListener {
    public final CleanerExpandableAdapter adapter;
    public final int groupPosition;
    public final JunkGroupViewHolder holder;

    public JunkGroupCheckListener(CleanerExpandableAdapter adapter, int groupPosition, JunkGroupViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // These casts need the adapter's host to be a JunkCleanerHost whose activity is a
        // JunkActivity, or they throw ClassCastException.
        JunkActivity activity = (JunkActivity) ((JunkCleanerHost) adapter.host).activity;
        boolean checked = holder.checkBox.isChecked();
        GroupItem group = (GroupItem) adapter.getGroup(groupPosition);
        group.setIsCheck(checked);
        for (ChildItem item : group.getItems()) {
            // Only children whose state actually changes move the total, so no size is counted
            // twice; e.g. checking a group with children of 10 and 5 bytes where the 5 is already
            // checked adds only 10.
            if (item.isCheck() != checked) {
                item.setCheck(checked);
                activity.junkSize += checked ? item.getCacheSize() : -item.getCacheSize();
            }
        }
        activity.updateTotalSize();
        adapter.notifyDataSetChanged();
    }
}
