/*
 * Shows the screen for the ready scan engine. In onCreate it inflates the layout, connects the
 * toolbar and confirm button to one listener type, fills in the pattern version text and loads a
 * banner ad.
 */
package com.lib.antivirus.ui.activity;

import android.os.Bundle;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityEngineReadyBinding;
import com.lib.base.activity.BaseActivity;

import java.util.Calendar;

import antivirus.listener.EngineReadyClickListener;

public class AntivirusEngineReadyActivity extends BaseActivity {

  public static final int READY_STATE = 0;
  public ActivityEngineReadyBinding binding;

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityEngineReadyBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The same listener type serves both controls; the second argument tells them apart, 0 for the
    // toolbar and 1 for the confirm button.
    binding.toolbar.setNavigationOnClickListener(new EngineReadyClickListener(this, 0));
    binding.btnConfirm.setOnClickListener(new EngineReadyClickListener(this, 1));

    var calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    // The fixed string is the single format argument of the version text resource.
    binding.tvSubscription.setText(getString(R.string.text_vsengine_pattern_version, "20240708"));

    loadBannerAd(binding.adContainer, "YOUR_ENGINE_READY_BANNER_AD_UNIT_ID");
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }
}
