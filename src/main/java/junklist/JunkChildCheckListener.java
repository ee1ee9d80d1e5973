/*
 * Click handler for one junk child's check box, bound to its group and child positions. It reads
 * the box's new state, updates the item and the host JunkActivity's running junkSize, recomputes
 * the group's flag from its children, then refreshes the total and the list.
 */
package junklist;

import android.view.View;

import app.cleaner.adapter.CleanerExpandableAdapter;

import com.lib.base.model.ChildItem;
import com.lib.base.model.GroupItem;
import com.lib.junkclean.activity.JunkActivity;

import callback.JunkCleanerHost;

/**
 * A child check box adds its size to the total or takes it off; the group box is checked exactly
 * when all of the group's children are.
 */
public final class JunkChildCheckListener implements View.OnClickListener {
    public final CleanerExpandableAdapter adapter;
    public final int groupPosition;
    public final int childPosition;
    public final JunkChildViewHolder holder;

    public JunkChildCheckListener(CleanerExpandableAdapter adapter, int groupPosition, int childPosition, JunkChildViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        JunkActivity activity = (JunkActivity) ((JunkCleanerHost) adapter.host).activity;
        boolean checked = holder.checkBox.isChecked();
        GroupItem group = (GroupItem) adapter.getGroup(groupPosition);
        ChildItem item = group.getItems().get(childPosition);
        // The size moves only when the state really changes, so a repeated click cannot count a
        // file twice; e.g. checking a 4096-byte item adds 4096 and unchecking takes 4096 off.
        if (item.isCheck() != checked) {
            item.setCheck(checked);
            activity.junkSize += checked ? item.getCacheSize() : -item.getCacheSize();
        }
        // Starts true, so a group with no children ends up checked.
        boolean all = true;
        for (ChildItem child : group.getItems()) {
            all &= child.isCheck();
        }
        group.setIsCheck(all);
        activity.updateTotalSize();
        adapter.notifyDataSetChanged();
    }
}
