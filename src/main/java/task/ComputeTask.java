/*
 * Works out a used-of-total string on a background thread, for memory (kind 0) or the data
 * partition (any other kind). doInBackground subtracts the available amount from the total and
 * formats both numbers. onPostExecute then passes the text to the ResultCallback on the main
 * thread.
 */
package task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import com.bumptech.glide.AppUtils;

import devicecheck.ResultCallback;

/** Works out "used/total" off the main thread: 0 memory, 1 internal storage; hands it to the callback. */
public final class ComputeTask extends AsyncTask<Void, Void, String> {
    public final ResultCallback callback;
    public final int kind;

    public ComputeTask(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final String doInBackground(Void... params) {
        long total;
        long available;
        if (kind == 0) {
            // The system service is read through the callback's activity, so the callback must
            // hold an activity before the task runs.
            ActivityManager manager = (ActivityManager) callback.activity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            total = info.totalMem;
            available = info.availMem;
        } else {
            // Any kind other than 0 reads the file system of the data directory.
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            total = statFs.getTotalBytes();
            available = statFs.getAvailableBytes();
        }
        // Used is total minus available; e.g. 8 GB total with 3 GB available gives 5 GB and 8 GB,
        // each in AppUtils.formatSize's form, joined by a slash.
        return AppUtils.formatSize(total - available) + "/" + AppUtils.formatSize(total);
    }

    @Override
    public final void onPostExecute(String result) {
        // The result is delivered on the main thread, so the callback may touch views.
        callback.onResult(result);
    }
}
