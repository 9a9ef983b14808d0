/*
 * Feeds push messages straight into the FCM service and checks the notifications that result,
 * where tapping them leads, and the local reminder schedule. The push helper builds a
 * RemoteMessage and returns the intent saved in the posted notification. tapPush then starts the
 * splash with that intent and reads the link the splash leaves in IndexPVActivity.pendingUrl. The
 * last test enables pushes, backdates the user's last activity and starts NotificationPVService.
 * It then checks the job that service schedules and the reminder that a screen-on broadcast posts.
 */
package com.torlevo.jobs.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fcm.MessageGVService;
import com.torlevo.fcm.notification.NotificationJobPVService;
import com.torlevo.fcm.notification.NotificationPVService;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.locker.PVSplashActivity;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 48 (FCM push → notification → deeplink) and 49 (local re-engagement notifications). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The Robolectric application, used to reach system services, the package manager and
     * broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this manager records every posted notification by id, which is how
     * the tests read them back.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** A push arrives; returns the intent its notification's tap sends. */
    private Intent push(String deeplink, int id) {
        // The keys starting with gcm.n. make up the message's notification part; deeplink and
        // notificationId are app data keys, and the notification is expected under the id given
        // here.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New plans");
        bundle.putString("gcm.n.body", "Have a look");
        bundle.putString("deeplink", deeplink);
        bundle.putString("notificationId", String.valueOf(id));
        // The service is only created, never started; onMessageReceived is called on it directly.
        Robolectric.buildService(MessageGVService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        Notification shown = shadowOf(notifications).getNotification(id);
        assertNotNull(shown);
        // Reads the intent wrapped in the notification's PendingIntent, so a tap can be replayed
        // without the system.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    /** A push arrives, its notification is tapped, the app starts and keeps the link for the vault home. */
    private String tapPush(String deeplink) {
        Intent tap = push(deeplink, 7);
        // pendingUrl is static, so it is reset first; a value left by an earlier test could
        // otherwise make the check pass.
        IndexPVActivity.pendingUrl = "";
        // Only create() runs: the splash's onCreate is enough to store the link.
        Robolectric.buildActivity(PVSplashActivity.class, tap).create();
        return IndexPVActivity.pendingUrl;
    }

    @Test
    public void pushOpensThePlanList() {
        String url = tapPush("evnemex://planlist.evnemex");
        assertEquals("evnemex://planlist.evnemex", url);
        // Resolving the link as an ACTION_VIEW intent limited to the app's package proves that the
        // manifest sends it to the plan list.
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).setPackage(app.getPackageName());
        assertEquals(SubscribePlanListPVActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }

    @Test
    public void linkOutsideTheWhitelistOpensOnlyTheHome() {
        // A link outside the allowed set, here a login link with a token, is expected to be
        // replaced by the index link.
        assertEquals("evnemex://index.evnemex", tapPush("evnemex://login.evnemex?token=x"));
    }

    @Test
    public void twoPushesEachOpenTheirOwnLink() {
        // Different ids, 7 and 8, give two separate notifications; the checks confirm that each
        // saved intent keeps its own deeplink extra and not the last one set.
        Intent first = push("evnemex://planlist.evnemex", 7);
        Intent second = push("evnemex://index.evnemex", 8);
        assertEquals("evnemex://planlist.evnemex", first.getStringExtra("deeplink"));
        assertEquals("evnemex://index.evnemex", second.getStringExtra("deeplink"));
    }

    @Test
    public void userAwayForDaysGetsAReminderWhenTheScreenTurnsOn() {
        PrefManager.getInstance().getSystemKernelPref().setPushEnable(true);
        // Last activity two days ago: 2 × 86400 × 1000 = 172,800,000 ms before now.
        PrefManager.getInstance().getNotificationPref().setLastActiveTime(System.currentTimeMillis() - 2 * 86400 * 1000L);
        // One window covering the whole day, so the result doesn't depend on the time of day the
        // test runs.
        PrefManager.getInstance().getNotificationPref().setNotificationDuration("[\"00:00-23:59\"]");

        // startPVService only records a service start; the recorded intent is then replayed into a
        // real service instance with flags 0 and startId 1.
        NotificationPVService.startPVService(app);
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(NotificationPVService.class, start).create().startCommand(0, 1);
        // The service is expected to have scheduled job 1000 for NotificationJobPVService, with
        // charging required.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1000);
        assertEquals(NotificationJobPVService.class.getName(), job.getService().getClassName());
        assertTrue(job.isRequireCharging());

        // The screen-on broadcast is what makes the reminder appear; exactly one notification is
        // expected, and its tap intent carries a remote_action extra.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Host.idle();
        assertEquals(1, shadowOf(notifications).size());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertNotNull(shadowOf(reminder.contentIntent).getSavedIntent().getStringExtra("remote_action"));
    }
}
