/*
 * Prepares the antivirus scan behind a disclosure step. While the is_antivirus preference is true
 * (its default), onCreate shows a dialog that can't be dismissed by back or outside taps. The
 * dialog holds HTML text whose links are rerouted to LinkClickSpan, plus a visible checkbox. The
 * dialog's buttons take over from there. Otherwise setupViews runs at once: it wires the toolbar,
 * loads a banner and starts the storage permission check. onDestroy clears pending handler work
 * and dismisses a dialog that is still open.
 */
package com.lib.antivirus.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PairClickListener;

import com.bumptech.glide.AppUtils;
import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityAntivirusPrepareBinding;
import com.lib.base.activity.BaseActivity;

import ads.AdActivityHolder;

import antivirus.listener.ConfirmClickListener;
import antivirus.listener.LinkClickSpan;
import antivirus.listener.NavigationClickListener;

public class AntivirusPrepareActivity extends BaseActivity {


  public static final int PREPARE_STATE = 0;

  public final Handler handler = new Handler(Looper.getMainLooper());
  public ActivityAntivirusPrepareBinding binding;
  public Dialog consentDialog;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityAntivirusPrepareBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Ask for consent first while the is_antivirus flag is set
    if (AppUtils.prefs.getBoolean("is_antivirus", true)) {
      LayoutInflater inflater = getLayoutInflater();
      var dialogView = inflater.inflate(R.layout.dialog_ask_per, null, false);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setView(dialogView);
      Dialog dialog = builder.create();
      consentDialog = dialog;

      // Set the content text view
      TextView tvContent = dialogView.findViewById(R.id.tvContent);
      TextView title = dialogView.findViewById(R.id.tvTitle);
      title.setText(R.string.notice);
      TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
      btnCancel.setText(R.string.cancel);
      TextView btnConfirm = dialogView.findViewById(R.id.btnConfirm);
      btnConfirm.setText(R.string.accept);
      // Compact mode separates block-level HTML elements with single line breaks.
      var format = Html.FROM_HTML_MODE_COMPACT;

      CharSequence htmlContent =
          Html.fromHtml(getString(R.string.disclosure_des), format);

      SpannableString spannableString = new SpannableString(htmlContent);
      // Spans from anchor tags are ClickableSpans, so this collects every link across the whole
      // text. The array is built before the loop, so changing spans inside the loop does not
      // affect it.
      ClickableSpan[] spans = spannableString.getSpans(0, htmlContent.length(),
          ClickableSpan.class);
      for (ClickableSpan span : spans) {
        int start = spannableString.getSpanStart(span);
        int end = spannableString.getSpanEnd(span);
        int flags = spannableString.getSpanFlags(span);

        spannableString.removeSpan(span);
        // The new span reuses the old range and flags, so only the tap handling of each link
        // changes.
        spannableString.setSpan(new LinkClickSpan(this), start, end, flags);
      }

      // Show the checkbox
      AppCompatCheckBox checkBox = dialogView.findViewById(R.id.checkbox);
      checkBox.setVisibility(View.VISIBLE);
      // Set the modified HTML content to the TextView
      tvContent.setText(spannableString);
      // Without a LinkMovementMethod, the ClickableSpans in the text would not receive taps.
      tvContent.setMovementMethod(LinkMovementMethod.getInstance());
      // Set button click listeners
      btnCancel.setOnClickListener(new PairClickListener(2, this, dialog));
      // The confirm listener gets the checkbox and the dialog along with the activity; cancel uses
      // code 2 of the shared pair listener.
      btnConfirm.setOnClickListener(new ConfirmClickListener(this, 0, checkBox, dialog));

      // Set dialog properties
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);

      // Show the dialog
      dialog.show();
    } else {
      // With the flag false, the dialog is skipped and setup runs directly.
      setupViews();
    }
  }

  public final void setupViews() {
    binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
    loadBannerAd(binding.adContainer, "YOUR_PREPARE_BANNER_AD_UNIT_ID");
    // The holder, built with code 27, is the callback given to the storage permission check.
    checkStoragePermission(new AdActivityHolder(this, 27));
  }

  @Override
  public final void onDestroy() {
    // A null token removes every pending callback and message, so none runs after the activity is
    // destroyed.
    handler.removeCallbacksAndMessages(null);
    // A consent dialog still showing goes with the activity.
    if (consentDialog != null) {
      consentDialog.dismiss();
    }
    super.onDestroy();

  }
}
