/*
 * Binds the activity_file_scan layout's LinearLayout root to its Toolbar, ProgressBar and a
 * TextView. inflate inflates the layout and hands the root to bind. bind checks the three children
 * in order, throws on the first missing one, and otherwise builds the binding with all fields set.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityFileScanBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  /**
   * Called only from bind after all three lookups succeed. The three view parameters have distinct
   * types, so a wrong order would not compile.
   */
  private ActivityFileScanBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params with attachToRoot false; attaching is done afterwards
    // only when asked, and a null parent then fails.
    View root = inflater.inflate(R.layout.activity_file_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileScanBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return with id still on the failed lookup. If
    // progressBar is missing, tvProgress is never looked up and progressBar is named.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) AdErrorFactory.findChildView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tvProgress;
      TextView tvProgress = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvProgress == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, so a different root type surfaces as a
      // ClassCastException after the lookups.
      return new ActivityFileScanBinding((LinearLayout) rootView, toolbar, progressBar, tvProgress);
    }
    // Converts the id from the failed lookup into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
