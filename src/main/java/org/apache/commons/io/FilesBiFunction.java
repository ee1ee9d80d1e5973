/*
 * One IOBiFunction class stands in for many two-argument java.nio.file.Files calls, picked by the
 * selector fixed at construction. The first argument is mostly the Path acted on, and the second
 * is the option, attribute, filter or target that call needs. Results come back as Object, so the
 * caller casts them to the type its selector yields. Casts run only in the case taken, so wrong
 * argument types fail with ClassCastException at call time, not at construction.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.UserPrincipal;
import java.util.Set;

import org.apache.commons.io.function.IOBiFunction;

public final class FilesBiFunction implements IOBiFunction {
    public final int a;

    public FilesBiFunction(int selector) {
        this.a = selector;
    }

    @Override
    public final Object apply(Object first, Object second) throws IOException {
        int selector = this.a;
        switch (selector) {
            // Selector 0 ignores both arguments and always answers CONTINUE, so a file walk using
            // it never stops or skips.
            case 0: return FileVisitResult.CONTINUE;
            case 1: return Files.setOwner((Path) first, (UserPrincipal) second);
            // The array-typed seconds (attributes, open options, link options) are passed straight
            // to the varargs Files methods, so they must be arrays, possibly empty.
            case 2: return Files.createDirectory((Path) first, (FileAttribute[]) second);
            case 3: return Files.newOutputStream((Path) first, (OpenOption[]) second);
            case 4: return Files.walkFileTree((Path) first, (FileVisitor) second);
            case 5: return Files.createDirectories((Path) first, (FileAttribute[]) second);
            case 6: return Files.createLink((Path) first, (Path) second);
            case 7: return Files.copy((Path) first, (OutputStream) second);
            case 8: return Files.newBufferedReader((Path) first, (Charset) second);
            case 9: return Files.newDirectoryStream((Path) first, (DirectoryStream.Filter) second);
            case 10: return Files.getPosixFilePermissions((Path) first, (LinkOption[]) second);
            // Selector 11 filters by a glob string and selector 9 by a filter object; both return
            // a DirectoryStream that the caller must close.
            case 11: return Files.newDirectoryStream((Path) first, (String) second);
            case 12: return Files.setLastModifiedTime((Path) first, (FileTime) second);
            case 13: return Files.getOwner((Path) first, (LinkOption[]) second);
            case 14: return Files.readAllLines((Path) first, (Charset) second);
            // Files.lines here and Files.walk in selector 20 return lazily filled streams that
            // hold open handles, so callers must close them.
            case 15: return Files.lines((Path) first, (Charset) second);
            case 16: return Files.newByteChannel((Path) first, (OpenOption[]) second);
            case 17: return Files.setPosixFilePermissions((Path) first, (Set) second);
            case 18: return Files.createFile((Path) first, (FileAttribute[]) second);
            case 19: return Files.newInputStream((Path) first, (OpenOption[]) second);
            case 20: return Files.walk((Path) first, (FileVisitOption[]) second);
            // This is the one case where first is a String, the name prefix of the new temp
            // directory.
            case 21: return Files.createTempDirectory((String) first, (FileAttribute[]) second);
            case 22: return Files.isSameFile((Path) first, (Path) second);
            case 23: return Files.getLastModifiedTime((Path) first, (LinkOption[]) second);
            // Every selector above 23 ends here and opens a buffered writer.
            default: return Files.newBufferedWriter((Path) first, (OpenOption[]) second);
        }
    }
}
