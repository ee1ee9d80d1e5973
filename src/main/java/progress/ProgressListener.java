/*
 * Receives progress as an amount done out of a total.
 */
package progress;

public interface ProgressListener {
    void onProgress(long done, long total);
}
