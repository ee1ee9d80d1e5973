/*
 * Handles a button press on a confirmation dialog for removing similar photos. With mode 0 it
 * takes every checked photo out of the activity's duplicate groups and collects their file paths.
 * It then starts a DeleteFilesTask for those paths, with a completion callback built from the same
 * activity and list. Any other mode only closes the dialog. The group lists are edited before the
 * delete task runs.
 */
package app.alvavel;

import android.content.DialogInterface;

import com.lib.base.model.DataModel;
import com.lib.base.model.SimilarPhoto;
import com.lib.similar.activity.SimilarPhotoActivity;

import app.tasks.DeleteFilesTask;

import java.util.ArrayList;

public final class DeleteDuplicatesListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the action in onClick: 0 deletes, and any other value only dismisses.
     */
    public final int mode;
    public final SimilarPhotoActivity activity;

    public DeleteDuplicatesListener(SimilarPhotoActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                SimilarPhotoActivity activity = this.activity;
                // Paths of the checked photos from all groups; the same list goes to the task and
                // to its completion callback.
                final ArrayList listDeletePhoto = new ArrayList();
                if (activity.listDataModel != null) {
                    for (int i2 = 0; i2 < activity.listDataModel.size(); i2++) {
                        ArrayList list = ((DataModel) activity.listDataModel.get(i2)).getListDuplicate();
                        // Walk backwards so removals keep the remaining indices valid
                        for (int i3 = list.size() - 1; i3 >= 0; i3--) {
                            if (((SimilarPhoto) list.get(i3)).isChecked()) {
                                listDeletePhoto.add(((SimilarPhoto) list.get(i3)).getFile());
                                list.remove(i3);
                            }
                        }
                    }
                }
                new DeleteFilesTask(activity, listDeletePhoto, new androidx.privacysandbox.ads.adservices.java.internal.CompletionRunnable(9, activity, listDeletePhoto)).execute(new String[0]);
                // The dialog closes as soon as the task is started, without waiting for it to
                // finish.
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
        }
    }
}
