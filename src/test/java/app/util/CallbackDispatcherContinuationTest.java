/*
 * Exercises CallbackDispatcher, which takes a payload and an int mode and can serve as a task
 * continuation or be called through get and apply. Each case builds a payload and calls the
 * dispatcher the way that mode is used. It then checks the effect on the payload or the value
 * returned.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.input.SequenceReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallbackDispatcherContinuationTest {
    /**
     * Continuations run on the calling thread, so their effects are visible as soon as
     * continueWith returns.
     */
    private final Executor direct = Runnable::run;

    @Test
    public void continuationsRunTheirWorkThenPassResultsOn() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // Mode 11 with a Runnable runs it once as the continuation and yields a successful task.
        Task<Object> afterRun = Tasks.forResult("start").continueWithTask(direct, new CallbackDispatcher((Runnable) runs::incrementAndGet, 11));
        assertEquals(1, runs.get());
        assertTrue(afterRun.isSuccessful());

        CountDownLatch latch = new CountDownLatch(1);
        // Mode 14 with a latch counts it down to zero.
        Tasks.forResult("done").continueWith(direct, new CallbackDispatcher(latch, 14));
        assertEquals(0, latch.getCount());

        Task<Object> info = Tasks.forResult("info");
        // Mode 0 with a Task returns that task's result, info, not the incoming "all done".
        assertEquals("info", Tasks.forResult("all done").continueWith(direct, new CallbackDispatcher(info, 0)).getResult());
    }

    @Test
    public void commonsIoBodiesReadFromTheirPayloads() throws IOException {
        Reader first = new StringReader("ab");
        SequenceReader readers = new SequenceReader(first, new StringReader("cd"));
        // Mode 27 on the SequenceReader returns a reader whose first character is c, from the
        // second reader.
        Reader next = (Reader) new CallbackDispatcher(readers, 27).get();
        assertEquals('c', next.read());

        UnsynchronizedByteArrayOutputStream buffer = UnsynchronizedByteArrayOutputStream.builder().get();
        // Mode 0 on the output stream returns the buffer itself for a null argument.
        assertSame(buffer, new CallbackDispatcher(buffer, 0).apply(null));

        UncheckedFilterInputStream.Builder builder = UncheckedFilterInputStream.builder().setInputStream(new ByteArrayInputStream(new byte[] {7}));
        // Mode 0 on the builder builds a stream over the single byte 7.
        assertEquals(7, ((UncheckedFilterInputStream) new CallbackDispatcher(builder, 0).get()).read());

        Path file = Files.createTempFile("dispatch", ".bin");
        Files.write(file, new byte[] {1, 2, 3, 4});
        try (RandomAccessFile raf = new RandomAccessFile(file.toFile(), "r")) {
            byte[] bytes = new byte[4];
            // Mode 0 on the RandomAccessFile reads from the file start into bytes at offset 1 for
            // length 3. It returns 3 and leaves bytes as 0, 1, 2, 3.
            assertEquals(3, new CallbackDispatcher(raf, 0).apply(bytes, 1, 3));
            assertEquals(3, bytes[3]);
        } finally {
            Files.delete(file);
        }
    }
}
