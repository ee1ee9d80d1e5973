/*
 * Lists the app's features, each paired with a numeric code and the string resource of its title;
 * the codes run 0 to 7 in declaration order.
 */
package feature;

import com.allatix.cellcleaner.R;

/** The app's features; the id is the click_button code that opens each. */
public enum FeatureType {
    JUNK_FILES(0, R.string.junk_clean),
    APP_UNINSTALL(1, R.string.app_manager),
    BAT_INFO(2, R.string.battery_info),
    SIMILAR_PHOTO(3, R.string.similar_photos),
    BIG_FILE(4, R.string.big_file_clean),
    EMPTY_FILE(5, R.string.empty_folder_clean),
    APP_PROCESS(6, R.string.app_process),
    ANTIVIRUS(7, R.string.antivirus);

    /**
     * Kept apart from ordinal(), so reordering the constants leaves the codes unchanged.
     */
    private final int id;
    private final int titleRes;

    FeatureType(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    public int getId() {
        return id;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
