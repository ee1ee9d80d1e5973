package org.apache.commons.io;

import java.util.function.Supplier;

import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.ReaderInputStream;

public final class o_2 implements Supplier {
    public final Object b;
    public final int a;

    public o_2(Object target, int selector) {
        this.a = selector;
        this.b = target;
    }

    @Override
    public final Object get() {
        int selector = this.a;
        Object target = this.b;
        switch (selector) {
            case 0: return IOCase.b((String) target);
            case 1: return CharSequenceInputStream.Builder.c((CharSequenceInputStream.Builder) target);
            default: return ReaderInputStream.Builder.b((ReaderInputStream.Builder) target);
        }
    }
}
