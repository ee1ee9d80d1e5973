package app.media;

import android.media.ExifInterface;

import java.io.IOException;

/** Reads the EXIF tags of an image file (android.media.ExifInterface does the parsing). */
public final class ExifReader {
    public final ExifInterface exif;

    /**
     * Throws IOException when the file at path cannot be read.
     */
    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    /**
     * Returns null for a tag the image does not carry.
     */
    public String getAttribute(String tag) {
        return exif.getAttribute(tag);
    }
}
