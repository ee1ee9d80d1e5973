package com.lib.base.model;

/** One photo of a similar group; every photo but the group's first starts checked for deletion. */
public class SimilarPhoto {
    public String file;
    public int typeFile;
    public boolean checked = true;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getTypeFile() {
        return typeFile;
    }

    public void setTypeFile(int typeFile) {
        this.typeFile = typeFile;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
