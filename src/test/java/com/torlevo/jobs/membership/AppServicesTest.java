/*
 * Covers three app-wide services. An exception passed to the default uncaught-exception handler
 * must start the crash recovery screen. That screen's continue button schedules an alarm to
 * relaunch the app's launch activity, and its close button turns the stored crash username from
 * empty to null. The reset broadcast changes nothing until BackdoorReceiver is registered, and
 * even then only a sender holding its permission is heard. Opening the splash screen must record a
 * SplashPage_Show event, and moving a hidden photo between two vault folders must write a JSON
 * record with the action and its counts to the action log file.
 */
package com.torlevo.jobs.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import com.eventsdk.report.EventLogReporter;
import com.evnemex.kernel.KernelTestSupport;
import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.receiver.BackdoorReceiver;
import com.torlevo.ui.crash.CrashTipsPVActivity;
import com.torlevo.ui.directorydetail.DirectoryDetailContract;
import com.torlevo.ui.locker.PVSplashActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.UserActionWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Jobs 54 (crash recovery screen), 55 (debug broadcasts) and 56 (usage analytics, recorded locally). */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    /**
     * Started activities, alarms and granted permissions are all read from this application's
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void crashOpensTheRecoveryScreenWhichRestartsTheApp() {
        // The installed handler is called directly rather than crashing a thread, so the test
        // keeps running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashTipsPVActivity.class.getName(), next.getComponent().getClassName());
        // The crash is stored with an empty username, unlike the null the close test expects once
        // the crash is forgotten.
        assertEquals("", AppPreferences.getLastCrashUsername(app));

        CrashTipsPVActivity screen = Robolectric.buildActivity(CrashTipsPVActivity.class, next).setup().get();
        screen.findViewById(R.id.btnContinue).performClick();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The restart intent is the saved intent inside the PendingIntent of the next scheduled
        // alarm.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // It must target the same component that the package manager gives as this package's
        // launch intent.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), restart.getComponent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingTheRecoveryScreenForgetsTheCrash() {
        // This seeds a stored crash so the close button has something to forget.
        AppPreferences.setLastCrashUsername(app, "");
        CrashTipsPVActivity screen = Robolectric.buildActivity(CrashTipsPVActivity.class).setup().get();
        screen.findViewById(R.id.imgViewClose).performClick();
        assertNull(AppPreferences.getLastCrashUsername(app));
    }

    @Test
    public void debugBuildResetsRewardedFeaturesByBroadcast() {
        // The app here is not debuggable, so the first broadcast must leave the rewarded flag set.
        assertEquals("a release start-up leaves the debug actions unregistered", 0, app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        PrefManager.getInstance().getRedAlertPref().setFakePasswordRewarded(true);
        app.sendBroadcast(new Intent("ACTION_RESET_REWARDED_STATE"));
        Host.idle();
        assertTrue(PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded());

        BackdoorReceiver.getInstance().registerReceiver(app); // as TorleVoApp.onCreate does in a debug build
        app.sendBroadcast(new Intent("ACTION_RESET_REWARDED_STATE"));
        Host.idle();
        assertTrue("a sender without the permission is not heard", PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded());
        // Only the broadcast sent with BackdoorReceiver.PERMISSION clears the flag.
        app.sendBroadcast(new Intent("ACTION_RESET_REWARDED_STATE"), BackdoorReceiver.PERMISSION);
        Host.idle();
        assertFalse(PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded());
    }

    @Test
    public void usageIsRecordedLocally() throws Exception {
        // Counting the events first lets the test show that opening the splash added at least one.
        int before = EventLogReporter.getRecordedEvents().size();
        Robolectric.buildActivity(PVSplashActivity.class).setup();
        List<Map.Entry<String, Map<String, String>>> events = EventLogReporter.getRecordedEvents();
        // The last recorded event is taken as the splash's show event: its own name maps to "1",
        // and it also carries app_ver.
        Map.Entry<String, Map<String, String>> shown = events.get(events.size() - 1);
        assertTrue(events.size() > before);
        assertEquals("SplashPage_Show", shown.getKey());
        assertEquals("1", shown.getValue().get("SplashPage_Show"));
        assertTrue(shown.getValue().containsKey("app_ver"));

        // a move inside the vault goes into the action log sent with feedback, with the vault's counts
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Two user folders are made and one 20 by 20 photo from DCIM is hidden into Trip, so the
        // move below has exactly one item.
        VaultKernel kernel = KernelTestSupport.openVault(false);
        DirectoryMetaDataItem trip = kernel.createDirectory(null, "Trip", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        DirectoryMetaDataItem pets = kernel.createDirectory(null, "Pets", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        kernel.createAlbum(KernelTestSupport.photo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "a.png", 20, 20), trip.getPathId());
        List<MetaDataItem> items = kernel.findAlbumsByName(trip.getPathId());
        // The presenter's move is called directly, without a screen, and is what should write the
        // action log.
        new DirectoryDetailContract.DirectoryDetailPresenterImpl().moveItems(items, pets.getPathId());
        File log = UserActionWriter.getLogFile(app);
        // The log is written in the background, so the looper is run up to 20 times until the file
        // appears; the sleep then gives the write time to finish.
        for (int i = 0; i < 20 && !log.exists(); i++) {
            Host.idle();
        }
        Thread.sleep(200);
        // The file is read whole, trimmed, and parsed as a single JSON object.
        JsonObject record = new JsonParser().parse(new String(Files.readAllBytes(log.toPath())).trim()).getAsJsonObject();
        assertEquals("move", record.get("action").getAsString());
        // Since one item moved and it was a photo, both counts are 1.
        assertEquals(1, record.get("actionCount").getAsInt());
        assertEquals(1, record.get("photoCount").getAsInt());
    }
}
