/*
 * Background work that asks the CellCleaner.instance singleton to show its notification if one is
 * due, then schedule the next one-time run. Each run therefore queues its successor, and the work
 * always reports success with empty output.
 */
package com.lib.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lib.base.CellCleaner;

public class OneTimeWorker extends Worker {
    public OneTimeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        CellCleaner.instance.showNotificationIfDue();
        CellCleaner.instance.scheduleOneTimeWork();
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }
}
