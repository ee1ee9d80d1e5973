package com.lib.base.model;

import android.graphics.drawable.Drawable;

/** An app used recently: its launches and sessions in the last day, label, icon and state. */
public final class AppProcess {
    private final int launchCount;
    private final int sessionCount;
    private final String label;
    private final String packageName;
    private boolean active;
    private boolean system;
    private Drawable icon;

    public AppProcess(int launchCount, int sessionCount, String label, String packageName) {
        this.launchCount = launchCount;
        this.sessionCount = sessionCount;
        this.label = label;
        this.packageName = packageName;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
