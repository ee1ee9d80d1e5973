/*
 * Declares a broadcast receiver whose onReceive does nothing with the broadcasts it is given.
 */
package com.lib.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
