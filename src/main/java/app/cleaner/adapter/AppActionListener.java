/*
 * Handles clicks on a row of the installed-apps list built by CleanerExpandableAdapter in its mode
 * 0, opening a system screen for the app at the stored group and child positions. The adapter sets
 * action 0 on the uninstall button and 1 on the row itself, and any value other than 0 takes the
 * settings path. Both paths reach the AppManagerActivity through the adapter's host, which must be
 * an ActivityRef. They read the ApplicationInfo from that activity's appInfos list, not from the
 * adapter's groups.
 */
package app.cleaner.adapter;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;

import com.lib.appmanager.activity.AppManagerActivity;
import com.lib.base.model.AppInfo;

import callback.ActivityRef;

public final class AppActionListener implements View.OnClickListener {
    public final int action;
    public final CleanerExpandableAdapter adapter;
    public final int groupPosition;
    public final int childPosition;

    public AppActionListener(CleanerExpandableAdapter adapter, int groupPosition, int childPosition, int action) {
        this.action = action;
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        int childPosition = this.childPosition;
        int groupPosition = this.groupPosition;
        CleanerExpandableAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                // Only this branch writes appPosition and itemPosition on the activity, and it
                // does so before launching. The RETURN_RESULT extra asks the uninstaller to report
                // its outcome, which reaches the activity under request code 1025.
                AppManagerActivity activity = (AppManagerActivity) ((ActivityRef) adapter.host).activity;
                activity.appPosition = groupPosition;
                activity.itemPosition = childPosition;
                ApplicationInfo appInfo = (ApplicationInfo) ((AppInfo) activity.appInfos.get(groupPosition)).getItems().get(childPosition);
                Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
                intent.setData(Uri.parse("package:" + appInfo.packageName));
                intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                activity.startActivityForResult(intent, 1025);
                break;
            default:
                AppManagerActivity hostActivity = (AppManagerActivity) ((ActivityRef) adapter.host).activity;
                // A null package name makes the click do nothing. Otherwise the details screen
                // opens with FLAG_ACTIVITY_CLEAR_TOP, and its result comes back under request code
                // 1029.
                if (((ApplicationInfo) ((AppInfo) hostActivity.appInfos.get(groupPosition)).getItems().get(childPosition)).packageName != null) {
                    Intent detailsIntent = new Intent();
                    detailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    detailsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    detailsIntent.setData(Uri.parse("package:" + ((ApplicationInfo) ((AppInfo) hostActivity.appInfos.get(groupPosition)).getItems().get(childPosition)).packageName));
                    hostActivity.startActivityForResult(detailsIntent, 1029);
                    break;
                }
                break;
        }
    }
}
