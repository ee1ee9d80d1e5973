/*
 * Lists the paths passed in the "list_data" extra, with their count in the header. The list goes
 * straight to an EmptyAdapter along with this activity as its context. The settings and back icons
 * share DetailClickListener, told apart by the codes 0 and 1.
 */
package com.lib.emptyfile.activity;

import android.os.Bundle;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityEmptyDetailBinding;
import com.lib.base.activity.BaseActivity;

import emptyaction.DetailClickListener;

import adapter.EmptyAdapter;

import java.util.ArrayList;

public class EmptyDetailActivity extends BaseActivity {

	public ActivityEmptyDetailBinding emptyDetailBinding;

	public ArrayList<String> items;
	public static final int DEFAULT_VALUE8 = 0x30806 - 0x30806;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		emptyDetailBinding = ActivityEmptyDetailBinding.inflate(getLayoutInflater());
		setContentView(emptyDetailBinding.getRoot());

		items = getIntent().getStringArrayListExtra("list_data");
		// A missing extra gives a null list, and the count then shows 0 instead of throwing.
		int size = items == null ? 0 : items.size();
		emptyDetailBinding.tvCount.setText(getString(R.string.empty_default,
				"" + size));

		emptyDetailBinding.ivSetting.setOnClickListener(new DetailClickListener(this, DEFAULT_VALUE8));
		emptyDetailBinding.ivBack.setOnClickListener(new DetailClickListener(this, DEFAULT_VALUE8 + 1));
		EmptyAdapter adapter = new EmptyAdapter();
		adapter.context = this;
		// The adapter receives the same list reference, which may be null.
		adapter.items = items;
		emptyDetailBinding.list.setAdapter(adapter);

	}

}
