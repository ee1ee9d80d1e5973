/*
 * Wraps the activity_battery layout: a LinearLayout root, a Toolbar, six TextViews and a Button,
 * all reached through public final fields. inflate inflates the layout, attaches it to a parent
 * only on request, then hands the root to bind. bind checks the eight children one at a time and
 * throws on the first missing one. Only bind calls the private constructor, so any instance a
 * caller receives has all eight views filled in.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityBatteryBinding {
  /**
   * This field is private and reached only through getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvCap;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final Button btnBat;

  /**
   * Reached only from bind, after every lookup has returned non-null. Its TextView parameters
   * share one type, so swapping two here or in bind's call would compile and quietly mix up the
   * fields.
   */
  private ActivityBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvPercent,
      @NonNull TextView tvCap,
      @NonNull TextView textCount,
      @NonNull TextView tvTemp,
      @NonNull TextView tvVoltage,
      @NonNull TextView tvStatus,
      @NonNull Button btnBat) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvPercent = tvPercent;
    this.tvCap = tvCap;
    this.textCount = textCount;
    this.tvTemp = tvTemp;
    this.tvVoltage = tvVoltage;
    this.tvStatus = tvStatus;
    this.btnBat = btnBat;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses the parent for layout params; adding the
    // view is done by hand below.
    View root = inflater.inflate(R.layout.activity_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null one decides the error. If tvCap and
    // btnBat are both missing, the exception names tvCap, because it is checked third and btnBat
    // eighth.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvCap;
      TextView tvCap = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvCap == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.btnBat;
      Button btnBat = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnBat == null) {
        break missingId;
      }

      // The root cast is done only here, after every child is known, so a wrong root type fails
      // after the lookups rather than before them.
      return new ActivityBatteryBinding((LinearLayout) rootView, toolbar, tvPercent, tvCap, textCount, tvTemp, tvVoltage, tvStatus, btnBat);
    }
    // id still holds the value set just before the failed lookup, which is why it is assigned
    // before each lookup and not after.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
