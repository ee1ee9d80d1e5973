package app.util;

import android.app.Notification;
import android.graphics.drawable.Icon;

/** Helper class to set notification bigLargeIcon with Icon. */
public abstract class BigPictureIconHelper {
  public static void setLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon i) {
    // Calls the Icon overload of bigLargeIcon on the given style.
    bigPictureStyle.bigLargeIcon(i);
  }
}
