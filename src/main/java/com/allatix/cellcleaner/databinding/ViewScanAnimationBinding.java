/*
 * Binds the scan-animation layout to typed fields. Inflate builds the view tree without attaching
 * it, adds it to the parent only on request, then hands the root to bind. Bind looks up the two
 * image children and keeps them with the root, or throws a NullPointerException that names the
 * resource of the first child it could not find.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ViewScanAnimationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFg;

  private ViewScanAnimationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivFg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFg = ivFg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no parent-based layout params and the new view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, so bind always
    // receives the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_scan_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanAnimationBinding bind(@NonNull View rootView) {
    // When a required child is not found, id holds the resource id that was looked up last.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the child that was
    // missing, so the code after it can name that child. Finding both children returns from inside
    // the block.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_fg;
      ImageView ivFg = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivFg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewScanAnimationBinding((RelativeLayout) rootView, ivBg, ivFg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
