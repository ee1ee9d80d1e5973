package com.google.android.material.textfield;

import com.lib.base.model.AppProcess;
import com.lib.process.activity.AppProcessActivity;

import java.util.List;

import callback.ActivityRef;

/** Merged runnables posted to the UI thread; kind picks the body run on first and second. */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public UiRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Only kind 5 has a body; any other kind throws when the runnable runs.
        switch (kind) {
            case 5: {
                // AppProcessLoadTask's result: the recent apps go into the screen's list.
                AppProcessActivity activity = (AppProcessActivity) ((ActivityRef) first).activity;
                // The list cast is unchecked; a second of another type throws ClassCastException
                // here.
                activity.showProcesses((List<AppProcess>) second);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
