/*
 * Robolectric tests of the settings hub, the language picker, and the about and privacy screens.
 * Each test starts a screen with StorageSupport.start and clicks views by id. It then checks
 * either the preference the click changed or the intent the shadow activity recorded as started
 * next. Where that intent matters, it is run with Robolectric.buildActivity to check the screen it
 * opens. stateOf reaches an item's state view, and shownUrl reads the URL a web screen loads.
 */
package com.torlevo.jobs.storage;

import static com.torlevo.jobs.storage.StorageSupport.grantStorage;
import static com.torlevo.jobs.storage.StorageSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.torlevo.activity.settings.AboutUsPVActivity;
import com.torlevo.activity.settings.LanguageSettingPVActivity;
import com.torlevo.activity.settings.PrivacyControlPVActivity;
import com.torlevo.activity.webview.WebViewPVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.encryptionsettings.EncryptionSettingsPVActivity;
import com.torlevo.ui.settings.main.SettingsPVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.widget2.BaseDialogWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


/** Jobs 34, 35 and 38: the settings hub, language, about / privacy / terms / tracking. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The settings items share one layout, so the state view is found inside the item's own view
     * by the common chbState id. An item without that child gives null.
     */
    private static View stateOf(Activity screen, int item) {
        return screen.findViewById(item).findViewById(R.id.chbState);
    }

    @Test
    public void job34_settingsHubTogglesAndItems() throws Exception {
        grantStorage();
        SettingsPVActivity screen = start(SettingsPVActivity.class);
        // The toggle is checked against its current value, so the test holds whatever the default
        // is.
        boolean push = PrefManager.getInstance().getSystemKernelPref().getPushEnable();
        stateOf(screen, R.id.stvPushSetting).performClick();
        assertEquals(!push, PrefManager.getInstance().getSystemKernelPref().getPushEnable());

        // Shake-close is a pro function: with nobody signed in it asks for a login and stays off.
        screen.findViewById(R.id.stvShakeClose).findViewById(R.id.frStateContainer).performClick();
        // Idling runs pending main-thread work, so the login dialog is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefManager.getInstance().getSystemKernelPref().getShakeEngineState());
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseDialogWidget.WidgetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // getNextStartedActivity removes the intent it returns, so each click's check reads its
        // own intent, in order.
        screen.findViewById(R.id.stvEncryptionSetting).performClick();
        assertEquals(EncryptionSettingsPVActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.stvChangeLanguage).performClick();
        assertEquals(LanguageSettingPVActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job35_pickingALanguageAppliesItAndRestarts() throws Exception {
        LanguageSettingPVActivity screen = start(LanguageSettingPVActivity.class);
        RecyclerView list = screen.findViewById(R.id.lvLanguage);
        String[] offered = screen.getResources().getStringArray(R.array.language);
        // The index comes from the offered names, so the test follows the array's order. If
        // Deutsch is missing, indexOf gives -1 and the later lookups fail.
        int deutsch = java.util.Arrays.asList(offered).indexOf("Deutsch");
        // The RecyclerView has no window, so it is measured and laid out by hand. Layout runs
        // again after scrollToPosition so the target row is bound and
        // findViewHolderForAdapterPosition can find it.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.scrollToPosition(deutsch);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(deutsch).itemView.performClick();
        // Picking a row opens a confirm alert. The test clicks its positive button and then idles
        // the looper to run the pending work.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("asks before switching", confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("Deutsch", AppPreferences.getLanguage(app));
        // Right after the change, the screen's own configuration already carries the de locale.
        assertEquals("de", screen.getResources().getConfiguration().locale.getLanguage());
        // The code has no German strings: the default ones are shown.
        assertEquals(app.getString(R.string.setting_change_language), screen.getString(R.string.setting_change_language));
        assertTrue(screen.isFinishing());
        // The restart is checked as an alarm whose PendingIntent, read back through the shadow,
        // targets the app's launch component.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm restart = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull("the app restarts itself", restart);
        Intent relaunch = shadowOf(restart.operation).getSavedIntent();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), relaunch.getComponent());

        // After the restart the system locale is back; a screen opened then applies the chosen one.
        RuntimeEnvironment.setQualifiers("en-rUS");
        // Setting the qualifiers resets the app configuration to English. The de locale seen on
        // the next screen therefore comes from the saved language, applied as that screen starts.
        assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());
        AboutUsPVActivity next = start(AboutUsPVActivity.class);
        assertEquals("de", next.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void job38_aboutPrivacyPolicyTermsAndTrackingSwitch() throws Exception {
        AboutUsPVActivity about = start(AboutUsPVActivity.class);
        about.findViewById(R.id.sivPrivacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyControlPVActivity.class.getName(), privacy.getComponent().getClassName());

        // The recorded privacy intent is built into a real activity so its switch can be read and
        // clicked.
        PrivacyControlPVActivity control = Robolectric.buildActivity(PrivacyControlPVActivity.class, privacy).setup().get();
        // The switch is visible, and its selected state matches the stored tracking flag.
        assertEquals(AppPreferences.isTrackUserInfoEnabled(), stateOf(control, R.id.sivAllowTrack).isSelected());
        assertEquals(View.VISIBLE, stateOf(control, R.id.sivAllowTrack).getVisibility());
        boolean track = AppPreferences.isTrackUserInfoEnabled();
        stateOf(control, R.id.sivAllowTrack).performClick();
        assertEquals(!track, AppPreferences.isTrackUserInfoEnabled());
        // A second instance built from the same intent shows the flipped value, so the choice was
        // saved and not only held in the view.
        PrivacyControlPVActivity again = Robolectric.buildActivity(PrivacyControlPVActivity.class, privacy).setup().get();
        assertEquals(!track, stateOf(again, R.id.sivAllowTrack).isSelected());
        assertEquals("https://docs.example/privacy-policy.txt", shownUrl(control, R.id.sivPrivacyControl));
        assertEquals("https://docs.example/terms-of-service.txt", shownUrl(control, R.id.sivTermOfService));
    }

    /** Clicks the item and opens the web screen it starts; the URL its WebView was given (not fetched). */
    private static String shownUrl(Activity screen, int item) {
        // The WebView is taken as the first child of android.R.id.content, so the web screen must
        // place it as its top view. The URL is the shadow's last loaded one.
        screen.findViewById(item).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        WebViewPVActivity page = Robolectric.buildActivity(WebViewPVActivity.class, web).setup().get();
        WebView view = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(view).getLastLoadedUrl();
    }
}
