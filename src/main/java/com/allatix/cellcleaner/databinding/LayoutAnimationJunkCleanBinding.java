/*
 * Binds R.layout.layout_animation_junk_clean, a RelativeLayout holding a Lottie animation, an app
 * icon image and a size text. inflate builds the tree, and bind resolves the three children in
 * order. bind returns a binding with all of them set, or throws a NullPointerException that names
 * the first missing id.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class LayoutAnimationJunkCleanBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView avCleanFile;

  @NonNull
  public final ImageView imIconApp;

  @NonNull
  public final TextView tvSize;

  private LayoutAnimationJunkCleanBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView avCleanFile,
      @NonNull ImageView imIconApp,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.avCleanFile = avCleanFile;
    this.imIconApp = imIconApp;
    this.tvSize = tvSize;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimationJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the layout's root rather than parent. That root is
   * what bind casts to RelativeLayout. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static LayoutAnimationJunkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_animation_junk_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimationJunkCleanBinding bind(@NonNull View rootView) {
    int id;
    // The order avCleanFile, imIconApp, tvSize decides which id is reported when several are
    // absent, because id always holds the last one tried.
    missingId: {
      id = R.id.avCleanFile;
      LottieAnimationView avCleanFile = (LottieAnimationView) AdErrorFactory.findChildView(id, rootView);
      if (avCleanFile == null) {
        break missingId;
      }

      id = R.id.imIconApp;
      ImageView imIconApp = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (imIconApp == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvSize == null) {
        break missingId;
      }

      // The root here is cast to RelativeLayout, not LinearLayout, so another root type throws
      // ClassCastException.
      return new LayoutAnimationJunkCleanBinding((RelativeLayout) rootView, avCleanFile, imIconApp, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
