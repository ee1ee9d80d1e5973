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

    public NotificationActionBuilder(int i, String text, PendingIntent chunkHeader) {
        // A resource id of 0 means there is no icon.
        IconCompat iconCompatC = i == 0 ? null : IconCompat.createWithResource(null, "", i);
        Bundle bundle = new Bundle();
        visible = true;
        icon = iconCompatC;
        // The resource id is kept only for resource icons.
        if (iconCompatC != null && iconCompatC.getType() == IconCompat.TYPE_RESOURCE) {
            iconResId = iconCompatC.getResId();
        }
        title = NotificationText.toCharSequence(text);
        contentIntent = chunkHeader;
        extras = bundle;
        // Both flags default to true for every action built here.
        showsUserInterface = true;
        visible = true;
    }
}
