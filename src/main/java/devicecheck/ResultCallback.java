package devicecheck;

import com.lib.devicestate.activity.DeviceStateActivity;

/** Shows a ComputeTask result on the device screen: 0 the memory figure, 1 the internal storage. */
public final class ResultCallback {
    public final DeviceStateActivity activity;
    public final int kind;

    public ResultCallback(DeviceStateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Any kind other than 0 writes the storage field. The text is shown exactly as given.
     */
    public final void onResult(String text) {
        if (kind == 0) {
            activity.deviceStateBinding.ram.setText(text);
        } else {
            activity.deviceStateBinding.storage.setText(text);
        }
    }
}
