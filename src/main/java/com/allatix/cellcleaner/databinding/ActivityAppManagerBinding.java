/*
 * Binding for activity_app_manager. bind fetches the toolbar, an AnimatedExpandableListView, a
 * progress bar and an ad container from the root, in that order. It returns the binding only when
 * all four exist; otherwise it throws NullPointerException with the first missing view's resource
 * name.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.lib.base.view.AnimatedExpandableListView;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityAppManagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the app's own AnimatedExpandableListView, so the cast in bind fails with
   * ClassCastException if the layout uses another list class.
   */
  @NonNull
  public final AnimatedExpandableListView listview;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final FrameLayout adContainer;

  private ActivityAppManagerBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull AnimatedExpandableListView listview,
      @NonNull ProgressBar progressbar,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.listview = listview;
    this.progressbar = progressbar;
    this.adContainer = adContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form always leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error below reports the id that failed.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.listview;
      AnimatedExpandableListView listview = (AnimatedExpandableListView) AdErrorFactory.findChildView(id, rootView);
      if (listview == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) AdErrorFactory.findChildView(id, rootView);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) AdErrorFactory.findChildView(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null.
      return new ActivityAppManagerBinding((LinearLayout) rootView, toolbar, listview, progressbar, adContainer);
    }
    // For example, a layout lacking progressbar gives a message ending in ":id/progressbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
