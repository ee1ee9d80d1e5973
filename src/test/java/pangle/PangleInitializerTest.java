/*
 * Drives PangleInitializer.internInitialize through InitCallbackAdapter-wrapped recorders. Callers
 * arriving during initialization are queued and each hears one outcome. A caller after success is
 * answered at once. An empty app id fails without starting, and a reported failure reaches every
 * queued listener and clears both flags, so a later call starts again.
 */
package pangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PangleInitializerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records each outcome the mediation side hears. */
    static final class Recorder implements InitializationCompleteCallback {
        final List<String> outcomes = new ArrayList<>();

        @Override
        public void onInitializationSucceeded() {
            outcomes.add("ok");
        }

        @Override
        public void onInitializationFailed(String error) {
            outcomes.add(error);
        }
    }

    @Test
    public void listenersQueuedDuringInitAreEachToldOnce() {
        PangleInitializer initializer = new PangleInitializer();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // The second call, made while the first is still initializing, is queued instead of
        // starting again, and neither listener has heard anything yet.
        initializer.internInitialize(context, "8025677", new InitCallbackAdapter(first));
        initializer.internInitialize(context, "8025677", new InitCallbackAdapter(second));
        assertTrue(initializer.initializing);
        assertTrue(first.outcomes.isEmpty());

        // Success is delivered through tasks posted to the main looper, so listeners hear it only
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), first.outcomes);
        assertEquals(List.of("ok"), second.outcomes);
        assertTrue(initializer.initialized);
        assertTrue(initializer.pendingListeners.isEmpty());

        Recorder late = new Recorder();
        // Once initialized, a new caller is answered synchronously, before any idle.
        initializer.internInitialize(context, "8025677", new InitCallbackAdapter(late));
        assertEquals(List.of("ok"), late.outcomes);
        // Idling again does not repeat the outcome to earlier listeners.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), first.outcomes);
    }

    @Test
    public void failuresReachTheListenersAndAllowARetry() {
        PangleInitializer initializer = new PangleInitializer();
        Recorder noId = new Recorder();
        // An empty app id fails synchronously and never sets initializing.
        initializer.internInitialize(context, "", new InitCallbackAdapter(noId));
        assertEquals(List.of("Failed to initialize Pangle SDK. Missing or invalid App ID."), noId.outcomes);
        assertFalse(initializer.initializing);

        Recorder first = new Recorder();
        Recorder second = new Recorder();
        initializer.internInitialize(context, "8025677", new InitCallbackAdapter(first));
        initializer.internInitialize(context, "8025677", new InitCallbackAdapter(second));
        // The SDK's failure answer, as it would call back.
        initializer.fail(4000, "Network error");
        assertEquals(List.of("Network error"), first.outcomes);
        assertEquals(first.outcomes, second.outcomes);
        // Both flags are false after a failure, which is what lets the retry below start afresh.
        assertFalse(initializer.initializing || initializer.initialized);

        Recorder retry = new Recorder();
        initializer.internInitialize(context, "8025677", new InitCallbackAdapter(retry));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), retry.outcomes);
    }
}
