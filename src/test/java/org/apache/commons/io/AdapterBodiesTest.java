/*
 * Exercises small commons-io adapter classes on real files in a temporary folder. Each class picks
 * its behaviour from an int given to its constructor. The tests cover listing files by suffix or
 * filter, and summing sizes or opening streams. They also check name matching and comparing
 * modification times. The rest covers deleting and closing, and the exceptions or messages
 * returned for bad input.
 */
package org.apache.commons.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AdapterBodiesTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Parent folders are created for nested paths, and the modification time is set after writing
     * so the time tests compare fixed millisecond values.
     */
    private File file(String path, String text, long modified) throws IOException {
        File file = new File(temp.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        file.setLastModified(modified);
        return file;
    }

    /**
     * Names are sorted, so the order of the file walk does not matter.
     */
    private static List<String> names(Stream<File> files) {
        return files.map(File::getName).sorted().collect(Collectors.toList());
    }

    @Test
    public void listingBySuffixAndByFilter() throws Exception {
        File root = temp.getRoot();
        file("a.txt", "a", 1000L);
        file("sub/b.txt", "bb", 1000L);
        file("sub/c.log", "ccc", 1000L);

        // With recursion, b.txt inside sub is found; without it, only the top-level a.txt is
        // found.
        assertEquals(List.of("a.txt", "b.txt"), names((Stream<File>) new StreamFilesSupplier(root, 0, new String[] {"txt"}, true).get()));
        assertEquals(List.of("a.txt"), names((Stream<File>) new StreamFilesSupplier(root, 1, new String[] {"txt"}, false).get()));
        // Kind 0 returns only files passing the suffix filter, here c.log, while directories are
        // still walked.
        Collection<File> logs = (Collection<File>) new ListFilesFunction(FileFilterUtils.suffixFileFilter(".log"), TrueFileFilter.INSTANCE, 0).apply(root);
        assertEquals(List.of("c.log"), names(logs.stream()));
        // Kind 1 also returns directories, which is why "sub" appears.
        Collection<File> all = (Collection<File>) new ListFilesFunction(TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE, 1).apply(root);
        assertTrue(names(all.stream()).containsAll(List.of("a.txt", "b.txt", "c.log", "sub")));

        // Kind 1 on the folder gives 6, the sum 1 + 2 + 3 of the three files; kind 4 on c.log
        // gives its own length, 3.
        assertEquals(6L, new FileIOSupplier(root, 1).get());
        assertEquals(3L, new FileIOSupplier(new File(root, "sub/c.log"), 4).get());
        // Kind 2 opens the file for reading, and try-with-resources closes it.
        try (InputStream in = (InputStream) new FileIOSupplier(new File(root, "a.txt"), 2).get()) {
            assertEquals('a', in.read());
        }
        assertThrows(NoSuchFileException.class, () -> new FileIOSupplier(new File(root, "missing"), 1).get());
        // '?' is a reserved file-name character on Windows, while 'a' is allowed.
        assertTrue(new CharPredicate(FileSystem.WINDOWS, 0).test('?'));
        assertFalse(new CharPredicate(FileSystem.WINDOWS, 0).test('a'));
        // The constructor takes the name and test takes the wildcard pattern.
        assertTrue(new NameMatchPredicate("x.txt", 9).test("*.txt"));
        assertFalse(new NameMatchPredicate("x.log", 9).test("*.txt"));
    }

    @Test
    public void newerAndOlder() throws Exception {
        File old = file("old.txt", "o", 1_000_000L);
        File recent = file("new.txt", "n", 5_000_000L);

        // recent at 5,000,000 ms is after old at 1,000,000 ms; kind 0 answers true and kind 1
        // false.
        assertEquals(true, new FileCompareSupplier(recent, old, 0).get());
        assertEquals(false, new FileCompareSupplier(recent, old, 1).get());
        // old at 1,000,000 is before 2,000,000, so kind 1 answers true and kind 0 false; the
        // Instant checks put recent after 2,000,000.
        assertEquals(true, new TimeCompareSupplier(old, 2_000_000L, 1).get());
        assertEquals(false, new TimeCompareSupplier(old, 2_000_000L, 0).get());
        assertEquals(true, new InstantCompareSupplier(recent, Instant.ofEpochMilli(2_000_000L), 1).get());
        assertEquals(false, new InstantCompareSupplier(recent, Instant.ofEpochMilli(2_000_000L), 0).get());
    }

    @Test
    public void deletionAndClosing() throws Exception {
        File one = file("one.txt", "1", 1000L);
        File dir = file("dir/two.txt", "2", 1000L).getParentFile();

        // Kind 1 removes a plain file and also a directory that still holds a file.
        new IOActionConsumer(1).accept(one);
        new IOActionConsumer(1).accept(dir);
        assertFalse(one.exists() || dir.exists());
        File three = file("three.txt", "3", 1000L);
        // Kind 4 takes a Path rather than a File.
        new IOActionConsumer(4).accept(three.toPath());
        assertFalse(three.exists());

        boolean[] closed = new boolean[1];
        // Kind 2 closes the given Closeable.
        new IOActionConsumer(2).accept((Closeable) () -> closed[0] = true);
        assertTrue(closed[0]);
        // The IOException is swallowed, so the test passes only if nothing escapes.
        new QuietConsumer(0).accept((Closeable) () -> {
            throw new IOException("quietly ignored");
        });
    }

    @Test
    public void errorPaths() {
        File missing = new File(temp.getRoot(), "missing.txt");
        // Deleting a missing file gives FileNotFoundException through a File but
        // NoSuchFileException through a Path.
        assertThrows(FileNotFoundException.class, () -> new IOActionConsumer(1).accept(missing));
        assertThrows(NoSuchFileException.class, () -> new IOActionConsumer(4).accept(missing.toPath()));
        assertThrows(NoSuchFileException.class, () -> new FileCompareSupplier(temp.getRoot(), missing, 0).get());
        assertThrows(IllegalArgumentException.class, () -> new IOActionConsumer(3).accept(null));
        // These suppliers return their exceptions rather than throw them, so only the messages are
        // checked.
        assertEquals("Illegal IOCase name: nope", ((Exception) new ExceptionOrEncoderSupplier("nope", 0).get()).getMessage());
        assertEquals("Broken input stream", ((IOException) new DefaultsSupplier(5).get()).getMessage());
        assertEquals("Broken writer", ((IOException) new DefaultsSupplier(9).get()).getMessage());
        // Kind 0 builds a String array of the given length, filled with nulls.
        assertArrayEquals(new String[3], (String[]) new ArrayFactory(0).apply(3));
    }
}
