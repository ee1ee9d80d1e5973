/*
 * Binds the activity_empyt_result layout: a LinearLayout root with a Toolbar, two TextViews and a
 * Button. Either inflate overload inflates the layout and hands the root to bind, which can also
 * take a root inflated elsewhere. bind checks the four ids one after another and throws a
 * NullPointerException naming the first id with no view. Only then does it build the binding.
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

public final class ActivityEmpytResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final Button btnClean;

  /**
   * tvCount and tvMore are both TextViews, so their position must match bind's call exactly; a
   * swap would compile and cross the two fields.
   */
  private ActivityEmpytResultBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvCount, @NonNull TextView tvMore, @NonNull Button btnClean) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvMore = tvMore;
    this.btnClean = btnClean;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmpytResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpytResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view, while still letting it use the
    // parent's layout params; the optional addView follows.
    View root = inflater.inflate(R.layout.activity_empyt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmpytResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id a failure names. With tvMore and btnClean both missing, the
    // exception reports tvMore, because bind stops at the first break.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvCount;
      TextView tvCount = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.tvMore;
      TextView tvMore = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvMore == null) {
        break missingId;
      }
      id = R.id.btnClean;
      Button btnClean = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnClean == null) {
        break missingId;
      }
      // All four lookups succeeded to get here. The remaining risk is the root cast, which throws
      // a ClassCastException if the root is not a LinearLayout.
      return new ActivityEmpytResultBinding((LinearLayout) rootView, toolbar, tvCount, tvMore, btnClean);
    }
    // Uses the id left from the failed lookup and turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
