/*
 * One Consumer class serves five add-style callbacks, chosen by the selector fixed at
 * construction. Selectors 0 and 1 attach an IOException as suppressed to an exception. Selectors 2
 * and 3 add a file filter to an AND or an OR filter. Any other selector adds an observer to a
 * monitor.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class AddConsumer implements Consumer {
    public final int a;
    public final Object b;

    public AddConsumer(Object target, int selector) {
        this.a = selector;
        this.b = target;
    }

    @Override
    public final void accept(Object arg) {
        int selector = this.a;
        Object target = this.b;
        switch (selector) {
            case 0: ((Exception) target).addSuppressed((IOException) arg); return;
            case 1: ((IOException) target).addSuppressed((IOException) arg); return;
            case 2: ((AndFileFilter) target).addFileFilter((IOFileFilter) arg); return;
            case 3: ((OrFileFilter) target).addFileFilter((IOFileFilter) arg); return;
            // Every selector outside 0 to 3 lands here, so the target must then be a
            // FileAlterationMonitor or the cast throws ClassCastException.
            default: ((FileAlterationMonitor) target).addObserver((FileAlterationObserver) arg); return;
        }
    }
}
