/*
 * Binds R.layout.activity_start_scan: a toolbar, three LinearLayout sections, a Lottie animation,
 * three image views, a ScanAnimationView, a junk-size text and an ad container under a
 * LinearLayout root. The inflate overloads create the tree and hand it to bind, which fetches all
 * eleven children in declaration order. bind returns only when every one is found, so each public
 * field of a binding is non-null. The first missing id ends the search with a NullPointerException
 * naming it.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.airbnb.lottie.LottieAnimationView;
import com.lib.base.view.ScanAnimationView;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityStartScanBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * clJunk, clScan and clScanResult are declared LinearLayout and cast that way in bind, so
   * changing their type in the layout means changing it here too.
   */
  @NonNull
  public final LinearLayout clJunk;

  @NonNull
  public final LinearLayout clScan;

  @NonNull
  public final LinearLayout clScanResult;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * These are three separate image fields rather than an array, and each has its own id and its
   * own null check in bind.
   */
  @NonNull
  public final ImageView ivClean1;

  @NonNull
  public final ImageView ivClean2;

  @NonNull
  public final ImageView ivClean3;

  @NonNull
  public final ScanAnimationView preparingScanView;

  @NonNull
  public final TextView tvJunkSize;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityStartScanBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull LinearLayout clJunk,
      @NonNull LinearLayout clScan,
      @NonNull LinearLayout clScanResult,
      @NonNull LottieAnimationView animationView,
      @NonNull ImageView ivClean1,
      @NonNull ImageView ivClean2,
      @NonNull ImageView ivClean3,
      @NonNull ScanAnimationView preparingScanView,
      @NonNull TextView tvJunkSize,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.clJunk = clJunk;
    this.clScan = clScan;
    this.clScanResult = clScanResult;
    this.animationView = animationView;
    this.ivClean1 = ivClean1;
    this.ivClean2 = ivClean2;
    this.ivClean3 = ivClean3;
    this.preparingScanView = preparingScanView;
    this.tvJunkSize = tvJunkSize;
    this.adContainer = adContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so inflate returns the layout root that bind casts, not
   * parent. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityStartScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartScanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check skip the constructor with one break while id keeps
    // the failing value. For example, if clScan is absent, toolbar and clJunk pass, id is
    // R.id.clScan at the break, and no later view is looked up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.clJunk;
      LinearLayout clJunk = (LinearLayout) AdErrorFactory.findChildView(id, rootView);
      if (clJunk == null) {
        break missingId;
      }

      id = R.id.clScan;
      LinearLayout clScan = (LinearLayout) AdErrorFactory.findChildView(id, rootView);
      if (clScan == null) {
        break missingId;
      }

      id = R.id.clScanResult;
      LinearLayout clScanResult = (LinearLayout) AdErrorFactory.findChildView(id, rootView);
      if (clScanResult == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) AdErrorFactory.findChildView(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ivClean1;
      ImageView ivClean1 = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivClean1 == null) {
        break missingId;
      }

      id = R.id.ivClean2;
      ImageView ivClean2 = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivClean2 == null) {
        break missingId;
      }

      id = R.id.ivClean3;
      ImageView ivClean3 = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivClean3 == null) {
        break missingId;
      }

      id = R.id.preparingScanView;
      ScanAnimationView preparingScanView = (ScanAnimationView) AdErrorFactory.findChildView(id, rootView);
      if (preparingScanView == null) {
        break missingId;
      }

      id = R.id.tvJunkSize;
      TextView tvJunkSize = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvJunkSize == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) AdErrorFactory.findChildView(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      // This throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityStartScanBinding((LinearLayout) rootView, toolbar, clJunk, clScan, clScanResult, animationView, ivClean1, ivClean2, ivClean3, preparingScanView, tvJunkSize, adContainer);
    }
    // Reached only via a break, this uses the resource name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
