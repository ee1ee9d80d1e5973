/*
 * Runs work captured by its creator, choosing the body by kind; any kind other than 22 throws.
 * Kind 22 reads the installed apps, splits them into two groups and orders each with the captured
 * comparator. It then stores a PendingTask on the activity and posts it to the activity's handler,
 * which hands the groups on to the screen.
 */
package android.support.v4.media;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.allatix.cellcleaner.R;
import com.lib.appmanager.activity.AppManagerActivity;
import com.lib.base.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.CallbackDispatcher;
import stats.AppStorageStatsHelper;
import task.PendingTask;

/** Merged background runnables with two captured values; kind picks which caller's body runs. */
public final class BackgroundRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    public BackgroundRunnable(Object first, int kind, Object second, Object third) {
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22: {
                // The installed packages, largest first, as user apps (type 0, which can be
                // uninstalled) and system apps (type 1); each title counts its apps. The groups
                // reach the screen on the UI thread through CallbackDispatcher 18.
                AppStorageStatsHelper comparator = (AppStorageStatsHelper) first;
                AppManagerActivity activity = (AppManagerActivity) second;
                CallbackDispatcher dispatcher = (CallbackDispatcher) third;
                AppInfo userApps = new AppInfo();
                userApps.setType(0);
                AppInfo systemApps = new AppInfo();
                systemApps.setType(1);
                List<ApplicationInfo> installed = activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                for (ApplicationInfo info : installed) {
                    // A clear FLAG_SYSTEM bit marks a user app. An updated system app keeps the
                    // bit set, so it is listed with the system apps.
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        userApps.getItems().add(info);
                    } else {
                        systemApps.getItems().add(info);
                    }
                }
                userApps.getItems().sort(comparator);
                systemApps.getItems().sort(comparator);
                // The total is a count of apps, not bytes; an empty group gets 0 and is still
                // added to the list.
                userApps.setTotal(userApps.getItems().size());
                systemApps.setTotal(systemApps.getItems().size());
                userApps.setTitle(activity.getString(R.string.user_apps));
                systemApps.setTitle(activity.getString(R.string.system_apps));
                List<AppInfo> groups = new ArrayList<>();
                groups.add(userApps);
                groups.add(systemApps);
                // The posted task is also kept in pendingRunnable, so the screen holds a reference
                // to the exact runnable on its handler.
                activity.pendingRunnable = new PendingTask(18, dispatcher, groups);
                activity.handler.post(activity.pendingRunnable);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
