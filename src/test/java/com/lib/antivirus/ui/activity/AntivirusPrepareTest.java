/*
 * Tests the antivirus preparation flow under Robolectric. It covers the disclosure dialog on the
 * prepare screen, the stored choice that skips that dialog later, and the internet check on the
 * engine-ready screen. The choice is read from AppUtils.prefs under is_antivirus, whose default of
 * true means no choice has been stored. The first test grants MANAGE_EXTERNAL_STORAGE up front, so
 * confirming leads straight to the engine screen.
 */
package com.lib.antivirus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.TextView;

import com.allatix.cellcleaner.R;
import com.bumptech.glide.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import antivirus.listener.LinkClickSpan;

/** The disclosure, the storage permission and the engine screen's network check. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusPrepareTest {

    @Test
    public void confirmedDisclosureStoresTheChoiceAndGrantOpensTheEngine() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external");
        // Granted before the activity starts, so the confirm step finds storage access already
        // given and moves on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        AntivirusPrepareActivity activity = Robolectric.buildActivity(AntivirusPrepareActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.tvContent)).getText();
        // The disclosure text is expected to carry exactly one clickable link span.
        assertEquals(1, text.getSpans(0, text.length(), LinkClickSpan.class).length);

        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        // The checkbox is checked first, so confirming is expected to store the choice.
        dialog.findViewById(R.id.btnConfirm).performClick();

        assertFalse(dialog.isShowing());
        // Reading with default true means false can only come from a stored write.
        assertFalse(AppUtils.prefs.getBoolean("is_antivirus", true));
        assertEquals(AntivirusEngineReadyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Next time the disclosure is skipped.
        ShadowDialog.reset();
        // A fresh activity shares the stored preference, so no dialog is expected this time.
        Robolectric.buildActivity(AntivirusPrepareActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelLeavesWithoutStoring() {
        AntivirusPrepareActivity activity = Robolectric.buildActivity(AntivirusPrepareActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancel leaves the preference unwritten, so the default true still comes back.
        assertTrue(AppUtils.prefs.getBoolean("is_antivirus", true));
    }

    @Test
    public void engineConfirmNeedsANetwork() {
        // Robolectric's network has no internet capability until a test gives it one.
        AntivirusEngineReadyActivity activity = Robolectric.buildActivity(AntivirusEngineReadyActivity.class).setup().get();
        // Without internet capability, a no-network toast is shown and no screen is started.
        activity.binding.btnConfirm.performClick();
        assertEquals(activity.getString(R.string.no_net_work), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // The active network gets capabilities with NET_CAPABILITY_INTERNET, after which the same
        // click is expected to start the main scan screen.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        activity.binding.btnConfirm.performClick();
        assertEquals(AntivirusMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
