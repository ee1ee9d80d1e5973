/*
 * Gives typed access to the views of the activity_antivirus_main layout. inflate creates the view
 * tree and passes it to bind. bind looks up ten views by id under the root in a fixed order, then
 * either builds the binding from all of them or throws at the first one missing.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityAntivirusMainBinding {
  /**
   * Kept private; getRoot exposes it, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScanIcon;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvThreatState;

  @NonNull
  public final TextView tvThreatsDetails;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives is non-null.
   */
  private ActivityAntivirusMainBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ViewFlipper flipper, @NonNull ImageView ivScan, @NonNull ImageView ivScanIcon, @NonNull ProgressBar pbProgress, @NonNull TextView tvPath, @NonNull TextView tvThreatState, @NonNull TextView tvThreatsDetails, @NonNull RecyclerView listview, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.flipper = flipper;
    this.ivScan = ivScan;
    this.ivScanIcon = ivScanIcon;
    this.pbProgress = pbProgress;
    this.tvPath = tvPath;
    this.tvThreatState = tvThreatState;
    this.tvThreatsDetails = tvThreatsDetails;
    this.listview = listview;
    this.adContainer = adContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntivirusMainBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntivirusMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true the root is added
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_antivirus_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntivirusMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Leaving this block by break means a lookup failed; success returns from inside it.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = (ViewFlipper) AdErrorFactory.findChildView(id, rootView);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivScanIcon;
      ImageView ivScanIcon = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivScanIcon == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = (ProgressBar) AdErrorFactory.findChildView(id, rootView);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvThreatState;
      TextView tvThreatState = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvThreatState == null) {
        break missingId;
      }

      id = R.id.tvThreatsDetails;
      TextView tvThreatsDetails = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvThreatsDetails == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = (RecyclerView) AdErrorFactory.findChildView(id, rootView);
      if (listview == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) AdErrorFactory.findChildView(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is of another class fails
      // here with ClassCastException.
      return new ActivityAntivirusMainBinding((LinearLayout) rootView, toolbar, flipper, ivScan, ivScanIcon, pbProgress, tvPath, tvThreatState, tvThreatsDetails, listview, adContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing tvPath reads "Missing
    // required view with ID: <package>:id/tvPath".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
