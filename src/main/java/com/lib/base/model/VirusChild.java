package com.lib.base.model;

import android.graphics.drawable.Drawable;

import com.trustlook.sdk.data.AppInfo;

/** One antivirus result row: a scanned app, a file, or a privacy setting, with its icon. */
public class VirusChild {
    public static final int APP = 0;
    public static final int FOLDER = 1;
    public static final int PRIVACY = 2;

    private AppInfo appInfo;
    private int type;
    private Drawable icon;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /** APP, FOLDER or PRIVACY. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
