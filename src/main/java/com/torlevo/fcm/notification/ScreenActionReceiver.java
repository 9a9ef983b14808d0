/*
 * Receiver registered at runtime by NotificationPVService for screen-on events. Each event asks a
 * NotificationAssembler whether to show a notification and, if an action is chosen, posts it
 * through NotificationHelper. Unless an exception is thrown, each event past the null checks
 * reports Push_PreShow, with need_show "true" only when an action is chosen. A shown action also
 * reports Push_Show with its name and hour, and its show time is stored.
 */
package com.torlevo.fcm.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fcm.DeeplinkUtils;
import com.torlevo.fcm.notification.action.NotificationAction;
import com.torlevo.fcm.notification.action.NotificationAssembler;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 屏幕广播~
 */
public class ScreenActionReceiver extends BroadcastReceiver {


    private static Logger logger = LoggerFactory.getLogger("ScreenActionReceiver");
    /**
     * The context given at construction; it registers and unregisters this receiver and builds the
     * assembler, in place of the context passed to onReceive.
     */
    private Context context;

    public ScreenActionReceiver(Context context) {
        this.context = context;
    }

    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // Only ACTION_SCREEN_ON is filtered; this broadcast reaches receivers registered at
        // runtime like this one, not ones declared in the manifest.
        context.registerReceiver(this, intentFilter);
    }

    public void unregister() {
        // Must follow register; unregistering a receiver that is not registered throws
        // IllegalArgumentException, which NotificationPVService's onDestroy catches.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) return;
        if(TextUtils.isEmpty(intent.getAction()))return;

        logger.debug("onReceiver");
        try {

            NotificationAssembler assembler = new NotificationAssembler(this.context);

            if (assembler.shouldShowNotification()) {
                logger.debug("shouldPerformAction is true.");
                NotificationAction action = assembler.selectAction();
                if (action != null) {

                    Map<String, String> params = new HashMap<>();
                    params.put("need_show", "true");
                    AnalyticsHelper.reportEventWithParams("Push_PreShow", params);

                    logger.debug("action:{},prority:{}", action.getClass().getName(), action.getPriority());
                    NotificationHelper.getInstance().showAction(action);
                    // As in NotificationPVService, -4 is passed to incrementPriority once the
                    // action has been shown.
                    action.incrementPriority(-4);

                    String which = action.getName();
                    Map<String, String> showParams = new HashMap<>();
                    showParams.put("which", which);
                    showParams.put("time", DeeplinkUtils.currentHour()); //几时发出push的

                    AnalyticsHelper.reportEventWithParams("Push_Show", showParams); //记录真正通知推送
                    PrefManager.getInstance().getNotificationPref().setLastShowNotificationTime(System.currentTimeMillis());
                } else {
                    // When no action is chosen, need_show is "false", the same as when the
                    // assembler declines.
                    Map<String, String> params = new HashMap<>();
                    params.put("need_show", "false");
                    AnalyticsHelper.reportEventWithParams("Push_PreShow", params);

                }
            } else {
                logger.debug("shouldPerformAction is false.");

                Map<String, String> params = new HashMap<>();
                params.put("need_show", "false");
                AnalyticsHelper.reportEventWithParams("Push_PreShow", params);
            }

        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Warning", e);
        }


    }
}
