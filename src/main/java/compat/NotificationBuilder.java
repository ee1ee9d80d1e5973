/*
 * Holds a notification's settings in public fields and in a plain Notification, then turns them
 * into a real Notification with the platform Notification.Builder on the given channel. Callers
 * fill the fields and flags first; build() reads them at the time of the call, so later changes
 * only affect later builds.
 */
package compat;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Notification builder in the form the app fills it: public fields, and notification holding the
 * icon, time, sound and flags that build() copies into the built notification.
 */
public final class NotificationBuilder {
    public final Context context;
    public String channelId;
    public final Notification notification = new Notification();
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews headsUpContentView;
    public int visibility;
    public int priority;
    public int color;
    public String groupKey;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Sets or clears the mask bits in notification.flags; e.g. flags 0b0010 with mask 0b0001 and
     * true gives 0b0011, and false on 0b0011 gives 0b0010 again.
     */
    public final void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public final Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setCustomHeadsUpContentView(headsUpContentView)
                .setVisibility(visibility)
                .setPriority(priority)
                .setGroup(groupKey)
                .setColor(color);
        Notification built = builder.build();
        // OR-ed rather than assigned, so bits the platform builder set itself stay in place.
        built.flags |= notification.flags;
        built.sound = notification.sound;
        built.audioStreamType = notification.audioStreamType;
        built.audioAttributes = notification.audioAttributes;
        return built;
    }
}
