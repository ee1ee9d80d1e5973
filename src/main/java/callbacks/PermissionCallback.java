package callbacks;

/** Told the outcome of BaseActivity.checkStoragePermission. */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
