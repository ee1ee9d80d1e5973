package com.lib.base.model;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/** One app-manager group: a title, its apps and their count. */
public class AppInfo {
    private String title;
    private long total;
    /** 0 user apps (offered uninstall), 1 system apps. */
    private int type;
    private List<ApplicationInfo> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ApplicationInfo> getItems() {
        return items;
    }

    public void setItems(List<ApplicationInfo> items) {
        this.items = items;
    }
}
