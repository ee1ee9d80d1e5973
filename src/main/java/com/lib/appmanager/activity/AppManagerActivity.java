/*
 * Shows the installed apps in an expandable list. onCreate passes the appInfos list to the
 * adapter, shows the progress bar and runs a BackgroundRunnable with an AppStorageStatsHelper on a
 * minimum-priority thread. onActivityResult removes one entry when the screen it launched under
 * request 1025 reports success. The removal depends on appPosition and itemPosition being set
 * before that screen starts, because the result data is never read.
 */
package com.lib.appmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.BackgroundRunnable;
import android.view.View;

import app.cleaner.adapter.CleanerExpandableAdapter;
import callback.ActivityRef;
import app.util.CallbackDispatcher;

import com.allatix.cellcleaner.databinding.ActivityAppManagerBinding;
import com.lib.base.activity.BaseInterAdActivity;
import com.lib.base.model.AppInfo;

import antivirus.listener.NavigationClickListener;

import stats.AppStorageStatsHelper;

import java.util.ArrayList;

import task.PendingTask;

public class AppManagerActivity extends BaseInterAdActivity {

    public static final int DEFAULT_VALUE2 = 0;

    public ActivityAppManagerBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PendingTask pendingRunnable;

    public CleanerExpandableAdapter adapter;

    /**
     * The same list object is passed to the adapter in onCreate, and changes made to it here are
     * followed by notifyDataSetChanged.
     */
    public final ArrayList<AppInfo> appInfos = new ArrayList<>();

    /**
     * Group index and child index within that group of the entry to drop when request 1025 returns
     * OK; only onActivityResult reads them.
     */
    public int appPosition;
    public int itemPosition;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the list untouched. Example: with
        // appPosition 2 and itemPosition 0, the first item of the third group is removed.
        if (requestCode == 1025 && resultCode == RESULT_OK) {
            appInfos.get(appPosition).getItems().remove(itemPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        adapter = new CleanerExpandableAdapter(this, appInfos, new ActivityRef(this));

        binding.listview.setAdapter(adapter);

        binding.progressbar.setVisibility(View.VISIBLE);

        AppStorageStatsHelper appStorageStatsHelper = new AppStorageStatsHelper(2);

        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 18);

        Thread thread = new Thread(new BackgroundRunnable(appStorageStatsHelper, 22, this, callbackDispatcher));
        // Minimum priority keeps this background work from competing with the main thread that
        // draws the list.
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        loadBannerAd(binding.adContainer, "YOUR_BANNER_AD_UNIT_ID");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

}
