/*
 * An IOFunction that lists files under a directory with two filters: selector 0 returns matching
 * files only, and any other selector also includes the directories.
 */
package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOFunction;

public final class ListFilesFunction implements IOFunction {
    public final IOFileFilter b;
    public final IOFileFilter c;
    public final int a;

    public ListFilesFunction(IOFileFilter first, IOFileFilter second, int selector) {
        this.a = selector;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object apply(Object arg) {
        int selector = this.a;
        IOFileFilter first = this.b;
        IOFileFilter second = this.c;
        File file = (File) arg;
        switch (selector) {
            // FileUtils.listFiles reads first as the file filter and second as the filter for
            // which subdirectories to descend into; a null second means no recursion.
            case 0: return FileUtils.listFiles(file, first, second);
            default: return FileUtils.listFilesAndDirs(file, first, second);
        }
    }
}
