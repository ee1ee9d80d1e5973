/*
 * Holds the views of R.layout.activity_main, whose root is a DrawerLayout, and wraps the
 * cleanButton view in a nested LayoutCleanButtonBinding. inflate builds the tree and passes it to
 * bind. bind fetches eight children in order and wraps the cleanButton view in its own binding. It
 * then either returns an instance with every field set or throws a NullPointerException naming the
 * first missing id.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, because the constructor assigns both from one argument,
   * so the drawer and the root are never different views.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is a child binding over the cleanButton view, so its progress bar is reached as
   * cleanButton.progressView.
   */
  @NonNull
  public final LayoutCleanButtonBinding cleanButton;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvAbout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LayoutCleanButtonBinding cleanButton, @NonNull TextView tvStorage,
      @NonNull LinearLayout llFeatures, @NonNull FrameLayout adContainer,
      @NonNull TextView tvDeviceState, @NonNull TextView tvPrivacy, @NonNull TextView tvAbout) {
    this.rootView = rootView;
    this.drawerLayout = rootView;
    this.toolbar = toolbar;
    this.cleanButton = cleanButton;
    this.tvStorage = tvStorage;
    this.llFeatures = llFeatures;
    this.adContainer = adContainer;
    this.tvDeviceState = tvDeviceState;
    this.tvPrivacy = tvPrivacy;
    this.tvAbout = tvAbout;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the new layout root, which bind needs, rather than
   * parent. With attachToParent true, parent must be non-null or addView fails.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it holds the id that failed. The lookups
    // start with toolbar and stop at the first absent view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cleanButton;
      View cleanButton = AdErrorFactory.findChildView(id, rootView);
      if (cleanButton == null) {
        break missingId;
      }
      // LayoutCleanButtonBinding.bind throws its own NullPointerException if progressView is
      // absent inside the button. That failure surfaces here, before tvStorage and the later ids
      // are checked, and it is not reported through missingId.
      LayoutCleanButtonBinding cleanButtonBinding = LayoutCleanButtonBinding.bind(cleanButton);

      id = R.id.tvStorage;
      TextView tvStorage = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.llFeatures;
      LinearLayout llFeatures = (LinearLayout) AdErrorFactory.findChildView(id, rootView);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) AdErrorFactory.findChildView(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tvDeviceState;
      TextView tvDeviceState = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvAbout == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a DrawerLayout; the same reference fills
      // both rootView and drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, toolbar, cleanButtonBinding,
          tvStorage, llFeatures, adContainer, tvDeviceState, tvPrivacy, tvAbout);
    }
    // Reached only through a break, this puts the resource name in the message, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
