/*
 * Covers three server-fed features. The remote config is pulled through PullConfigPVService with
 * an AES key shared with the server; the test checks what is stored and the update alert built
 * from it. With no key, the pull returns null. The wallpaper service downloads a picture into the
 * app's files. The pull helper takes the service intent that pullConfigIfDue recorded and runs the
 * service with Robolectric, because starting a service only records the intent.
 */
package com.torlevo.jobs.account;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.torlevo.appstate.PrefManager;
import com.torlevo.globalalert.GlobalAlertDialogHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.service.PullConfigPVService;
import com.torlevo.service.WallPaperService;
import com.torlevo.util.AesUtil;
import com.torlevo.util.Md5Util;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.ServerRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The first test later reads the daily count of 4, the alert title "Update" and the market
     * link back out of this JSON. The min and max versions bound the alert's range.
     */
    static final String CONFIG = "{\"show_subscribe_daily_count\":4,\"alert_dialog_config\":{\"min_version\":1,"
            + "\"max_version\":9,\"dialog_id\":\"u7\",\"target_deeplink\":\"market://details?id=com.torlevo.keepsafe\","
            + "\"en\":{\"title\":\"Update\",\"desc\":\"A new version\",\"confirm_title\":\"Get it\",\"cancel_title\":\"Later\"}}}";

    /** Job 50: the pulled config is stored, and its update alert shows once and opens its link. */
    @Test
    public void configAlertAndUpdate() throws Exception {
        byte[] key = "test-config-key!".getBytes("UTF-8"); // this test's own key, given to both ends
        // The server encrypts the config with this key, and AesUtil gets the same bytes below; the
        // two must match for the pull to be read.
        rule.server.setConfigKey(key);
        rule.server.setConfig("app", CONFIG);
        AesUtil.setKey(key);
        pull();
        // The service works off the main thread, so the test polls until both stored values are
        // present.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The service stores the alert config after the daily count.
                return PrefManager.getInstance().getSubscribePref().getDailyShowCount() == 4
                        && !android.text.TextUtils.isEmpty(PrefManager.getInstance().getConfigPref().getGlobalAlertConfig());
            }
        });
        // A bare Activity is enough to host the alert dialog.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalAlertDialogHelper alert = new GlobalAlertDialogHelper(screen);
        assertTrue(alert.shouldShowAlert());
        alert.showAlert();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update", ((TextView) dialog.findViewById(R.id.titleText)).getText().toString());
        dialog.findViewById(R.id.confirmButton).performClick();
        // The confirm button starts an activity whose data is the deeplink from the config.
        assertEquals("market://details?id=com.torlevo.keepsafe", shadowOf(screen).getNextStartedActivity().getDataString());
        // A fresh helper still says no, so the shown state is kept outside the helper instance and
        // the alert shows only once.
        assertFalse(new GlobalAlertDialogHelper(screen).shouldShowAlert());
    }

    /** Without a key the config is refused: nothing is stored. */
    @Test
    public void noKeyNoConfig() throws Exception {
        rule.server.setConfig("app", CONFIG);
        // With the key cleared, the direct pullConfig call returns null synchronously; no service
        // is involved.
        AesUtil.setKey(null);
        assertEquals(null, com.torlevo.network.HttpClientManager.getInstance().getAppConfigRequest().pullConfig());
    }

    /** Job 51: the wallpaper service fetches the pack list and downloads each picture once. */
    @Test
    public void wallpaperPack() throws Exception {
        final byte[] picture = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7};
        rule.server.addWallpaper("w1.jpg", picture);
        final Application app = RuntimeEnvironment.getApplication();
        // This call only records a service start; the next line builds and runs the service from
        // that recorded intent.
        WallPaperService.startWallpaperService(app);
        Robolectric.buildService(WallPaperService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The saved name is the MD5 of the full download URL, the base URL plus wallpaper/w1.jpg,
        // with .jpg added, inside filesDir/wallpaper.
        final File file = new File(new File(app.getFilesDir(), "wallpaper"), Md5Util.md5(rule.server.baseUrl() + "wallpaper/w1.jpg") + ".jpg");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Checks the length rather than existence, because the file can exist before all
                // five bytes are written.
                return file.length() == picture.length;
            }
        });
        assertArrayEquals(picture, Files.readAllBytes(file.toPath()));
    }

    static void pull() {
        Application app = RuntimeEnvironment.getApplication();
        // Assumes a fresh app state makes the pull due, so a service start is recorded for the
        // next line to read.
        PullConfigPVService.pullConfigIfDue(app);
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PullConfigPVService.class, intent).create().startCommand(0, 1);
    }
}
