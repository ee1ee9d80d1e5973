package emptyaction;

import android.widget.CompoundButton;

import com.bumptech.glide.AppUtils;

/** Stores the "empty android" setting: whether the empty-folder scan also looks inside Android/. */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply() writes in the background. Readers must use the same "empty android" key.
        AppUtils.prefs.edit().putBoolean("empty android", checked).apply();
    }
}
