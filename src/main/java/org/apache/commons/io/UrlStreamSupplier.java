/*
 * An IOSupplier that opens the held URL's stream; every selector makes the same call, so the
 * selector never changes the result.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.function.IOSupplier;

public final class UrlStreamSupplier implements IOSupplier {
    public final URL b;
    public final int a;

    public UrlStreamSupplier(URL url, int selector) {
        this.a = selector;
        this.b = url;
    }

    @Override
    public final Object get() throws IOException {
        int selector = this.a;
        URL url = this.b;
        switch (selector) {
            // Each call opens a new stream, which the caller owns and must close.
            case 0: return url.openStream();
            case 1: return url.openStream();
            case 2: return url.openStream();
            default: return url.openStream();
        }
    }
}
