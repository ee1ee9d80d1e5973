/*
 * Wraps the views of R.layout.activity_large_file_result so callers can reach the toolbar,
 * drop-down menu, list, empty-state text and clean button through final fields instead of repeated
 * lookups. The inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child in a fixed order. It either returns a binding with every field set or throws,
 * because the constructor is private and bind calls it only after every null check has passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.allatix.cellcleaner.R;
import com.lib.base.view.DropDownMenu;

import factory.AdErrorFactory;

public final class ActivityLargeFileResultBinding {
  /**
   * This is the same object bind received, kept as a LinearLayout, and getRoot hands it back to
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvNoFile;

  @NonNull
  public final Button btnClean;

  private ActivityLargeFileResultBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull DropDownMenu dropDownMenu, @NonNull RecyclerView list, @NonNull TextView tvNoFile, @NonNull Button btnClean) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.dropDownMenu = dropDownMenu;
    this.list = list;
    this.tvNoFile = tvNoFile;
    this.btnClean = btnClean;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeFileResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so its layout params come from parent, but attachToRoot
   * is always false so inflate returns the layout's own root rather than parent. Attaching is then
   * done by hand. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityLargeFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_large_file_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeFileResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the first missing view. The checks
    // run toolbar, dropDownMenu, list, tvNoFile, btnClean, and later views are not looked up once
    // one fails.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = (DropDownMenu) AdErrorFactory.findChildView(id, rootView);
      if (dropDownMenu == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = (RecyclerView) AdErrorFactory.findChildView(id, rootView);
      if (list == null) {
        break missingId;
      }
      id = R.id.tvNoFile;
      TextView tvNoFile = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvNoFile == null) {
        break missingId;
      }
      id = R.id.btnClean;
      Button btnClean = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnClean == null) {
        break missingId;
      }
      // This throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLargeFileResultBinding((LinearLayout) rootView, toolbar, dropDownMenu, list, tvNoFile, btnClean);
    }
    // Turns the numeric id into its resource name in package:type/entry form; for example, a
    // missing list view gives a message ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
