package com.lib.privacy;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.allatix.cellcleaner.R;
import com.lib.base.activity.BaseActivity;

import antivirus.listener.NavigationClickListener;

/** The privacy policy, opened from the home's drawer; the toolbar closes it. */
public class PrivacyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 11));
    }
}
