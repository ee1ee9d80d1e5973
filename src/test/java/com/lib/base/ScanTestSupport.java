package com.lib.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Waiting for the file screens' background work in tests. */
public final class ScanTestSupport {

    /**
     * Robolectric has no external dir until one is added, and all-files access is granted as well.
     */
    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper (its clock 3 s on each turn) until cond holds, 20 s at most. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // The deadline is real time. The looper clock below moves 3 s per turn independently of
        // it.
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Gives worker threads real time to finish, since idling only runs main-looper work.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    /** Waits until the app starts the given screen and returns the intent. */
    public static Intent waitForStart(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // Drains every started intent on each turn, so intents for other screens are used up.
            // The last match wins.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
