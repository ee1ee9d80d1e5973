package callback;

/**
 * The antivirus scan screen as the result list's owner: ScanResultAdapter (type 0) hands a
 * flagged row to it (AntivirusMainActivity.selectedChild) and starts the row's action from it.
 */
public interface ScanProgressListener {
}
