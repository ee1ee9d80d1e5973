/*
 * Checks AppOpsHelper. The fine-location permission maps to its app-op string, and INTERNET has no
 * op and gives null. Noting that op by proxy for the app's own package returns MODE_ALLOWED under
 * Robolectric.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AppOpsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppOpsHelperTest {
    @Test
    public void permissionMapsToItsOpWhoseProxyNoteIsAllowed() {
        // The manager comes from the helper's typed getSystemService on the application context.
        AppOpsManager manager = AppOpsHelper.getSystemService(RuntimeEnvironment.getApplication(), AppOpsManager.class);
        String op = AppOpsHelper.permissionToOp("android.permission.ACCESS_FINE_LOCATION");

        assertEquals(AppOpsManager.OPSTR_FINE_LOCATION, op);
        assertNull(AppOpsHelper.permissionToOp("android.permission.INTERNET"));
        assertEquals(AppOpsManager.MODE_ALLOWED, AppOpsHelper.noteProxyOpNoThrow(manager, op, RuntimeEnvironment.getApplication().getPackageName()));
    }
}
