/*
 * Binds the clean-button layout: a FrameLayout root holding a CircleProgressBar. It has no inflate
 * method; ActivityMainBinding calls bind on the view it finds under R.id.cleanButton.
 */
package com.allatix.cellcleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.allatix.cellcleaner.R;
import com.lib.base.view.CircleProgressBar;

import factory.AdErrorFactory;

public final class LayoutCleanButtonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressBar progressView;

  private LayoutCleanButtonBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressBar progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a single required view there is no labeled block: a null result throws at once with the
   * resource name. Otherwise the root is cast to FrameLayout, which throws ClassCastException if
   * it is another type.
   */
  @NonNull
  public static LayoutCleanButtonBinding bind(@NonNull View rootView) {
    int id = R.id.progressView;
    CircleProgressBar progressView = (CircleProgressBar) AdErrorFactory.findChildView(id, rootView);
    if (progressView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutCleanButtonBinding((FrameLayout) rootView, progressView);
  }
}
