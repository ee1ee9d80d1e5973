package ads;

/**
 * One callback object for the screens that wait on an ad, a permission or a task; kind picks which
 * caller's body runs.
 */
public final class AdActivityHolder implements callbacks.PermissionCallback, com.google.android.gms.tasks.Continuation {
    public final Object activity;
    public final int kind;

    /**
     * activity is cast according to kind, so the pair must match.
     */
    public AdActivityHolder(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Storage permission granted (BaseActivity.checkStoragePermission); kind 29 only holds the interstitial's screen. */
    @Override
    public final void onGranted() {
        switch (kind) {
            case 27: {
                // AntivirusPrepareActivity: with storage access the engine screen takes over.
                android.app.Activity prepare = (android.app.Activity) activity;
                prepare.startActivity(new android.content.Intent(prepare, com.lib.antivirus.ui.activity.AntivirusEngineReadyActivity.class));
                // Finishes so that back does not return to the prepare screen.
                prepare.finish();
                return;
            }
            // Any other kind throws, so wrong wiring fails at once instead of doing nothing.
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final void onDenied() {
        switch (kind) {
            case 27:
                // AntivirusPrepareActivity: nothing to scan without storage access.
                ((android.app.Activity) activity).finish();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /**
     * Kind 7 (AppSetIdClientWrapper): the Play services result passes through, except a failure with status 17
     * (the App Set API unavailable on this device) or 43001 to 43003 (the service could not answer), which
     * falls back to the id in AppSetIdStore.
     */
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        switch (kind) {
            case 7: {
                Exception error = task.getException();
                // Success, cancellation and non-ApiException failures all skip the fallback.
                if (!task.isSuccessful() && !task.isCanceled() && error instanceof com.google.android.gms.common.api.ApiException
                        && java.util.List.of(17, 43001, 43002, 43003).contains(((com.google.android.gms.common.api.ApiException) error).getStatusCode())) {
                    return ((appset.AppSetIdClientWrapper) activity).store.getAppSetIdInfo();
                }
                // The task itself is returned, so callers see its own result or error.
                return task;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
