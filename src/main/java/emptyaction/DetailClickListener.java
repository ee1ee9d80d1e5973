/*
 * Click handler for the empty-folder detail page, its action fixed by the kind given at
 * construction: opening the settings page on top, or closing the detail page.
 */
package emptyaction;

import android.content.Intent;
import android.view.View;

import com.lib.emptyfile.activity.EmptyDetailActivity;
import com.lib.emptyfile.activity.EmptySettingActivity;

/** EmptyDetailActivity's icons: 0 opens the settings, 1 goes back. */
public final class DetailClickListener implements View.OnClickListener {
    public final EmptyDetailActivity activity;
    public final int kind;

    public DetailClickListener(EmptyDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, EmptySettingActivity.class));
                return;
            case 1:
                activity.finish();
                return;
            default:
                // Only kinds 0 and 1 are valid; any other value fails on the first click rather
                // than doing nothing.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
