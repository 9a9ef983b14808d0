/*
 * Contract for one candidate notification: its layout, id, launch intent, stored priority, and
 * whether it currently qualifies.
 */
package com.torlevo.fcm.notification.action;

import android.content.Intent;
import android.widget.RemoteViews;

public interface NotificationAction {

    RemoteViews createRemoteViews();

    int getNotificationId();

    int getPriority();

    /**
     *  提高优先级的权重
     *
     */
    void incrementPriority(int priority);

    Intent createIntent();

    boolean shouldPerform();

    String getName();
}
