package com.lib.similar.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allatix.cellcleaner.databinding.ActivitySimilarPhotoBinding;
import com.lib.base.activity.BaseInterAdActivity;
import com.lib.base.model.DataModel;
import com.lib.similar.adapter.SimilarPhotoAdapter;

import java.util.ArrayList;

import antivirus.listener.NavigationClickListener;
import app.alvavel.DuplicateScanTask;
import callbacks.PermissionCallback;

/**
 * Finds groups of similar photos among the device's images and deletes the checked ones.
 */
public class SimilarPhotoActivity extends BaseInterAdActivity implements PermissionCallback {

    public ActivitySimilarPhotoBinding binding;
    /** The groups found (DataModel), newest first. */
    public final ArrayList listDataModel = new ArrayList();
    /** The rows on screen: each group (DataModel) followed by its photos (SimilarPhoto). */
    public final ArrayList cachedItems = new ArrayList();
    public long totalSize;
    public boolean isScanFinished;
    public SimilarPhotoAdapter adapter;
    public DuplicateScanTask scanTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimilarPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 13));
        adapter = new SimilarPhotoAdapter(cachedItems);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        checkStoragePermission(this);
    }

    @Override
    public void onGranted() {
        scanTask = new DuplicateScanTask(this);
        scanTask.execute(new String[0]);
    }

    @Override
    public void onDenied() {
        finish();
    }

    /** Replaces the progress by the groups, or by the empty text when there are none. */
    public final void updateEmptyState(boolean empty) {
        binding.llProgress.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        cachedItems.clear();
        for (Object group : listDataModel) {
            cachedItems.add(group);
            cachedItems.addAll(((DataModel) group).getListDuplicate());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        super.onBackPressed();
    }
}
