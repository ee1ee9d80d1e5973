/*
 * Binding for activity_app_process, a LinearLayout holding a toolbar, two text views, two progress
 * bars, a RecyclerView and a stop button. inflate builds the tree detached and hands it to bind.
 * bind checks the seven views in declaration order and throws on the first one absent, naming it
 * by resource name; otherwise the private constructor stores them all.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityAppProcessBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnStop;

  /**
   * The argument order matches the lookup order in bind. Swapping two arguments of the same type,
   * such as tvRam and tvPercent, would still compile but bind the wrong views.
   */
  private ActivityAppProcessBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvRam,
      @NonNull TextView tvPercent,
      @NonNull ProgressBar progressbar,
      @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerView,
      @NonNull Button btnStop) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvRam = tvRam;
    this.tvPercent = tvPercent;
    this.progressbar = progressbar;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.btnStop = btnStop;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the null never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_app_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppProcessBinding bind(@NonNull View rootView) {
    // Left holding the last id tried, which is the missing one whenever the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRam;
      TextView tvRam = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvRam == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvPercent == null) {
        break missingId;
      }

      // progressbar and progressLoading are separate ids, looked up one after the other, and both
      // are required.
      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) AdErrorFactory.findChildView(id, rootView);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = (ProgressBar) AdErrorFactory.findChildView(id, rootView);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) AdErrorFactory.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnStop;
      // The view with id btnStop must be a Button or a subclass of it, or this cast fails.
      Button btnStop = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnStop == null) {
        break missingId;
      }

      return new ActivityAppProcessBinding((LinearLayout) rootView, toolbar, tvRam, tvPercent, progressbar, progressLoading, recyclerView, btnStop);
    }
    // The message carries the resource name rather than the bare integer id, e.g. "...:id/btnStop"
    // when the stop button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
