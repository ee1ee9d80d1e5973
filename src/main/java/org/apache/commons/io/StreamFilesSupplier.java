/*
 * Serves two unrelated interfaces through shared fields. As an IOSupplier it streams the files
 * under a directory. As a SuccessContinuation it finishes a Remote Config cache write. Fields b
 * and d hold the directory and the extension array for the first use, or the cache client and the
 * config container for the second; c is the recursion flag or the flag handed to onWritten.
 */
package org.apache.commons.io;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.function.IOSupplier;

public final class StreamFilesSupplier implements IOSupplier, SuccessContinuation {
    public final Object b;
    public final Object d;
    public final boolean c;
    public final int a;

    public StreamFilesSupplier(Object file, int selector, Object args, boolean flag) {
        this.a = selector;
        this.b = file;
        this.c = flag;
        this.d = args;
    }

    @Override
    public final Object get() throws IOException {
        int selector = this.a;
        Object args = this.d;
        boolean flag = this.c;
        Object file = this.b;
        // This cast runs before the switch, so d must be a String[] or null whenever get is
        // called.
        String[] strings = (String[]) args;
        switch (selector) {
            case 0: return FileUtils.streamFiles((File) file, flag, strings);
            default: return FileUtils.streamFiles((File) file, flag, strings);
        }
    }

    @Override
    public final Task then(Object arg) {
        // then ignores the selector and reads b and d as the cache client and the container, so an
        // instance built for get fails here with ClassCastException.
        ConfigCacheClient client = (ConfigCacheClient) this.b;
        ConfigContainer container = (ConfigContainer) this.d;
        Void result = (Void) arg;
        return ConfigCacheClient.onWritten(client, this.c, container, result);
    }
}
