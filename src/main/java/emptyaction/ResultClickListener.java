/*
 * Click handler for the empty-folder result page; kind picks between passing the found folder
 * paths to the detail page under the "list_data" extra and deleting those paths.
 */
package emptyaction;

import android.content.Intent;
import android.view.View;

import com.lib.emptyfile.activity.EmptyDetailActivity;
import com.lib.emptyfile.activity.EmptyResultActivity;

import java.io.File;
import java.util.ArrayList;

/** EmptyResultActivity's clicks: 0 lists the folders in EmptyDetailActivity, 1 deletes them. */
public final class ResultClickListener implements View.OnClickListener {
    public final EmptyResultActivity activity;
    public final ArrayList<String> items;
    public final int kind;

    public ResultClickListener(EmptyResultActivity activity, ArrayList<String> items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, EmptyDetailActivity.class).putStringArrayListExtra("list_data", items));
                return;
            case 1: {
                // Nothing to delete: the page closes directly, without the ad step below.
                if (items == null || items.isEmpty()) {
                    activity.finish();
                    return;
                }
                int deleted = 0;
                for (String path : items) {
                    // File.delete only removes a folder that is empty and returns false on
                    // failure, so only successful deletions are counted.
                    if (new File(path).delete()) {
                        deleted++;
                    }
                }
                // The count of deleted folders, not a byte size, goes into junkSize; e.g. three
                // paths with one failure give 2.
                activity.junkSize = deleted;
                activity.showInterAdThenFinish(true);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
