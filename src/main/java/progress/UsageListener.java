/*
 * Receives an amount used out of a total.
 */
package progress;

public interface UsageListener {
    void onUsage(long used, long total);
}
