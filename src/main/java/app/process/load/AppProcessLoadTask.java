/*
 * Builds, on a background thread, a list of apps launched during the last day of usage events,
 * then hands it to the AppProcessActivity. doInBackground reads the events once, splitting them
 * into runs of consecutive events from one package and recording launch events per package. It
 * then joins both results with PackageManager data into AppProcess objects. onPostExecute passes
 * the list and host to a UiRunnable on the activity's UI thread. context must be set before
 * execute; host may stay null, in which case the result is dropped.
 */
package app.process.load;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.google.android.material.textfield.UiRunnable;
import com.lib.base.model.AppProcess;
import com.lib.process.activity.AppProcessActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import callback.ActivityRef;

public final class AppProcessLoadTask extends AsyncTask {
    /**
     * Read only in doInBackground, which dereferences it on its first line.
     */
    public Context context;
    public ActivityRef host;

    @Override
    public final Object doInBackground(Object[] args) {
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        HashMap launchEvents = new HashMap();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Calendar instance = Calendar.getInstance();
        // The query covers the 24 hours up to now.
        instance.add(Calendar.DAY_OF_MONTH, -1);
        // A null result skips the loop and leaves both maps empty.
        UsageEvents queryEvents = usageStatsManager.queryEvents(instance.getTimeInMillis(), System.currentTimeMillis());
        LinkedList sessions = new LinkedList();
        UsageEvents.Event previousEvent = null;
        while (queryEvents != null) {
            if (!queryEvents.hasNextEvent()) {
                break;
            }
            // A new Event is allocated on each step because each one is kept in the lists below.
            UsageEvents.Event currentEvent = new UsageEvents.Event();
            // Events of types 23 and 11 are dropped first, so they neither split runs nor become
            // the previous event. An event that getNextEvent fails to fill is skipped the same
            // way.
            if (queryEvents.getNextEvent(currentEvent) && currentEvent.getEventType() != 23 && currentEvent.getEventType() != 11) {
                // Consecutive events from the same package share one run, and a change of package
                // starts a new one. For example, packages A, A, B, A give the runs [A, A], [B],
                // [A].
                if (sessions.isEmpty() || !Objects.equals(((UsageEvents.Event) ((LinkedList) sessions.getLast()).getLast()).getPackageName(), currentEvent.getPackageName())) {
                    LinkedList session = new LinkedList();
                    session.addLast(currentEvent);
                    sessions.addLast(session);
                } else {
                    ((LinkedList) sessions.getLast()).addLast(currentEvent);
                }
                // A launch is a type 1 event that is either the first kept event or follows a type
                // 2 event of another package. For example, B type 2 then A type 1 records a launch
                // of A, while A type 2 then A type 1 records nothing.
                if ((previousEvent == null || !Objects.equals(previousEvent.getPackageName(), currentEvent.getPackageName())) && ((previousEvent == null || previousEvent.getEventType() == 2) && currentEvent.getEventType() == 1)) {
                    List list = (List) launchEvents.get(currentEvent.getPackageName());
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(currentEvent);
                    launchEvents.put(currentEvent.getPackageName(), list);
                }
                previousEvent = currentEvent;
            }
        }
        HashMap sessionCounts = new HashMap();
        Iterator it = sessions.iterator();
        while (it.hasNext()) {
            LinkedList session = (LinkedList) it.next();
            // Only runs with at least two events count, and each adds one to the count of its
            // first event's package.
            if (session.size() >= 2) {
                if (!session.isEmpty()) {
                    Iterator eventIterator = session.iterator();
                    while (eventIterator.hasNext() && ((UsageEvents.Event) eventIterator.next()).getEventType() != 1) {
                    }
                }
                String packageName = ((UsageEvents.Event) session.getFirst()).getPackageName();
                Integer num = (Integer) sessionCounts.get(packageName);
                if (num == null) {
                    sessionCounts.put(packageName, 1);
                } else {
                    sessionCounts.put(packageName, Integer.valueOf(num.intValue() + 1));
                }
            }
        }
        ArrayList processes = new ArrayList();
        // The app's own package is removed. Only packages with at least one recorded launch become
        // entries, so a package with runs but no launch is left out. HashMap order leaves the
        // result order unspecified.
        launchEvents.remove(context.getPackageName());
        for (Map.Entry entry : (java.util.Set<Map.Entry>) launchEvents.entrySet()) {
            String packageName = (String) entry.getKey();
            int launchCount = ((List) entry.getValue()).size();
            // For example, a package launched 3 times with 2 counted runs gets launchCount 3 and
            // sessionCount 2; with no run of two events it gets 0.
            int sessionCount = sessionCounts.containsKey(packageName) ? ((Integer) sessionCounts.get(packageName)).intValue() : 0;
            Drawable drawable = null;
            boolean isSystem = false;
            String label = "";
            boolean isActive = false;
            try {
                // If the package is no longer installed, the entry is still added, with an empty
                // label, no icon and both flags false.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                label = packageManager.getApplicationLabel(applicationInfo).toString();
                // Active means not in the stopped state.
                isSystem = (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
                drawable = packageManager.getApplicationIcon(applicationInfo);
                if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                    isActive = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            AppProcess appProcess = new AppProcess(launchCount, sessionCount, label, packageName);
            appProcess.setActive(isActive);
            appProcess.setIcon(drawable);
            appProcess.setSystem(isSystem);
            processes.add(appProcess);
        }
        return processes;
    }

    @Override
    public final void onPostExecute(Object result) {
        ArrayList<AppProcess> list = (ArrayList) result;
        super.onPostExecute(list);
        ActivityRef activityRef = this.host;
        // onPostExecute already runs on the UI thread, so runOnUiThread runs the runnable at once.
        if (activityRef != null) {
            ((AppProcessActivity) activityRef.activity).runOnUiThread(new UiRunnable(5, activityRef, list));
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate((Integer[]) values);
    }
}
