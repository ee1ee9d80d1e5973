/*
 * Shows the outcome of a finished feature and suggests the other features. onCreate reads
 * click_button, title and junk_size from the launching intent, plays a completion animation and
 * sets the headline for that feature. It also fills a list with every feature except the one just
 * used. Tapping a suggestion opens MainActivity with that feature's id. Back finishes the screen
 * only once canExit is true.
 */
package com.lib.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import callbacks.FunctionClickListener;

import com.bumptech.glide.AppUtils;
import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityResultBinding;
import com.lib.main.activity.MainActivity;

import feature.FeatureType;

import java.util.ArrayList;

import antivirus.listener.NavigationClickListener;

import listeners.ResultAnimationListener;

import adapter.ScanResultAdapter;

public class ResultActivity extends BaseActivity implements FunctionClickListener {

    public static final int DEFAULT_VALUE4 = 0;

    public ActivityResultBinding binding;

    /**
     * Starts false, so back presses do nothing until it is set.
     */
    public boolean canExit;

    public long junkSize;


    @Override
    public final void onFunctionClick(FeatureType functionId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("click_button", functionId.getId());
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        junkSize = getIntent().getLongExtra("junk_size", 0);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 3));
        binding.imgDone.setAnimation("junk_result.json");
        binding.imgDone.playAnimation();
        binding.imgDone.addAnimatorListener(new ResultAnimationListener(this));
        ArrayList<FeatureType> functionSuggest = new ArrayList<>();
        // Defaults to 0, the junk-clean code, when the extra is missing.
        int clickButton = getIntent().getIntExtra("click_button", 0);
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)) binding.toolbar.setTitle(title);

        int titleResId = R.string.clean_result;
        // Each feature is added unless it matches clickButton, so codes 0 to 7 yield seven
        // suggestions and -1 yields all eight.
        if (clickButton != 0) functionSuggest.add(FeatureType.JUNK_FILES);
        if (clickButton != 2) functionSuggest.add(FeatureType.BAT_INFO);
        if (clickButton != 6) functionSuggest.add(FeatureType.APP_PROCESS);
        if (clickButton != 1) functionSuggest.add(FeatureType.APP_UNINSTALL);
        if (clickButton != 4) functionSuggest.add(FeatureType.BIG_FILE);
        if (clickButton != 5) functionSuggest.add(FeatureType.EMPTY_FILE);
        if (clickButton != 7) functionSuggest.add(FeatureType.ANTIVIRUS);
        if (clickButton != 3) functionSuggest.add(FeatureType.SIMILAR_PHOTO);

        // Headline for codes not handled below: antivirus 7 shows no_risk_found; battery 2,
        // process 6 and app manager 1 show done; anything else, such as -1, keeps clean_result.
        if(clickButton == 7) {
            titleResId = R.string.no_risk_found;
        } else if (clickButton == 2 || clickButton == 6 || clickButton == 1) {
             titleResId = R.string.done;
        }

        if (clickButton == 0) {

            // Example: a junkSize of 0 shows no_junk_found, while any other value shows the
            // formatted size followed by junk_cleaned.
            if (junkSize == 0) {
                binding.tvTitle.setText(R.string.no_junk_found);
            } else {
                binding.tvTitle.setText(AppUtils.formatSize(junkSize) + " " + getString(R.string.junk_cleaned));
            }

        } else if (clickButton == 3) {
            String similarTitle = getString(R.string.no_similar_photo_found);
            if (junkSize > 0) {
                similarTitle = getString(R.string.similar_photos_cleaned, AppUtils.formatSize(junkSize));
            }
            binding.tvTitle.setText(similarTitle);

        } else if (clickButton == 4 || clickButton == 5) {
            // For large files and empty folders, junkSize is shown as a plain number rather than
            // formatted as a size.
            String content = clickButton == 5 ?
                    getString(R.string.empty_folders_cleaned, junkSize + "")
                    : getString(R.string.large_files_cleaned, junkSize + "");
            binding.tvTitle.setText(content);
        } else {
            binding.tvTitle.setText(titleResId);
        }
        ScanResultAdapter resultAdapter = new ScanResultAdapter(this, functionSuggest, this, 1);
        binding.rcvFuntionSuggest.setAdapter(resultAdapter);
        loadNativeAd("YOUR_NATIVE_AD_UNIT_ID", binding.templateView);
    }


    @Override
    public final void onBackPressed() {
        if(canExit) finish();
    }
}
