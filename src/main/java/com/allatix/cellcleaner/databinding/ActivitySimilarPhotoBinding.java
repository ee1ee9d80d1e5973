/*
 * Binds R.layout.activity_similar_photo: a toolbar, a progress layout with its ProgressBar and
 * text, an empty-state text, a RecyclerView, a divider and a clean button under a LinearLayout
 * root. bind checks the eight children in declaration order. It returns a binding with all fields
 * non-null, or throws naming the first absent id. The inflate overloads only build the tree and
 * call bind.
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

public final class ActivitySimilarPhotoBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final LinearLayout llProgress;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvProgress;
  @NonNull
  public final TextView tvEmpty;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * This field is typed as plain View, so any widget under R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final Button btnClean;

  private ActivitySimilarPhotoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvProgress, @NonNull TextView tvEmpty, @NonNull RecyclerView recyclerView,
      @NonNull View divider, @NonNull Button btnClean) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvEmpty = tvEmpty;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.btnClean = btnClean;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimilarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so inflate returns the inflated root rather than parent, and bind
   * relies on getting that root. attachToParent true then needs a non-null parent for the manual
   * addView.
   */
  @NonNull
  public static ActivitySimilarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_similar_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimilarPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break from any of the eight checks leaves id on the view
    // that was missing. For example, if tvEmpty is absent, toolbar through tvProgress pass, and
    // recyclerView, divider and btnClean are never looked up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.llProgress;
      LinearLayout llProgress = (LinearLayout) AdErrorFactory.findChildView(id, rootView);
      if (llProgress == null) {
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
      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvEmpty == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) AdErrorFactory.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.divider;
      // Unlike the other lookups, this one has no cast, so only the divider's presence is checked.
      View divider = AdErrorFactory.findChildView(id, rootView);
      if (divider == null) {
        break missingId;
      }
      id = R.id.btnClean;
      Button btnClean = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnClean == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySimilarPhotoBinding((LinearLayout) rootView, toolbar, llProgress,
          progressBar, tvProgress, tvEmpty, recyclerView, divider, btnClean);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id is unknown to
    // rootView's resources, in which case that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
