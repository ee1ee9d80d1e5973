/*
 * An IOConsumer that runs one action on its argument, chosen by selector. The actions are:
 * schedule or force file deletion, close through IOUtils, delete a path, tell an observer that the
 * stream finished or closed, or close or flush a writer.
 */
package org.apache.commons.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

public final class IOActionConsumer implements IOConsumer {
    public final int a;

    public IOActionConsumer(int selector) {
        this.a = selector;
    }

    @Override
    public final void accept(Object arg) throws IOException {
        int selector = this.a;
        switch (selector) {
            case 0: FileUtils.forceDeleteOnExit((File) arg); return;
            case 1: FileUtils.forceDelete((File) arg); return;
            // IOUtils.close passes a close failure on as an IOException, unlike the quiet close in
            // QuietConsumer.
            case 2: IOUtils.close((Closeable) arg); return;
            // Selector 3 ignores its argument and always throws; %,d groups the int limit by the
            // default locale, e.g. 2,147,483,647 where commas separate thousands.
            case 3: throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
            case 4: Files.delete((Path) arg); return;
            case 5: ((ObservableInputStream.Observer) arg).finished(); return;
            case 6: ((ObservableInputStream.Observer) arg).closed(); return;
            case 7: ((Writer) arg).close(); return;
            default: ((Writer) arg).flush(); return;
        }
    }
}
