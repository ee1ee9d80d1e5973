/*
 * Tests a character code either against a FileSystem's illegal file-name characters (selector 0)
 * or for membership in a set (any other selector).
 */
package org.apache.commons.io;

import java.util.Set;
import java.util.function.IntPredicate;

public final class CharPredicate implements IntPredicate {
    public final int a;
    public final Object b;

    public CharPredicate(Object target, int selector) {
        this.a = selector;
        this.b = target;
    }

    @Override
    public final boolean test(int value) {
        int selector = this.a;
        Object target = this.b;
        switch (selector) {
            // The illegal characters become a String so that indexOf(int) can search them by code
            // point; a result of 0 or more means the character is illegal.
            case 0: return String.valueOf(((FileSystem) target).getIllegalFileNameChars()).indexOf(value) >= 0;
            // The value is boxed as an Integer, so the set must hold Integer codes for contains to
            // find a match.
            default: return ((Set) target).contains(value);
        }
    }
}
