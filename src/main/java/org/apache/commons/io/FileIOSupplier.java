/*
 * An IOSupplier that does one I/O action on a file's path, picked by selector: a directory size as
 * BigInteger (0) or long (1), an opened input stream (2), or the size of any path as BigInteger
 * (3) or long (default).
 */
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.file.PathUtils;

import org.apache.commons.io.function.IOSupplier;

public final class FileIOSupplier implements IOSupplier {
    public final File b;
    public final int a;

    public FileIOSupplier(File file, int selector) {
        this.a = selector;
        this.b = file;
    }

    @Override
    public final Object get() throws IOException {
        int selector = this.a;
        File file = this.b;
        switch (selector) {
            case 0: return PathUtils.sizeOfDirectoryAsBigInteger(file.toPath());
            case 1: return PathUtils.sizeOfDirectory(file.toPath());
            // The stream opened here belongs to the caller, who must close it.
            case 2: return Files.newInputStream(file.toPath());
            case 3: return PathUtils.sizeOfAsBigInteger(file.toPath());
            default: return PathUtils.sizeOf(file.toPath());
        }
    }
}
