/*
 * Binds the activity_check_screen layout, whose root is a FrameLayout, to a FrameLayout container,
 * two ImageViews and a TextView. Callers inflate through either inflate overload or pass an
 * existing root to bind. bind resolves the four ids in order and stops at the first null result
 * with a NullPointerException that names that id. Otherwise it wraps the root and the four views
 * in an instance.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityCheckScreenBinding {
  /**
   * Unlike most layouts here, this root is a FrameLayout; bind's cast and getRoot's return type
   * both depend on that.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPixel;

  private ActivityCheckScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer,
      @NonNull ImageView ivColor,
      @NonNull ImageView ivBack,
      @NonNull TextView tvPixel) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivColor = ivColor;
    this.ivBack = ivBack;
    this.tvPixel = tvPixel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params, because attachToRoot is false;
    // attachToParent then adds the view explicitly.
    View root = inflater.inflate(R.layout.activity_check_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so that a break leaves the failing id behind. With ivColor
    // missing, ivBack and tvPixel are never looked up and the message names ivColor.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) AdErrorFactory.findChildView(id, rootView);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPixel;
      TextView tvPixel = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvPixel == null) {
        break missingId;
      }

      // The ImageView arguments ivColor and ivBack have the same type, so their order here must
      // match the constructor's or the fields would be swapped without a compile error.
      return new ActivityCheckScreenBinding((FrameLayout) rootView, flContainer, ivColor, ivBack, tvPixel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
