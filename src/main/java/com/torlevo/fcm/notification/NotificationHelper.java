/*
 * Process-wide helper for posting notifications with custom layouts. init must be called with a
 * context before getInstance, which otherwise returns null. The constructor caches the
 * notification manager and, on Android O and later, registers the "PhotoKeeper" and
 * "PhotoKeeper_Silience" channels. showNotification builds and posts in one step, and
 * buildNotification returns the built notification for the caller to use. showAction feeds a
 * NotificationAction's id, intent and layout into showNotification.
 */
package com.torlevo.fcm.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.torlevo.fcm.notification.action.NotificationAction;
import com.torlevo.keepsafe.R;

public class NotificationHelper {

    Context context;
    NotificationManager mNotificationManager;

    private static NotificationHelper instance;

    public static void init(Context context) {
        // Each call replaces the previous instance and creates the channels again.
        instance = new NotificationHelper(context);
    }

    public static NotificationHelper getInstance() {
        return instance;
    }

    public NotificationHelper(Context context) {
        this.context = context;

        mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel("PhotoKeeper", "PhotoKeeper", "PhotoKeeper", false);
            // Both channels pass enableAll false, so both vibrate with the short pattern.
            createChannel("PhotoKeeper_Silience", "PhotoKeeper_Silience", "PhotoKeeper_Silience", false);

        }


    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationChannel createChannel(String channelId, String channelName, String channelDesc, boolean enableAll) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(channelDesc);
        channel.setSound(null, null);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);

        // Channel sound is cleared above; with enableAll false, vibration waits 100 ms, buzzes 200
        // ms and pauses 100 ms, while true turns vibration off.
        if (!enableAll) {
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 100});
        } else {
            channel.enableVibration(false);
        }

        mNotificationManager.createNotificationChannel(channel);

        return channel;
    }

    public void showNotification(int id, Intent intent, RemoteViews cv, String channel) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        PendingIntent pendingIntent = null;
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT: an intent matching an earlier one replaces
            // that pending intent's extras, so older notifications open with the newest extras. A
            // null intent leaves the notification with no tap action.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // On Android O and later, the channel id must name a channel created in the constructor
        // for the notification to appear.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channel)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification_small)
                        .setCustomContentView(cv)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        mNotificationManager.notify(id, notificationBuilder.build());
    }

    public Notification buildNotification(Intent intent, RemoteViews cv, String channel) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        PendingIntent pendingIntent = null;
        if (intent != null) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channel)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification_small)
                        .setCustomContentView(cv)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        // Same settings as showNotification, but the notification is returned without being
        // posted, e.g. for startForeground.
        return notificationBuilder.build();
    }

    public void showAction(NotificationAction action) {
        // Always posts on the "PhotoKeeper" channel, using the id the action supplies.
        showNotification(action.getNotificationId(), action.createIntent(), action.createRemoteViews(), "PhotoKeeper");
    }
}
