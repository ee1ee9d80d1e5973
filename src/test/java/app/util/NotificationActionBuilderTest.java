/*
 * Tests that a notification action keeps a resource icon and cuts a long title to 5120 characters.
 * With resource id 0 it is expected to carry no icon, and a short title stays unchanged.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationActionBuilderTest {
    @Test
    public void actionKeepsTheResourceIconAndAShortenedTitle() {
        // FLAG_IMMUTABLE is passed because recent Android versions require a mutability flag on
        // every PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // 6000 characters, longer than the 5120 the title is expected to be cut to.
        String longTitle = "x".repeat(6000);

        NotificationActionBuilder action = new NotificationActionBuilder(android.R.drawable.ic_delete, longTitle, intent);

        assertEquals(IconCompat.TYPE_RESOURCE, action.icon.getType());
        assertEquals(android.R.drawable.ic_delete, action.iconResId);
        assertEquals(5120, action.title.length());
        // Both flags are expected to be true for an action built this way.
        assertTrue(action.showsUserInterface && action.visible);

        // Resource id 0 is expected to yield no icon object and a stored id of 0.
        NotificationActionBuilder plain = new NotificationActionBuilder(0, "Clean", intent);
        assertNull(plain.icon);
        assertEquals(0, plain.iconResId);
        assertEquals("Clean", plain.title);
    }
}
