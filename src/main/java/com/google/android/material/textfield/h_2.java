package com.google.android.material.textfield;

import com.lib.base.model.AppProcess;
import com.lib.process.activity.AppProcessActivity;

import java.util.List;

import callback.ActivityRef;

/** Merged runnables posted to the UI thread; kind picks the body run on a and b. */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public h_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                // AppProcessLoadTask's result: the recent apps go into the screen's list.
                AppProcessActivity activity = (AppProcessActivity) ((ActivityRef) a).activity;
                activity.showProcesses((List<AppProcess>) b);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
