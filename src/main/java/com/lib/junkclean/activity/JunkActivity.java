/*
 * Shows the junk groups kept in the static groupItems list in an expandable list, adds up the
 * sizes of every checked child item, and shows that total with a unit. onCreate builds the sum in
 * junkSize, and updateTotalSize turns it into a number and a unit. The toolbar navigation and the
 * clean button both go to JunkClickListener with this activity. When request 1003 returns with
 * usage access granted, this screen opens JunkScanActivity and closes itself.
 */
package com.lib.junkclean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.cleaner.adapter.CleanerExpandableAdapter;

import com.allatix.cellcleaner.databinding.ActivityJunkBinding;
import com.lib.base.activity.BaseInterAdActivity;
import com.lib.base.model.ChildItem;
import com.lib.base.model.GroupItem;

import callback.JunkCleanerHost;

import java.text.DecimalFormat;
import java.util.ArrayList;

import junk.JunkClickListener;

public class JunkActivity extends BaseInterAdActivity {

    public ActivityJunkBinding binding;
    /**
     * Static, so its contents stay after this activity finishes and are read again by the next
     * onCreate.
     */
    public static ArrayList groupItems = new ArrayList();

    /**
     * While false, back only shows a toast instead of the ad-then-finish path.
     */
    public boolean isFirstPage = true;
    public CleanerExpandableAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJunkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(new JunkClickListener(this, 0));

        adapter = new CleanerExpandableAdapter(this, groupItems, new JunkCleanerHost(this));
        binding.listview.setAdapter(adapter);

        // With no groups, the total is reset to zero, so the header reads 0.0 MB.
        if (groupItems.size() == 0) {
            junkSize = 0;
            updateTotalSize();
            if (groupItems.size() != 0) {
                for (int i = 0; i < groupItems.size(); i++) {
                    if (binding.listview.isGroupExpanded(i)) {
                        binding.listview.collapseGroupAnimated(i);
                    } else {
                        binding.listview.expandGroupAnimated(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // Only checked children count: a group with a checked 2 MB child and an unchecked 3 MB
            // child adds 2 MB. junkSize is not reset in this branch, so the sum is added to
            // whatever it already holds.
            for (Object groupItem : groupItems) {
                for (ChildItem item : ((GroupItem) groupItem).getItems()) {
                    if (item.isCheck()) {
                        junkSize = junkSize + item.getCacheSize();
                    }
                }
            }
            updateTotalSize();
            adapter.notifyDataSetChanged();
        }
        binding.btnClean.setOnClickListener(new JunkClickListener(this, 1));


    }

    @Override
    public final void onBackPressed() {
        if (isFirstPage) {
            showInterAdThenFinish(false);
        } else {
            showCannotExitToast();
        }
    }

    /**
     * Picks the unit from the base-1024 logarithm of junkSize. For example, 1,572,864 bytes gives
     * log1024 ≈ 2.06, so digitGroups is 2 and the text shows 1.5 with unit MB. Zero or a negative
     * total shows 0.0 MB.
     */
    public final void updateTotalSize() {
        long bytes = junkSize;
        TextView textView = binding.totalCache;
        TextView tvType = binding.tvType;
        if (bytes <= 0) {
            if (textView != null) textView.setText(String.valueOf(0.0));
            if (tvType != null) tvType.setText("MB");
        } else {
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
            if (textView != null) {
                textView.setText(new DecimalFormat("#,##0.##").format(bytes / Math.pow(1024, digitGroups)));
            }

            if (tvType != null) {
                tvType.setText(units[digitGroups]);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1003 is handled, and the scan screen opens only once usage access is
        // granted; otherwise the user stays here.
        if (requestCode == 1003) {
            if (com.bumptech.glide.AppUtils.hasUsageAccess(JunkActivity.this)) {
                startActivity(new Intent(JunkActivity.this, JunkScanActivity.class));
                finish();
            }
        }
    }

}
