package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.function.IOSupplier;

public final class h_2 implements IOSupplier {
    public final File b;
    public final File c;
    public final int a;

    public h_2(File file, File otherFile, int selector) {
        this.a = selector;
        this.b = file;
        this.c = otherFile;
    }

    @Override
    public final Object get() {
        int selector = this.a;
        File otherFile = this.c;
        File file = this.b;
        switch (selector) {
            case 0: return FileUtils.a(file, otherFile);
            default: return FileUtils.b(file, otherFile);
        }
    }
}
