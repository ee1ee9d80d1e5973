package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.function.IOSupplier;

public final class e_2 implements IOSupplier {
    public final File b;
    public final int a;

    public e_2(File file, int selector) {
        this.a = selector;
        this.b = file;
    }

    @Override
    public final Object get() {
        int selector = this.a;
        File file = this.b;
        switch (selector) {
            case 0: return FileUtils.r(file);
            case 1: return FileUtils.q(file);
            case 2: return FileUtils.h(file);
            case 3: return FileUtils.j(file);
            default: return FileUtils.i(file);
        }
    }
}
