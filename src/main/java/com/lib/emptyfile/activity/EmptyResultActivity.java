/*
 * Reports how many items arrived in the "list_data" extra and lets the user act on them. With
 * none, the button reads done, the count is 0 and the more link is hidden. Otherwise the button
 * reads clean and the more link is wired up. Both the link and the button use ResultClickListener
 * with the list and codes 0 and 1. Back presses are routed through the interstitial ad or a toast,
 * depending on hasItems.
 */
package com.lib.emptyfile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppClickListener;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityEmpytResultBinding;
import com.lib.base.activity.BaseInterAdActivity;

import emptyaction.ResultClickListener;

import java.util.ArrayList;

public class EmptyResultActivity extends BaseInterAdActivity {

	public ActivityEmpytResultBinding emptyResultBinding;
	public boolean hasItems = true;
	public static final int DEFAULT_VALUE9 = 0x3D206 - 0x3D206;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		emptyResultBinding = ActivityEmpytResultBinding.inflate(getLayoutInflater());
		setContentView(emptyResultBinding.getRoot());

		ArrayList<String> items = getIntent().getStringArrayListExtra("list_data");
		int cleanText;
		// A missing extra and an empty list are handled alike, with a zero count and the done
		// label. junkSize is an inherited field.
		if (items == null || items.isEmpty()) {
			cleanText = R.string.done;
			junkSize = 0;
		} else {
			junkSize = items.size();
			cleanText = R.string.clean;
		}

		emptyResultBinding.btnClean.setText(cleanText);
		emptyResultBinding.tvCount.setText(getString(R.string.empty_default,
				junkSize + ""));

		emptyResultBinding.toolbar.setNavigationOnClickListener(new AppClickListener(this, 15));

		// INVISIBLE rather than GONE keeps the link's space in the layout, so the rest of the
		// screen does not shift.
		if (junkSize == 0) {
			emptyResultBinding.tvMore.setVisibility(View.INVISIBLE);
		} else {
			emptyResultBinding.tvMore.setVisibility(View.VISIBLE);
			emptyResultBinding.tvMore.setOnClickListener(new ResultClickListener(this, items, DEFAULT_VALUE9));
		}
		// The button's listener is attached in both cases and gets the list even when it is null
		// or empty.
		emptyResultBinding.btnClean.setOnClickListener(new ResultClickListener(this, items, DEFAULT_VALUE9 + 1));

	}

	@Override
	public final void onBackPressed() {
		// While hasItems holds, back shows the interstitial and then finishes; otherwise
		// showCannotExitToast runs and the activity stays open.
		if (hasItems) {
			showInterAdThenFinish(false);
		} else {
			showCannotExitToast();
		}
	}
}
