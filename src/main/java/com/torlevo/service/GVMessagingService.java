/*
 * Receives Firebase Cloud Messaging callbacks. An incoming message is passed to the base class and
 * then logged at debug level, while the creation and deleted-message callbacks only defer to the
 * superclass.
 */
package com.torlevo.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evnemex.kernel.media.Logger2;

public class GVMessagingService extends FirebaseMessagingService{

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Logger2.logDebug("GVMessagingService",remoteMessage.toString());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }
}
