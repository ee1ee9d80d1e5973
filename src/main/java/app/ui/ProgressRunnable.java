package app.ui;

import com.lib.largefile.activity.FileScanActivity;
import com.lib.similar.activity.SimilarPhotoActivity;

/** Shows a scan's progress on the UI thread; kind 1 is the similar-photo scan, 2 the
 * file scan (large files or empty folders). */
public final class ProgressRunnable implements Runnable {
    public final Object target;
    public final int progress;
    public final int kind;

    /**
     * target must match kind: a SimilarPhotoActivity for 1 or a FileScanActivity for 2. Otherwise
     * the cast in run throws.
     */
    public ProgressRunnable(Object target, int progress, int kind) {
        this.target = target;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind throws when run, on the UI thread.
        switch (kind) {
            case 1: {
                SimilarPhotoActivity activity = (SimilarPhotoActivity) target;
                activity.binding.progressBar.setProgress(progress);
                activity.binding.tvProgress.setText(progress + "%");
                // At 100 the scan is over: the groups found replace the progress.
                if (progress == 100) {
                    activity.updateEmptyState(activity.listDataModel.isEmpty());
                }
                return;
            }
            case 2: {
                FileScanActivity activity = (FileScanActivity) target;
                activity.binding.progressBar.setProgress(progress);
                activity.binding.tvProgress.setText(progress + "%");
                // Only exactly 100 opens the result. A scan that stops short leaves the progress
                // screen showing.
                if (progress == 100) {
                    activity.openResult();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
