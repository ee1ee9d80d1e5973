package com.lib.base.model;

import android.graphics.drawable.Drawable;

import com.trustlook.sdk.data.AppInfo;

/** One antivirus result row: a scanned app, a file, or a privacy setting, with its icon. */
public class VirusChild {
    public static final int APP = 0;
    public static final int FOLDER = 1;
    public static final int PRIVACY = 2;

    private AppInfo appInfo;
    private int app;
    private Drawable icon;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /** APP, FOLDER or PRIVACY. */
    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
