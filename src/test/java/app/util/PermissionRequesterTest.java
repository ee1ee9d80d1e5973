/*
 * Tests a static permission-request helper through Robolectric's ShadowActivity, which records the
 * last permission request an activity made. A valid request is expected to reach the activity with
 * its code and permission array unchanged. An array with an empty entry is expected to throw
 * IllegalArgumentException before any request is made.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionRequesterTest {
    /**
     * Two real storage permission names, shared by both tests.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Test
    public void requestReachesTheActivityWithItsCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PermissionRequester.requestPermissions(activity, STORAGE, 1002);

        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(1002, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
    }

    @Test
    public void anEmptyEntryRejectsTheWholeRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            PermissionRequester.requestPermissions(activity, new String[] {STORAGE[0], ""}, 1002);
            // Reached only if no exception was thrown, which fails the test.
            fail();
        } catch (IllegalArgumentException expected) {
            // The message lists the array in the form [a, b], so the empty entry shows as nothing
            // after the comma.
            assertEquals("Permission request for permissions [" + STORAGE[0] + ", ] must not contain null or empty values", expected.getMessage());
        }
        // Nothing is expected to have reached the activity, so validation happens before the
        // request is made.
        assertNull(Shadows.shadowOf(activity).getLastRequestedPermission());
    }
}
