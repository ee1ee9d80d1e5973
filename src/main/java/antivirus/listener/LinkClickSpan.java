/*
 * A ClickableSpan for the disclosure text that, when tapped, starts PrivacyActivity from the
 * antivirus prepare screen it holds.
 */
package antivirus.listener;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lib.antivirus.ui.activity.AntivirusPrepareActivity;
import com.lib.privacy.PrivacyActivity;

/** A link in the antivirus disclosure: it opens the privacy policy screen. */
public final class LinkClickSpan extends ClickableSpan {
    /**
     * This screen is used both as the Intent's Context and as the activity that launches it.
     */
    public final AntivirusPrepareActivity activity;

    public LinkClickSpan(AntivirusPrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }
}
