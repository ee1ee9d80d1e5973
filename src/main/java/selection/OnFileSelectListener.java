package selection;

/**
 * The large-file screen as the owner of selectable rows: ScanResultAdapter (type 2) keeps the
 * checked files in its selected list for the screen's clean action.
 */
public interface OnFileSelectListener {
}
