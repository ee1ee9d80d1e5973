package org.apache.commons.io;

import java.util.Set;
import java.util.function.IntPredicate;

import org.apache.commons.io.input.CharacterSetFilterReader;

public final class b_2 implements IntPredicate {
    public final int a;
    public final Object b;

    public b_2(Object target, int selector) {
        this.a = selector;
        this.b = target;
    }

    @Override
    public final boolean test(int value) {
        int selector = this.a;
        Object target = this.b;
        switch (selector) {
            case 0: return FileSystem.b((FileSystem) target, value);
            default: return CharacterSetFilterReader.e((Set) target, value);
        }
    }
}
