package emptyaction;

import android.widget.CompoundButton;

import com.bumptech.glide.d_2;

/** Stores the "empty android" setting: whether the empty-folder scan also looks inside Android/. */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        d_2.a.edit().putBoolean("empty android", checked).apply();
    }
}
