package com.lib.base.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lib.base.services.ServiceManager;

import contextutil.ServiceStarter;

/**
 * Worker that only asks ServiceStarter to launch ServiceManager as a foreground service.
 */
public class OnceWork extends Worker {

    public OnceWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Intent service = new Intent(getApplicationContext(), ServiceManager.class);
        ServiceStarter.startForegroundService(getApplicationContext(), service);
        return ListenableWorker.Result.success();
    }
}
