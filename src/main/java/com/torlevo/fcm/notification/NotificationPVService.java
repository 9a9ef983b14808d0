/*
 * Background service that decides when to show a locally chosen notification. scheduleJob chains
 * NotificationJobPVService runs every jobPeriod, and each run calls startPVService. A plain start
 * registers a ScreenActionReceiver that may show a notification on each screen-on. If the plain
 * start fails on Android O and later, the service is started in the foreground instead: it shows a
 * silent notification, shows a chosen notification right away if the screen is on, and stops
 * itself. onStartCommand also records a service analytics event at most once a day.
 */
package com.torlevo.fcm.notification;

import android.app.Notification;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fcm.DeeplinkUtils;
import com.torlevo.fcm.notification.action.GoodDayAction;
import com.torlevo.fcm.notification.action.NotificationAction;
import com.torlevo.fcm.notification.action.NotificationAssembler;
import com.torlevo.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationPVService extends Service {

    private static Logger logger = LoggerFactory.getLogger("NotificationService");

    /**
     * 2 × 60 × 1000 = 120,000 ms, two minutes between job runs.
     */
    public static long jobPeriod = 2 * 60 * 1000;
    public static long retryInterval = 5000;

    public static void startPVService(Context context) {
        Intent service = new Intent(context, NotificationPVService.class);
        try {
            // On Android O and later this throws when the app is in the background; the catch then
            // retries as a foreground start carrying the flag that onStartCommand reads.
            context.startService(service);
            if (NotificationPVService.isDebugEnabled()) {
                logger.debug("startService");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                service.putExtra("INTENT_KEY_ISFORGROUND", true);
                context.startForegroundService(service);
                logger.debug("startForegroundService");
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Arms job 1000 whenever the service is created, replacing any pending job with that id.
        scheduleJob(this, 1000, jobPeriod);
    }

    private ScreenActionReceiver screenReceiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {

            long lastTime = AppPreferences.getLastEventFromService(this);

            long currentTime = System.currentTimeMillis();
            // 1000 × 60 × 60 × 24 = 86,400,000 ms; e.g. if the last event was 25 hours ago, it is
            // sent and the stored time moves to now.
            if (currentTime - lastTime > (1000 * 60 * 60 * 24)) { //一天最多打一次点
                AnalyticsHelper.recordSimpleEvent("ServiceEvent");
                AppPreferences.setLastEventFromService(this, System.currentTimeMillis());
            }

            // A null intent comes when the system restarts the service, so both branches are
            // skipped and only the daily event above can fire.
            if (intent == null) {
                return super.onStartCommand(intent, flags, startId);
            }

            boolean startForeGround = intent.getBooleanExtra("INTENT_KEY_ISFORGROUND", false);

            if (isDebugEnabled()) {
                logger.debug("onStartCommand,isForeGround:{}", startForeGround);
            }

            if (startForeGround) {


                GoodDayAction action = new GoodDayAction(this);
                Intent notIntent = action.createIntent();

                Notification notification = NotificationHelper.getInstance().buildNotification(notIntent, action.createRemoteViews(), "PhotoKeeper_Silience");

                //这里id 必须不能是0
                startForeground(action.getNotificationId() + 100, notification);

                // startForeground runs before the screen check, so the foreground start is met
                // even when no notification gets chosen.
                PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                if (pm.isScreenOn()) {
                    logger.debug("当前屏幕亮屏中....");
                    performNotificationAction();
                } else {
                    logger.debug("当前屏幕息屏中....");

                }


                // The foreground path ends here; the screen receiver is registered only on the
                // plain-start path.
                stopSelf();
            } else {

                // The null check stops repeated start commands from registering a second receiver.
                if (screenReceiver == null) {
                    screenReceiver = new ScreenActionReceiver(this);
                    screenReceiver.register();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 1 is the value of START_STICKY, which asks the system to recreate the service after
            // it is killed.
            return 1;
        }


        return super.onStartCommand(intent, flags, startId);
    }

    private void performNotificationAction() {
        try {


            NotificationAssembler assembler = new NotificationAssembler(this);

            if (assembler.shouldShowNotification()) {
                logger.debug("shouldPerformAction is true.");
                NotificationAction action = assembler.selectAction();
                if (action != null) {

                    if (isDebugEnabled())
                        logger.debug("action:{},prority:{}", action.getClass().getName(), action.getPriority());

                    NotificationHelper.getInstance().showAction(action);
                    // After showing, -4 is passed to the action's incrementPriority, the show is
                    // reported with the action's name and hour, and the show time is saved in the
                    // notification preferences.
                    action.incrementPriority(-4);

                    String which = action.getName();
                    Map<String, String> params = new HashMap<>();
                    params.put("which", which);
                    params.put("time", DeeplinkUtils.currentHour()); //几时发出push的

                    AnalyticsHelper.reportEventWithParams("Push_Show", params); //记录真正通知推送
                    PrefManager.getInstance().getNotificationPref().setLastShowNotificationTime(System.currentTimeMillis());
                }
            } else {
                if (isDebugEnabled()) {
                    logger.debug("shouldPerformAction is false.");
                }

            }

        } catch (Exception e) {
            // Failures are only logged, so the caller goes on to stopSelf either way.
            logger.warn("Warning", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (NotificationPVService.isDebugEnabled()) logger.debug("onDestroy");

        try {

            if (screenReceiver != null) {
                // Pairs with the single register in onStartCommand; the field is cleared so a
                // later start can register again.
                screenReceiver.unregister();
                screenReceiver = null;
            }
        } catch (Exception e) {
            logger.warn("onDestroy", e);
        }
    }


    public static void scheduleJob(Context context, int jobId, long duration) {
        // JobScheduler needs Lollipop, so older devices get no job.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        try {
            JobScheduler js = (JobScheduler) context.getSystemService(context.JOB_SCHEDULER_SERVICE);
            // Cancelling first makes the new job replace any pending job with the same id.
            js.cancel(jobId);

            JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, NotificationJobPVService.class));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and later, equal minimum latency and deadline give one run after duration,
                // e.g. 120,000 ms, and NotificationJobPVService then schedules the next one;
                // earlier versions use a periodic job.
                builder.setMinimumLatency(duration);
                builder.setOverrideDeadline(duration);
                builder.setBackoffCriteria(duration, JobInfo.BACKOFF_POLICY_LINEAR);
            } else {
                builder.setPeriodic(duration);
            }

            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            // The job runs only while charging and with some network connection.
            builder.setRequiresCharging(true);

            int result = js.schedule(builder.build());
            // schedule returns 0, RESULT_FAILURE, when it fails.
            if (result <= 0) {
                if (NotificationPVService.isDebugEnabled()) logger.debug("JobScheduler 执行失败！");
            } else {
                if (NotificationPVService.isDebugEnabled()) logger.debug("JobScheduler 执行成功!");
            }

        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("Warning", e);
        }

    }


    public static boolean isDebugEnabled() {
        // Always false, so every debug log guarded by it is skipped.
        return false;
    }
}
