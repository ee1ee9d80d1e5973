/*
 * Handles the junk list page's buttons by action, where any value other than 0 starts the clean.
 * The clean walks the static JunkActivity.groupItems, deletes each checked child's file, hides the
 * list and button, and hands a completion runnable to the clean animation view.
 */
package junk;

import android.view.View;

import androidx.privacysandbox.ads.adservices.java.internal.CompletionRunnable;

import com.lib.base.model.ChildItem;
import com.lib.base.model.GroupItem;
import com.lib.junkclean.activity.JunkActivity;

import java.io.File;

/**
 * JunkActivity's buttons: 0 the toolbar (back), 1 clean: deletes the checked files and plays the
 * clean animation, after which the result screen opens.
 */
public final class JunkClickListener implements View.OnClickListener {
    public final JunkActivity activity;
    public final int action;

    public JunkClickListener(JunkActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                activity.isFirstPage = false;
                // Entries are cast to GroupItem, so every entry in groupItems must be one; a child
                // with a null path is skipped.
                for (Object group : JunkActivity.groupItems) {
                    for (ChildItem item : ((GroupItem) group).getItems()) {
                        if (item.isCheck() && item.getPath() != null) {
                            // The boolean result is not checked, so a failed delete does not stop
                            // the loop.
                            new File(item.getPath()).delete();
                        }
                    }
                }
                activity.binding.listview.setVisibility(View.GONE);
                activity.binding.btnClean.setVisibility(View.GONE);
                activity.binding.cleanJunkView.playCleanAnimation(new CompletionRunnable(1, activity, null));
                break;
        }
    }
}
