/*
 * A Predicate that tests a name against the held text. Selector 0 checks exact equality and
 * selector 1 an IOCase's name. Selector 2 checks a file-system provider's scheme, ignoring case.
 * Any other selector does a wildcard match.
 */
package org.apache.commons.io;

import java.nio.file.spi.FileSystemProvider;
import java.util.function.Predicate;

public final class NameMatchPredicate implements Predicate {
    public final String b;
    public final int a;

    public NameMatchPredicate(String text, int selector) {
        this.a = selector;
        this.b = text;
    }

    @Override
    public final boolean test(Object arg) {
        int selector = this.a;
        String text = this.b;
        switch (selector) {
            // text comes first in equals, so a null arg gives false, while a null text throws.
            case 0: return text.equals((String) arg);
            case 1: return ((IOCase) arg).getName().equals(text);
            case 2: return ((FileSystemProvider) arg).getScheme().equalsIgnoreCase(text);
            // text is the name and arg the wildcard pattern; e.g. text "a.txt" with arg "*.txt" is
            // true.
            default: return FilenameUtils.wildcardMatch(text, (String) arg);
        }
    }
}
