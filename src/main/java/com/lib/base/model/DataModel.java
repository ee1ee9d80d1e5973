package com.lib.base.model;

import java.util.ArrayList;

/** One group of similar photos: its title and its photos (SimilarPhoto). */
public class DataModel {
    public String titleGroup;
    public ArrayList listDuplicate = new ArrayList();

    public String getTitleGroup() {
        return titleGroup;
    }

    public void setTitleGroup(String titleGroup) {
        this.titleGroup = titleGroup;
    }

    public ArrayList getListDuplicate() {
        return listDuplicate;
    }

    public void setListDuplicate(ArrayList listDuplicate) {
        this.listDuplicate = listDuplicate;
    }
}
