/*
 * Turns incoming Firebase messages into local notifications. onCreate caches the notification
 * manager and, on Android O and later, creates the "fcm" channel that the builder in
 * onMessageReceived targets, so the channel exists before any message is shown. onMessageReceived
 * reads a deeplink and a notification id from the data payload and drops messages without a title
 * and body. It then reports an analytics event and posts a notification whose tap relaunches the
 * app with the chosen deeplink in its extras. The two format helpers only build log text.
 */
package com.torlevo.fcm;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageGVService extends FirebaseMessagingService {

    private static Logger logger = LoggerFactory.getLogger("MessageService");
    private NotificationManager mNotificationManager;
    private NotificationChannel channel;

    @Override
    public void onCreate() {
        super.onCreate();
        logger.info("onCreate");
        mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = createChannel("fcm", "fcm", "firebase cloud message!");
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        logger.info("onNewToken:{}" + s);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationChannel createChannel(String channelId, String channelName, String channelDesc) {
        // High importance with the channel sound set to null: the channel lights red and vibrates
        // but plays no sound of its own. The pattern alternates off and on durations in
        // milliseconds.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(channelDesc);
        channel.setSound(null, null);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        mNotificationManager.createNotificationChannel(channel);

        return channel;
    }

    /**
     * 解析deeplink
     */
    private String resolveDeeplink(Map<String,String> data) {
        // A missing or empty "deeplink" falls back to the index link, so the caller always gets a
        // non-empty string.
        String deeplink = data.get("deeplink");
        if (TextUtils.isEmpty(deeplink)) {
            deeplink = "evnemex://index.evnemex";
        }

        return deeplink;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            Map<String, String> data = remoteMessage.getData();
            String deeplink = resolveDeeplink(data);
            // Fallback id: if "notificationId" is absent or not a number, parseInt throws, the
            // exception is swallowed and 1000 stays, e.g. "42" gives 42 and null gives 1000.
            int nid = 1000;

            try {
                nid = Integer.parseInt(data.get("notificationId"));
            } catch (Exception e) {
                e.printStackTrace();
            }


            RemoteMessage.Notification gvNotification = remoteMessage.getNotification();

            // Data-only messages, and those missing a title or body, are dropped before any
            // analytics or notification.
            if (gvNotification == null || TextUtils.isEmpty(gvNotification.getTitle()) || TextUtils.isEmpty(gvNotification.getBody())) {
                return;
            }

            AnalyticsHelper.reportEventWithParams("Fcm_MessageReceive",
                    AnalyticsHelper.createParamMap("deeplink", deeplink));

            logger.info("onMessageReceived,data size:{},data:{}", data.size(), formatData(data));
            logger.info("onMessageReceived,notification : {}", formatNotification(gvNotification));

            String clickUrl = "evnemex://index.evnemex";
            if (DeeplinkUtils.isValidDeeplink(deeplink)) {
                clickUrl = deeplink;
            }

            Bundle bundle = new Bundle();
            bundle.putString("deeplink", clickUrl);


            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.putExtras(bundle);

            // The notification id doubles as the request code, so messages with different ids get
            // separate pending intents; FLAG_ONE_SHOT lets each one fire once.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, nid, intent, PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "fcm")
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_gv_launcher))
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setContentTitle(gvNotification.getTitle())
                            .setContentText(gvNotification.getBody())
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Posting with an id already in use replaces that notification, so messages without a
            // usable id overwrite each other under 1000.
            notificationManager.notify(nid, notificationBuilder.build());
        } catch (Exception e) {
            // Any failure while building or posting is logged and swallowed, and the message is
            // simply not shown.
            logger.warn("Send Notification Error.", e);

            e.printStackTrace();
        }
    }

    private String formatData(Map<String, String> data) {
        StringBuilder dataBuilder = new StringBuilder();
        for (String key : data.keySet()) {
            // Builds "key:value," pairs in the map's iteration order, with a trailing comma.
            dataBuilder.append(String.format("%s:%s,", key, data.get(key)));
        }
        return dataBuilder.toString();
    }

    private String formatNotification(RemoteMessage.Notification notif) {
        StringBuilder notificationBuilder = new StringBuilder();
        notificationBuilder.append(String.format("title:%s|", notif.getTitle()));
        notificationBuilder.append(String.format("content:%s|", notif.getBody()));
        return notificationBuilder.toString();
    }
}
