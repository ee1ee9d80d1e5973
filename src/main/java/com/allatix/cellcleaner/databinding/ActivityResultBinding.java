/*
 * Binds R.layout.activity_result: a toolbar, a LottieAnimationView, a title text, a RecyclerView
 * and a TemplateView under a LinearLayout root. The inflate overloads create the tree and delegate
 * to bind. bind resolves the five children in declaration order and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allatix.cellcleaner.R;
import com.lib.base.view.TemplateView;

import factory.AdErrorFactory;

public final class ActivityResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LottieAnimationView imgDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rcvFuntionSuggest;

  @NonNull
  public final TemplateView templateView;

  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LottieAnimationView imgDone, @NonNull TextView tvTitle,
      @NonNull RecyclerView rcvFuntionSuggest, @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgDone = imgDone;
    this.tvTitle = tvTitle;
    this.rcvFuntionSuggest = rcvFuntionSuggest;
    this.templateView = templateView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent gives the root parent-based layout params, while attachToRoot false
   * makes inflate return that root for bind. Attaching is manual afterwards, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the value set just before the failing lookup, and the code after
    // the block turns that value into the message.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imgDone;
      // Each cast assumes its id maps to that view class, so a different widget under the same id
      // fails with ClassCastException, not the missing-view exception.
      LottieAnimationView imgDone = (LottieAnimationView) AdErrorFactory.findChildView(id, rootView);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rcvFuntionSuggest;
      RecyclerView rcvFuntionSuggest = (RecyclerView) AdErrorFactory.findChildView(id, rootView);
      if (rcvFuntionSuggest == null) {
        break missingId;
      }

      id = R.id.templateView;
      TemplateView templateView = (TemplateView) AdErrorFactory.findChildView(id, rootView);
      if (templateView == null) {
        break missingId;
      }

      return new ActivityResultBinding((LinearLayout) rootView, toolbar, imgDone, tvTitle,
          rcvFuntionSuggest, templateView);
    }
    // getResourceName gives the package:type/entry form; for example, a missing title reports the
    // entry tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
