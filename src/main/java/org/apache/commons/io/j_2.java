package org.apache.commons.io;

import java.util.function.IntFunction;

import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class j_2 implements IntFunction {
    public final int a;

    public j_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object apply(int arg) {
        switch (this.a) {
            case 0: return FileUtils.s(arg);
            case 1: return CompositeFileComparator.b(arg);
            default: return FileAlterationObserver.g(arg);
        }
    }
}
