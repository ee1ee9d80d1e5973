/*
 * An AsyncTask that works on the paths list given to its constructor, not on the execute
 * arguments. It adds up the sizes of the files it manages to delete and hands that total to the
 * callback.
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.privacysandbox.ads.adservices.java.internal.CompletionRunnable;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes the given files and their MediaStore rows in the background, then hands the bytes
 * freed to the callback on the UI thread.
 */
public final class DeleteFilesTask extends AsyncTask<String, Void, Long> {
    public final Context context;
    public final ArrayList paths;
    public final CompletionRunnable callback;

    public DeleteFilesTask(Context context, ArrayList paths, CompletionRunnable callback) {
        this.context = context;
        this.paths = paths;
        this.callback = callback;
    }

    @Override
    public final Long doInBackground(String[] params) {
        long freed = 0L;
        for (Object path : paths) {
            File file = new File((String) path);
            // The size is read before deleting, because a deleted file reports length 0. With
            // files of 3 MB and 2 MB where only the first deletes, the total is 3 MB.
            long length = file.length();
            if (file.delete()) {
                freed += length;
                // The MediaStore row is removed only after the file itself is gone, matched on its
                // _data column.
                context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{(String) path});
            }
        }
        return freed;
    }

    @Override
    public final void onPostExecute(Long freed) {
        callback.freed = freed;
        callback.run();
    }
}
