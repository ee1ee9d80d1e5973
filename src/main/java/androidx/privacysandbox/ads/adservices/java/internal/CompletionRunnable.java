package androidx.privacysandbox.ads.adservices.java.internal;

import com.lib.junkclean.activity.JunkActivity;

/** Merged completion callbacks with two captured values; kind picks which caller's body runs. */
public final class CompletionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    /** Bytes freed, set by app.tasks.DeleteFilesTask before it runs case 9. */
    public long freed;

    public CompletionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // The clean animation is over: on through the interstitial to the result screen.
                ((JunkActivity) first).showInterAdThenFinish(true);
                break;
            case 9: {
                // The checked similar photos are deleted: drop the groups left with fewer than
                // two photos, show the rest, then ResultActivity code 3 with the bytes freed.
                com.lib.similar.activity.SimilarPhotoActivity activity = (com.lib.similar.activity.SimilarPhotoActivity) first;
                // Iterates backwards so a removal does not skip the following group.
                for (int i = activity.listDataModel.size() - 1; i >= 0; i--) {
                    // A group with fewer than two photos has nothing left to compare.
                    if (((com.lib.base.model.DataModel) activity.listDataModel.get(i)).getListDuplicate().size() < 2) {
                        activity.listDataModel.remove(i);
                    }
                }
                activity.updateEmptyState(activity.listDataModel.isEmpty());
                // freed is read here, so it must be set before run.
                activity.junkSize = freed;
                activity.showInterAdThenFinish(true);
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
