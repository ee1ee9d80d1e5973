/*
 * Holds the fields of a notification action built from an icon resource, a title and a pending
 * intent. The action starts visible and marked as showing user interface, with an empty extras
 * bundle.
 */
package app.util;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationActionBuilder {
    public final CharSequence title;
    public final PendingIntent contentIntent;
    public final Bundle extras;
    public final boolean showsUserInterface;
    public int iconResId;
    public IconCompat icon;
    public boolean visible;

    public NotificationActionBuilder(int iconRes, String text, PendingIntent intent) {
        // A resource id of 0 means no icon, so icon stays null and iconResId stays 0.
        IconCompat iconCompat = iconRes == 0 ? null : IconCompat.createWithResource(null, "", iconRes);
        Bundle bundle = new Bundle();
        visible = true;
        icon = iconCompat;
        // The resource id is kept only for resource icons.
        if (iconCompat != null && iconCompat.getType() == IconCompat.TYPE_RESOURCE) {
            iconResId = iconCompat.getResId();
        }
        title = NotificationText.toCharSequence(text);
        contentIntent = intent;
        extras = bundle;
        showsUserInterface = true;
        visible = true;
    }
}
