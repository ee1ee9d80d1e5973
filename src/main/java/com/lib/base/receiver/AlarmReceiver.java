package com.lib.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lib.base.CellCleaner;

/**
 * Registered by ServiceManager for screen on / screen off / user present. While the screen is off
 * the toolbar's speed update is skipped; unlocking the phone offers the reminder when it is due.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public boolean screenOn = true;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            screenOn = false;
            return;
        }
        screenOn = true;
        if (Intent.ACTION_USER_PRESENT.equals(action) && CellCleaner.instance != null) {
            CellCleaner.instance.showNotificationIfDue();
        }
    }
}
