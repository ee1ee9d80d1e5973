package androidx.appcompat.app;

import android.view.View;

/** Merged click listeners of the app's screens; kind picks which caller's body runs on target. */
public final class AppClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AppClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 13:
                // BatActivity's button: through the interstitial to ResultActivity code 2.
                ((com.lib.bat.activity.BatActivity) target).showInterAdThenFinish(true);
                return;
            case 14:
                ((com.lib.devicestate.activity.DeviceStateActivity) target).onBackPressed();
                return;
            case 12:
                // DropDownMenu's mask: a tap outside the open menu closes it.
                ((com.lib.base.view.DropDownMenu) target).closeMenu();
                return;
            case 15:
                ((com.lib.emptyfile.activity.EmptyResultActivity) target).onBackPressed();
                return;
            case 16: {
                // LargeFileResultActivity's clean: deletes the checked files, then ResultActivity
                // code 4 with their count.
                com.lib.largefile.activity.LargeFileResultActivity screen = (com.lib.largefile.activity.LargeFileResultActivity) target;
                int deleted = 0;
                // Only successful deletions count, e.g. 3 checked files with 1 failure gives 2.
                for (Object item : screen.adapter.selected) {
                    if (((java.io.File) item).delete()) {
                        deleted++;
                    }
                }
                // Here junkSize carries the count of deleted files, not bytes.
                screen.junkSize = deleted;
                screen.showInterAdThenFinish(true);
                return;
            }
            case 18: {
                // SimilarPhotoActivity's clean, handed the scan task: confirm before deleting.
                com.lib.similar.activity.SimilarPhotoActivity activity = ((app.alvavel.DuplicateScanTask) target).activity;
                new AlertDialog.Builder(activity)
                        .setTitle(com.allatix.cellcleaner.R.string.delete_similar_title)
                        .setMessage(com.allatix.cellcleaner.R.string.delete_similar_message)
                        .setPositiveButton(com.allatix.cellcleaner.R.string.delete, new app.alvavel.DeleteDuplicatesListener(activity, 0))
                        .setNegativeButton(com.allatix.cellcleaner.R.string.cancel, new app.alvavel.DeleteDuplicatesListener(activity, 1))
                        .show();
                return;
            }
            case 10:
                // AntivirusMainActivity's toolbar: back, which asks first while the scan runs.
                ((com.lib.antivirus.ui.activity.AntivirusMainActivity) target).onBackPressed();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
