package stats;

import android.content.pm.ApplicationInfo;

import java.io.File;
import java.util.Comparator;

/** Merged comparators of installed apps; kind 2 puts the largest package file first. */
public final class AppStorageStatsHelper implements Comparator<ApplicationInfo> {
    public final int kind;

    public AppStorageStatsHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(ApplicationInfo first, ApplicationInfo second) {
        switch (kind) {
            case 2:
                // The arguments are swapped for descending order, so a 5 MB package sorts before a
                // 2 MB one.
                return Long.compare(sizeOf(second), sizeOf(first));
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /** The size the app manager shows: the length of the package file, 0 when unknown. */
    public static long sizeOf(ApplicationInfo info) {
        // File.length also gives 0 when the file is missing or unreadable.
        return info.publicSourceDir == null ? 0L : new File(info.publicSourceDir).length();
    }
}
