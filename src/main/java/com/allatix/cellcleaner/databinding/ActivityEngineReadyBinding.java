/*
 * Wraps the activity_engine_ready layout: a LinearLayout root holding a Toolbar, a TextView, a
 * Button and a FrameLayout named adContainer. The inflate overloads produce the view tree and pass
 * its root to bind, the only path to the private constructor. bind checks each child id in turn
 * and throws on the first one with no view, so a returned binding has all four views set.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityEngineReadyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final Button btnConfirm;

  /**
   * A FrameLayout child, kept as a public field so callers can add views to it.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Each parameter has a different view type, so a mix-up between bind's call and this signature
   * fails to compile rather than crossing fields.
   */
  private ActivityEngineReadyBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvSubscription, @NonNull Button btnConfirm, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvSubscription = tvSubscription;
    this.btnConfirm = btnConfirm;
    this.adContainer = adContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEngineReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngineReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching is left to the explicit addView,
    // which fails if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.activity_engine_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEngineReadyBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being checked, so a break leaves the failing id for
    // the message. If tvSubscription is absent, btnConfirm and adContainer are not looked up and
    // tvSubscription is named.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubscription;
      TextView tvSubscription = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) AdErrorFactory.findChildView(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only with all four children non-null. The root cast to LinearLayout is the last
      // step that can fail.
      return new ActivityEngineReadyBinding((LinearLayout) rootView, toolbar, tvSubscription, btnConfirm, adContainer);
    }
    // The failing id is converted to its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
