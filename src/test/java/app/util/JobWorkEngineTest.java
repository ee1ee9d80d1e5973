/*
 * Tests a JobWorkService's engine against a fake JobScheduler callback. jobWith queues work items
 * with ids 1, 2 and so on. It builds JobParameters around a Binder whose IJobCallback proxy serves
 * dequeueWork from the queue and records each completeWork id. One test expects a started job to
 * handle every item in order and then complete it. The other expects a stopped job to leave its
 * work queued and unhandled.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.IJobCallback;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JobWorkEngineTest {
    /**
     * Records each handled intent's action instead of doing any work.
     */
    public static class RecordingService extends JobWorkService {
        final List<String> handled = new ArrayList<>();

        @Override
        public void onHandleWork(Intent intent) {
            handled.add(intent.getAction());
        }
    }

    private final Deque<JobWorkItem> queue = new ArrayDeque<>();
    private final List<Integer> completed = new ArrayList<>();

    private JobParameters jobWith(String... actions) {
        int id = 0;
        for (String action : actions) {
            JobWorkItem item = new JobWorkItem(new Intent(action));
            // Ids restart at 1 for each call, matching the ids the completed list is expected to
            // collect.
            item.setWorkId(++id);
            queue.add(item);
        }
        Binder binder = new Binder();
        // A dynamic proxy stands in for the system callback. dequeueWork pops the next item, or
        // null once the queue is empty. completeWork stores args[1], the work id. asBinder returns
        // the binder.
        IJobCallback callback = (IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(), new Class<?>[] {IJobCallback.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "dequeueWork": return queue.poll();
                        case "completeWork": return completed.add((Integer) args[1]);
                        case "asBinder": return binder;
                        default: return null;
                    }
                });
        // Attaching the proxy as the binder's local interface lets the callback be resolved back
        // to this proxy in-process.
        binder.attachInterface(callback, IJobCallback.class.getName());
        // Job id 7; the remaining arguments are empty bundles, nulls and zeros.
        return new JobParameters(binder, null, 7, new PersistableBundle(), new Bundle(), null, 0, false, false, false, null, null, null);
    }

    @Test
    public void startedJobHandlesEachQueuedItemThenCompletesIt() throws Exception {
        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        assertTrue(service.engine.onStartJob(jobWith("clean", "scan")));

        // Waits up to five seconds for the background dispatch task to finish before anything is
        // checked.
        service.dispatchTask.get(5, TimeUnit.SECONDS);

        assertEquals(List.of("clean", "scan"), service.handled);
        assertEquals(List.of(1, 2), completed);
    }

    @Test
    public void stoppedJobLeavesItsWorkQueued() throws Exception {
        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        JobParameters params = jobWith("clean");
        // Set directly, so onStopJob sees an active job without a dispatch task ever being
        // started.
        service.engine.jobParams = params;

        assertTrue(service.engine.onStopJob(params));
        assertNull(service.engine.jobParams);
        // A dispatch task run after the stop is expected to return null without dequeuing, so the
        // single item stays queued.
        assertNull(new WorkDispatchTask(service).doInBackground());
        assertEquals(1, queue.size());
        assertTrue(service.handled.isEmpty());
    }
}
