/*
 * Collects notification settings in public fields and turns them into a notification through
 * NotificationCompat.Builder at build(). The platform Notification is used only as a store for the
 * icon, sound and flags. The setters return this for chaining, and fields may also be written
 * directly between builds. Each build() reads the current values, so one instance can produce
 * successive updates.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The notification settings NotifycationUpdater keeps between updates, built through
 * NotificationCompat.Builder. notification holds the icon, sound, audio attributes and flags.
 */
public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public int priority = NotificationCompat.PRIORITY_DEFAULT;
    public PendingIntent contentIntent = null;
    public int progressMax = 0;
    public int progress = 0;
    public boolean progressIndeterminate = false;
    public CharSequence contentTitle = null;
    public CharSequence contentText = null;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    /**
     * Sets or clears the bits of mask. For example, flags 0b0010 with setFlag(0b0100, true) gives
     * 0b0110, and setFlag(0b0010, false) then gives 0b0100. build() reads only the ongoing,
     * only-alert-once and auto-cancel bits.
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setPriority(priority)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setSound(notification.sound)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A progress bar is added only when some progress field differs from its default. All
        // three at 0, 0 and false leave the notification without a bar.
        if (progressMax != 0 || progress != 0 || progressIndeterminate) {
            b.setProgress(progressMax, progress, progressIndeterminate);
        }
        return b.build();
    }
}
