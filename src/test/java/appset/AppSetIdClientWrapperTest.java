/*
 * Tests the App Set ID wrapper when IDs come from a local store in the app_set_id_storage
 * preferences. setUp clears the store's static instance so each test builds a fresh one. fetch
 * runs the wrapper, idles the main looper and returns the result of the successful task. The tests
 * cover a stable stored ID, which failure codes fall back to the store, and replacement after the
 * expiry period.
 */
package appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.AdActivityHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppSetIdClientWrapperTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The store lives in a static field, so without this reset one test's instance would carry
        // into the next.
        AppSetIdStore.instance = null;
    }

    private AppSetIdInfo fetch() {
        Task<AppSetIdInfo> task = new AppSetIdClientWrapper(app).getAppSetIdInfo();
        // Idled so work posted to the main looper runs before the task's result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isSuccessful());
        return task.getResult();
    }

    @Test
    public void withoutPlayServicesTheStoredIdIsReturnedEachTime() {
        AppSetIdInfo first = fetch();
        AppSetIdInfo second = fetch();

        assertEquals(AppSetIdInfo.SCOPE_APP, first.getScope());
        // The ID is expected to be 36 characters, the same on each call, and saved under
        // app_set_id.
        assertEquals(36, first.getId().length());
        assertEquals(first.getId(), second.getId());
        assertEquals(first.getId(), app.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                .getString("app_set_id", null));
    }

    @Test
    public void onlyTheUnavailableCodesFallBackToTheStore() {
        AdActivityHolder fallback = new AdActivityHolder(new AppSetIdClientWrapper(app), 7);
        // A failure with status 43001 is expected to be answered from the store, giving the same
        // ID that fetch returns.
        Task<?> unanswered = (Task<?>) fallback.then(Tasks.forException(new ApiException(new Status(43001))));
        assertEquals(fetch().getId(), ((AppSetIdInfo) unanswered.getResult()).getId());
        // Status 43000 does not trigger the fallback; the same failed task is expected back
        // unchanged.
        Task<?> failed = Tasks.forException(new ApiException(new Status(43000)));
        assertEquals(failed, fallback.then(failed));
    }

    @Test
    public void anIdUnusedForThirteenMonthsIsReplaced() {
        String old = fetch().getId();
        SharedPreferences prefs = app.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();

        // One minute inside the expiry window, so the old ID is expected to be kept.
        prefs.edit().putLong("app_set_id_last_used_time", now - AppSetIdStore.EXPIRY_MILLIS + 60_000L).commit();
        assertEquals(old, fetch().getId());

        // One minute past the window, so a new ID is expected.
        prefs.edit().putLong("app_set_id_last_used_time", now - AppSetIdStore.EXPIRY_MILLIS - 60_000L).commit();
        assertNotEquals(old, fetch().getId());
    }
}
