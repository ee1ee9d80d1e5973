package com.lib.base.model;

import java.util.Locale;

/** File kinds by extension; the values are the positions of the "file_type" array (0 = all). */
public final class FileType {
    public static final int IMAGE = 1, VIDEO = 2, AUDIO = 3, DOCUMENT = 4, APK = 5, OTHER = 6;

    public static int getType(String path) {
        String name = path.toLowerCase(Locale.ROOT);
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": case "heic":
                return IMAGE;
            case "mp4": case "mkv": case "avi": case "3gp": case "mov": case "webm":
                return VIDEO;
            case "mp3": case "wav": case "ogg": case "m4a": case "aac": case "flac": case "amr":
                return AUDIO;
            case "pdf": case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx": case "txt":
                return DOCUMENT;
            case "apk":
                return APK;
            default:
                return OTHER;
        }
    }
}
