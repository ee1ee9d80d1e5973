/*
 * Holds the activity_empty_setting layout's LinearLayout root, its Toolbar and a SwitchCompat.
 * inflate creates the views and defers to bind, which checks the two ids in order and throws on
 * the first one with no view. A binding is built only when both views are present, so its public
 * fields can be used without null checks.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityEmptySettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat switchWidget;

  /**
   * Private and reached only from bind after both lookups succeed, which is what upholds the
   * non-null annotations on the fields.
   */
  private ActivityEmptySettingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwitchCompat switchWidget) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.switchWidget = switchWidget;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach; the addView below does
    // that, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_empty_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptySettingBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and leaves id on the failed lookup. If the toolbar is missing,
    // switchWidget is not looked up at all and the message names toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.switchWidget;
      SwitchCompat switchWidget = (SwitchCompat) AdErrorFactory.findChildView(id, rootView);
      if (switchWidget == null) {
        break missingId;
      }
      // The cast to LinearLayout runs only on this success path, so a root of another type fails
      // here with a ClassCastException.
      return new ActivityEmptySettingBinding((LinearLayout) rootView, toolbar, switchWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
