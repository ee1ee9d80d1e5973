/*
 * Gives typed access to the activity_empty_detail layout: a LinearLayout root with two ImageViews,
 * a TextView and a ListView. The inflate overloads inflate the layout, optionally attach it, and
 * pass the root to bind. bind resolves the four child ids in order and either builds the binding
 * or throws on the first id with no matching view. Because only bind reaches the private
 * constructor, no binding exists with a missing view.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityEmptyDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ListView list;

  /**
   * The two ImageView parameters share a type, so ivBack and ivSetting must stay in the same order
   * here and in bind's call for the fields to point at the right views.
   */
  private ActivityEmptyDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivSetting, @NonNull TextView tvCount, @NonNull ListView list) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.tvCount = tvCount;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false, and attachToParent decides
    // the addView that follows, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_empty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break leaves it on the failing one. With
    // tvCount missing, the lookup for list is never made and the message names tvCount.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (ivSetting == null) {
        break missingId;
      }
      id = R.id.tvCount;
      TextView tvCount = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.list;
      ListView list = (ListView) AdErrorFactory.findChildView(id, rootView);
      if (list == null) {
        break missingId;
      }
      // The root is cast here, so a root that is not a LinearLayout fails with a
      // ClassCastException even after all four children were found.
      return new ActivityEmptyDetailBinding((LinearLayout) rootView, ivBack, ivSetting, tvCount, list);
    }
    // The id from the failed lookup becomes a readable package:type/entry resource name in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
