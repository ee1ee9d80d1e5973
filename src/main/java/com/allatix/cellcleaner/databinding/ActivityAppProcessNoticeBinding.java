/*
 * Holds typed references to the views of the activity_app_process_notice layout: a LinearLayout
 * root, a Toolbar and a Button. Both inflate overloads end in bind, and bind can also be given a
 * root that was inflated elsewhere. bind builds an instance only when both child lookups return
 * non-null, so every public field of a constructed binding holds a view.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityAppProcessNoticeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button btnGrant;

  private ActivityAppProcessNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull Button btnGrant) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnGrant = btnGrant;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppProcessNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppProcessNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout params from it
    // without adding the view. The add happens below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_app_process_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppProcessNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block before the return, and id still holds the id that failed. For
    // example, with the toolbar present and btnGrant absent, the message ends in btnGrant's name
    // in the package:type/entry form that getResourceName returns.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnGrant;
      Button btnGrant = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnGrant == null) {
        break missingId;
      }

      return new ActivityAppProcessNoticeBinding((LinearLayout) rootView, toolbar, btnGrant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
