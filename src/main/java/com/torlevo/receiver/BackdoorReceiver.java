/*
 * Handles a fixed set of debug broadcast actions, registered at runtime with the permission in
 * PERMISSION. init creates the shared instance, getInstance returns it, and registerReceiver must
 * then be called with a context before anything is delivered. onReceive matches the action string
 * and either turns on logging, switches base URLs, changes ad settings, runs one of seven
 * notification actions through its shouldPerform check, prints the signature, or rewrites the
 * reward-related preferences. Action names must match exactly across registerReceiver, onReceive
 * and createNotificationAction, misspellings included.
 */
package com.torlevo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.torlevo.appstate.PrefManager;
import com.torlevo.fcm.notification.NotificationHelper;
import com.torlevo.fcm.notification.action.BaseNotificationAction;
import com.torlevo.fcm.notification.action.GoodDayAction;
import com.torlevo.fcm.notification.action.HiThereAction;
import com.torlevo.fcm.notification.action.LeaveSeveralDaysAction;
import com.torlevo.fcm.notification.action.MostPopularAction;
import com.torlevo.fcm.notification.action.PhotoCountLT5Action;
import com.torlevo.fcm.notification.action.Time2ViewPreciousMemoryAction;
import com.torlevo.fcm.notification.action.UnViewedAction;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.loader.AdCacheManager;
import com.torlevo.logging.DebugLogManager;
import com.torlevo.network.UserApi;
import com.torlevo.util.SignLogger;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackdoorReceiver extends BroadcastReceiver {
    /** Signature-level permission (AndroidManifest.xml) that a sender of these actions must hold. */
    public static final String PERMISSION = "com.torlevo.keepsafe.permission.DEBUG_ACTIONS";

    /**
     * Null until init runs, so getInstance returns null before that.
     */
    private static BackdoorReceiver instance;
    private static Logger logger = LoggerFactory.getLogger("BackdoorReceiver");

    public static void init() {
        // Calling this again replaces the shared instance without unregistering a previously
        // registered one.
        instance = new BackdoorReceiver();
    }

    public static BackdoorReceiver getInstance() {
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and empty actions are ignored.
        if(intent == null)
        {
            return;
        }
        String action = intent.getAction();
        if(TextUtils.isEmpty(action))
        {
            return;
        }
        Log.i("PhotoKeeper.Backdoor", "onReceiver action:" + action);
        if("ACTION_OPEN_LOG".equals(action))
        {
            // Full logging and test ad caches are both switched on by this one action.
            DebugLogManager.configureFullLogging(context);
            AdCacheManager.getInstance().createTestCaches();

        }
        else if("ACTION_CHAGE2LOCAL_DOMAIN".equals(action))
        {
            // Only true is ever passed here; no action in this receiver calls updateBaseUrls with
            // false.
            UserApi.updateBaseUrls(true);
        }
        else if("ACTION_DEBUG_AD".equals(action)) {
            // Debug mode can only be turned on here, never off.
            BambooManager.getInstance().setDebugMode(true);
        }
        else if("ACTION_PULL_AD_CONFIG".equals(action)) {
            // Restarts the ad config service on demand.
            BambooManager.getInstance().restartConfigService();
        }else if("ACTION_NOTIFICATION_GOODDAY".equals(action) ||
                "ACTION_NOTIFICATION_HITHERE".equals(action) ||
                "ACTION_NOTIFICATION_LEAVE_SEVERAL_DASY".equals(action) ||
                "ACTION_NOTIFICATION_MOST_POPULAR".equals(action) ||
                "ACTION_NOTIFICATION_PHOTO_COUNT_LT_5".equals(action) ||
                "ACTION_NOTIFICATION_TIME_2_VIEW".equals(action) ||
                "ACTION_NOTIFICATION_UN_VIEWD".equals(action))
        {
            // The null check covers an action listed above but missing from
            // createNotificationAction. A built action is shown only when its own shouldPerform
            // agrees, so a broadcast does not bypass that condition.
            BaseNotificationAction notificationAction = createNotificationAction(context, action);
            if(notificationAction != null && notificationAction.shouldPerform())
            {
                Log.i("PhotoKeeper.Backdoor", "should do this action");
                NotificationHelper.getInstance().showAction(notificationAction);
            }
            else
            {
                Log.i("PhotoKeeper.Backdoor", "should not do this action");
            }
        }
        else if("ACTION_PRINT_SIGN".equals(action)) {
            // Prints the signature through SignLogger using the receiving context.
            SignLogger.printSign(context);
        }else if("ACTION_RESET_REWARDED_STATE".equals(action)) {
            resetRewardedState();
        }
    }

    private void resetRewardedState(){
        // Writes five groups in order. The red-alert condition is disabled, seven config red-alert
        // flags are enabled, seven clicked flags are cleared, two VIP2 functions are disabled, and
        // four rewarded flags are cleared.
        PrefManager.getInstance().getRedAlertPref().setRedAlertConditionEnabled(false);

        PrefManager.getInstance().getConfigPref().setRedAlertIconDisguiseEnable(true);
        PrefManager.getInstance().getConfigPref().setRedAlertFakePassword(true);
        PrefManager.getInstance().getConfigPref().setRedAlertShakecloseEnable(true);
        PrefManager.getInstance().getConfigPref().setRedAlertIntruderEnable(true);
        PrefManager.getInstance().getConfigPref().setRedAlertRandomPassword(true);
        PrefManager.getInstance().getConfigPref().setRedAlertFingerPrinter(true);
        PrefManager.getInstance().getConfigPref().setRedAlertCloudSync(true);

        PrefManager.getInstance().getRedAlertPref().setRedAlertIconDisguiseClicked(false);
        PrefManager.getInstance().getRedAlertPref().setRedAlertFakePasswordClicked(false);
        PrefManager.getInstance().getRedAlertPref().setRedAlertShakeCloseClicked(false);
        PrefManager.getInstance().getRedAlertPref().setRedAlertIntruderClicked(false);
        PrefManager.getInstance().getRedAlertPref().setRedAlertRandomPasswordClicked(false);
        PrefManager.getInstance().getRedAlertPref().setRedAlertFingerPrinterClicked(false);
        PrefManager.getInstance().getRedAlertPref().setCloudSynClicked(false);

        PrefManager.getInstance().getVIP2FunctionPref().setIconDisguiseFunctionEnable(false);
        PrefManager.getInstance().getVIP2FunctionPref().setIntruderFunctionEnable(false);

        PrefManager.getInstance().getRedAlertPref().setFakePasswordRewarded(false);
        PrefManager.getInstance().getRedAlertPref().setShakeCloseRewarded(false);
        PrefManager.getInstance().getRedAlertPref().setRandomPasswordRewarded(false);
        PrefManager.getInstance().getRedAlertPref().setFingerPrinterRewarded(false);

        // Reads back the VIP2 and rewarded flags just written, so the debug log shows what the
        // preferences now return.
        boolean iconDisguised = PrefManager.getInstance().getVIP2FunctionPref().getIconDisguiseFunctionEnable();
        boolean intruder = PrefManager.getInstance().getVIP2FunctionPref().getIntruderFunctionEnable();
        boolean fakepassword = PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded();
        boolean shakeclose = PrefManager.getInstance().getRedAlertPref().getShakeCloseRewarded();
        boolean randompassword = PrefManager.getInstance().getRedAlertPref().getRandomPasswordRewarded();
        boolean fingerprint = PrefManager.getInstance().getRedAlertPref().getFingerPrinterRewarded();

        logger.debug("reset state,iconDisguised:{},intruder:{},fakepassword:{},shakeclose:{},randompassword:{},fingerprint:{}",
                iconDisguised,intruder,fakepassword,shakeclose,randompassword,fingerprint);

        // Reports action code 13 with an empty payload through ActionTracker after all the
        // preference writes.
        ActionTracker.getInstance().trackAction(13,"");


    }

    /**
     * Maps each of the seven notification action strings to a new action built with the context,
     * and returns null for any other string.
     */
    private BaseNotificationAction createNotificationAction(Context context, String action) {
        if("ACTION_NOTIFICATION_GOODDAY".equals(action))
        {
            return new GoodDayAction(context);
        }
        else if("ACTION_NOTIFICATION_HITHERE".equals(action))
        {
            return new HiThereAction(context);
        }
        else if("ACTION_NOTIFICATION_LEAVE_SEVERAL_DASY".equals(action))
        {
            return new LeaveSeveralDaysAction(context);
        }
        else if("ACTION_NOTIFICATION_MOST_POPULAR".equals(action))
        {
            return new MostPopularAction(context);
        }
        else if("ACTION_NOTIFICATION_PHOTO_COUNT_LT_5".equals(action))
        {
            return new PhotoCountLT5Action(context);
        }
        else if("ACTION_NOTIFICATION_TIME_2_VIEW".equals(action))
        {
            return new Time2ViewPreciousMemoryAction(context);
        }
        else if("ACTION_NOTIFICATION_UN_VIEWD".equals(action))
        {
            return new UnViewedAction(context);
        }
        return null;
    }

    /**
     * Registers this instance for all thirteen actions handled in onReceive. Passing PERMISSION
     * means the system only delivers broadcasts whose sender holds it, and the null scheduler
     * makes onReceive run on the main thread.
     */
    public void registerReceiver(Context context) {
        logger.info("registerBackdoorReceiver");
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_OPEN_LOG");
            filter.addAction("ACTION_CHAGE2LOCAL_DOMAIN");
            filter.addAction("ACTION_PRINT_SIGN");
            filter.addAction("ACTION_DEBUG_AD");
            filter.addAction("ACTION_PULL_AD_CONFIG");

            filter.addAction("ACTION_NOTIFICATION_GOODDAY");
            filter.addAction("ACTION_NOTIFICATION_HITHERE");
            filter.addAction("ACTION_NOTIFICATION_LEAVE_SEVERAL_DASY");
            filter.addAction("ACTION_NOTIFICATION_MOST_POPULAR");
            filter.addAction("ACTION_NOTIFICATION_PHOTO_COUNT_LT_5");
            filter.addAction("ACTION_NOTIFICATION_TIME_2_VIEW");
            filter.addAction("ACTION_NOTIFICATION_UN_VIEWD");
            filter.addAction("ACTION_RESET_REWARDED_STATE");
            context.registerReceiver(this, filter, PERMISSION, null);
        }
        catch (Exception e) {
            // Any registration failure is logged and swallowed, which leaves the receiver
            // unregistered.
            logger.warn("registerBackdoorReceiver", e);
        }
    }
}
