/*
 * Routes a click to one of several screens or dialogs, chosen by the action number stored with the
 * target. Most actions cast the target to a fixed type and then finish it, dismiss it or call
 * onBackPressed. Any unlisted number treats the target as the similar-photo screen. Action 7 opens
 * the usage access settings from a junk cleaner list, and action 10 toggles the main screen's
 * drawer. The target's runtime type must match its action, or the cast throws ClassCastException.
 */
package antivirus.listener;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lib.antivirus.ui.activity.AntivirusPrepareActivity;
import com.lib.appmanager.activity.AppManagerActivity;
import com.lib.base.activity.PerNoticeActivity;
import com.lib.base.activity.ResultActivity;
import com.lib.bat.activity.BatActivity;
import com.lib.emptyfile.activity.EmptySettingActivity;
import com.lib.junkclean.activity.JunkActivity;
import com.lib.largefile.activity.FileScanActivity;
import com.lib.largefile.activity.LargeFileResultActivity;
import com.lib.main.activity.MainActivity;
import com.lib.privacy.PrivacyActivity;
import com.lib.process.activity.AppProcessNoticeActivity;
import com.lib.similar.activity.SimilarPhotoActivity;

import app.cleaner.adapter.CleanerExpandableAdapter;
import ui.InfoDialog;
import callback.JunkCleanerHost;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavigationClickListener(Object target, int type) {
        this.action = type;
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        int action = this.action;
        Object target = this.target;
        switch(action) {
            case 0: {
                ((AntivirusPrepareActivity)target).onBackPressed();
                return;
            }
            case 1: {
                ((AppManagerActivity)target).onBackPressed();
                return;
            }
            case 2: {
                ((PerNoticeActivity)target).finish();
                return;
            }
            case 3: {
                ((ResultActivity)target).finish();
                return;
            }
            case 4: {
                ((InfoDialog)target).dismiss();
                return;
            }
            case 5: {
                ((BatActivity)target).onBackPressed();
                return;
            }
            case 6: {
                ((EmptySettingActivity)target).finish();
                return;
            }
            case 7: {
                // Type 7 acts only when the adapter has a host and hasUsageAccess is false for the
                // activity; it then opens usage access settings for this package.
                JunkCleanerHost host = (JunkCleanerHost)((CleanerExpandableAdapter)target).host;
                // Without a host the click does nothing.
                if(host != null) {
                    // The host's activity is cast to JunkActivity, so the host must belong to that
                    // screen.
                    JunkActivity junkActivity = (JunkActivity)host.activity;
                    if(!com.bumptech.glide.AppUtils.hasUsageAccess(junkActivity)) {
                        try {
                            // The package: URI points the settings screen at this app's own entry.
                            Uri uri = Uri.parse(("package:" + junkActivity.getPackageName()));
                            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS", uri);
                            // The explicit settings component is tried first. If resolveActivity
                            // finds no match for it, the plain action with the same URI is started
                            // instead, with the same request code.
                            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AppUsageAccessSettingsActivity"));
                            if(junkActivity.getPackageManager().resolveActivity(intent, 0x10000) != null) {
                                junkActivity.startActivityForResult(intent, 1003);
                            }
                            else {
                                junkActivity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS", uri), 1003);
                            }
                        }
                        catch(Exception e) {
                            // Any exception while building or starting the intents falls back to
                            // the generic settings action with no URI, still under request code
                            // 1003.
                            junkActivity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 1003);
                        }

                        // A Handler made with no arguments uses the current thread's Looper. Click
                        // callbacks run on the main thread, which has one, so the runnable fires
                        // there 300 ms later.
                        new Handler().postDelayed(new androidx.activity.AppRunnable(junkActivity, 26), 300L);
                    }
                }

                return;
            }
            case 8: {
                ((FileScanActivity)target).finish();
                return;
            }
            case 9: {
                ((LargeFileResultActivity)target).onBackPressed();
                return;
            }
            case 10: {
                MainActivity activity = (MainActivity)target;
                // Closes the drawer at START gravity when it is open, otherwise opens it;
                // a missing START drawer makes openDrawer throw IllegalArgumentException.
                if(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    // closeDrawers closes every open drawer, not only the START one.
                    activity.binding.drawerLayout.closeDrawers();
                    return;
                }

                DrawerLayout drawerLayout = activity.binding.drawerLayout;
                drawerLayout.openDrawer(GravityCompat.START);
                return;
            }
            case 11: {
                ((PrivacyActivity)target).finish();
                return;
            }
            case 12: {
                ((AppProcessNoticeActivity)target).finish();
                return;
            }
            default: {
                ((SimilarPhotoActivity)target).onBackPressed();
            }
        }
    }
}
