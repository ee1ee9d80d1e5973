package com.lib.base.model;

import java.util.ArrayList;
import java.util.List;

/** One junk group: a title, its children, their total size and the group check box. */
public class GroupItem {
    private String title;
    private long total;
    private boolean isCheck;
    /** 0 file group, 1 app-cache group (needs usage access). */
    private int type;
    private List<ChildItem> items = new ArrayList<>();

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

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ChildItem> getItems() {
        return items;
    }

    public void setItems(List<ChildItem> items) {
        this.items = items;
    }

    public boolean isItemNull() {
        return items == null || items.isEmpty();
    }
}
