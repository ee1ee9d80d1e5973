/*
 * Holds the activity_junk layout's views: a LinearLayout root with a Toolbar, two TextViews, an
 * AnimatedExpandableListView, a CleanJunkView and a Button. The two custom view types come from
 * com.lib.base.view. Both inflate overloads end in bind, which resolves the six child ids in a
 * fixed order. bind stops with a NullPointerException at the first id with no view, and otherwise
 * passes all six to the private constructor.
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
import com.lib.base.view.AnimatedExpandableListView;
import com.lib.base.view.CleanJunkView;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityJunkBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalCache;

  @NonNull
  public final TextView tvType;

  /**
   * The view under this id must be an AnimatedExpandableListView or a subclass, because bind casts
   * the lookup result to that type.
   */
  @NonNull
  public final AnimatedExpandableListView listview;

  /**
   * Like listview, this is cast in bind, so the view under cleanJunkView's id must be a
   * CleanJunkView.
   */
  @NonNull
  public final CleanJunkView cleanJunkView;

  @NonNull
  public final Button btnClean;

  /**
   * totalCache and tvType are the only parameters that share a type, so they are the pair whose
   * order must match bind's call to avoid silently crossed fields.
   */
  private ActivityJunkBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView totalCache,
      @NonNull TextView tvType,
      @NonNull AnimatedExpandableListView listview,
      @NonNull CleanJunkView cleanJunkView,
      @NonNull Button btnClean) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.totalCache = totalCache;
    this.tvType = tvType;
    this.listview = listview;
    this.cleanJunkView = cleanJunkView;
    this.btnClean = btnClean;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses the parent only for layout params; attachToParent
    // controls the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_junk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. If listview and btnClean
    // are both missing, the message names listview, which is checked fourth, and btnClean is never
    // looked up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalCache;
      TextView totalCache = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (totalCache == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.listview;
      AnimatedExpandableListView listview = (AnimatedExpandableListView) AdErrorFactory.findChildView(id, rootView);
      if (listview == null) {
        break missingId;
      }

      id = R.id.cleanJunkView;
      CleanJunkView cleanJunkView = (CleanJunkView) AdErrorFactory.findChildView(id, rootView);
      if (cleanJunkView == null) {
        break missingId;
      }

      id = R.id.btnClean;
      Button btnClean = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnClean == null) {
        break missingId;
      }

      // Every child is non-null on this path. The root cast to LinearLayout can still throw a
      // ClassCastException.
      return new ActivityJunkBinding((LinearLayout) rootView, toolbar, totalCache, tvType, listview, cleanJunkView, btnClean);
    }
    // The id left by the failed lookup is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
