/*
 * Background work that launches ServiceManager as a foreground service and reports success at
 * once, without waiting for the service to start.
 */
package com.lib.base.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lib.base.services.ServiceManager;

/**
 * Worker that only asks ContextCompat to launch ServiceManager as a foreground service.
 */
public class OnceWork extends Worker {

    public OnceWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Intent service = new Intent(getApplicationContext(), ServiceManager.class);
        // ContextCompat uses startForegroundService on newer platforms and startService on older
        // ones. The service must call startForeground soon after it starts.
        ContextCompat.startForegroundService(getApplicationContext(), service);
        return ListenableWorker.Result.success();
    }
}
