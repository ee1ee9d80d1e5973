/*
 * A Consumer that closes its argument without throwing (selectors 0 and 1), or makes a file
 * observer check for changes and notify its listeners (any other selector).
 */
package org.apache.commons.io;

import java.io.Closeable;
import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationObserver;

public final class QuietConsumer implements Consumer {
    public final int a;

    public QuietConsumer(int selector) {
        this.a = selector;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.a) {
            // closeQuietly swallows the IOException, so a failed close goes unreported.
            case 0: IOUtils.closeQuietly((Closeable) arg); return;
            case 1: IOUtils.closeQuietly((Closeable) arg); return;
            default: ((FileAlterationObserver) arg).checkAndNotify(); return;
        }
    }
}
