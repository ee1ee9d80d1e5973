/*
 * StartController calls this when the start screen may move on.
 */
package startup;

public interface StartCallback {
    void onReady();
}
