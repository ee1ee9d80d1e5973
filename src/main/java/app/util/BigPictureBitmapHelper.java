package app.util;

import android.app.Notification;
import android.graphics.Bitmap;

/** Helper class to set notification bigLargeIcon with Bitmap. */
public abstract class BigPictureBitmapHelper {
  public static void setLargeIcon(Notification.BigPictureStyle bigPictureStyle, Bitmap b) {
    // Calls the Bitmap overload of bigLargeIcon on the given style.
    bigPictureStyle.bigLargeIcon(b);
  }
}
