/*
 * Binds the two views of R.layout.activity_per_notice, a close icon and a content text, under a
 * LinearLayout root. inflate creates the tree, and bind returns a binding only when both views
 * exist; otherwise it throws, naming the missing one.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allatix.cellcleaner.R;

import factory.AdErrorFactory;

public final class ActivityPerNoticeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvContent;

  private ActivityPerNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvContent = tvContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so inflate returns the new root, which bind needs. With
   * attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivityPerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_per_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerNoticeBinding bind(@NonNull View rootView) {
    int id;
    // icClose is checked before tvContent, so if both are absent the message names icClose.
    missingId: {
      id = R.id.icClose;
      ImageView icClose = (ImageView) AdErrorFactory.findChildView(id, rootView);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityPerNoticeBinding((LinearLayout) rootView, icClose, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
