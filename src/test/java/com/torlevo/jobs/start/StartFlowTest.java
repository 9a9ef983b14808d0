/*
 * Robolectric tests that drive the app from its launch through the splash and PIN setup, or
 * through the lock screen, to the index screen. They use the Phone helper to tap and type by view
 * id and to check which activity is on top. Each test calls Phone.launch, sometimes with extras.
 * Before launch, returningUser stores a PIN and sets the imported-settings flag in PrefManager's
 * SystemKernelPref, so the launch opens the lock screen instead of setup. Most assertions pass
 * phone.describe() as the failure message, so a wrong screen reports what was showing.
 */
package com.torlevo.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.directorydetail.MostPopularFilesPVActivity;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.locker.LockPVActivity;
import com.torlevo.ui.locker.PVSplashActivity;
import com.torlevo.ui.setpassword.SetPhotoKeeperPasswordPVActivity;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2-4: from the launcher to the main screen, as a user walks it. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Reads the text of the view Phone.find gives for the id; that view must be a TextView or the
     * cast fails.
     */
    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** A PIN was set on an earlier run, which also took in the settings mirror. */
    private static void returningUser() {
        // Both callers run this before Phone.launch, so the launch finds a PIN already stored.
        PrefManager.getInstance().getSystemKernelPref().setPassword("1234");
        PrefManager.getInstance().getSystemKernelPref().setFromSDCardSuccessState(true);
    }

    @Test
    public void firstRunSetsPinTwiceAndOpensTheDefaultAlbums() {
        Phone phone = Phone.launch();
        // With no PIN stored, the launch shows the splash, and its guide pages carry the skip
        // control checked next.
        assertTrue(phone.top() instanceof PVSplashActivity);
        assertNotNull("guide pages", phone.find("txtViewSkip"));
        phone.tap("btnStart");
        assertTrue(phone.top() instanceof SetPhotoKeeperPasswordPVActivity);
        // The first four digits move the screen to its confirm step, which the tip text shows; the
        // same four digits typed again then match.
        phone.type("1234");
        assertEquals("Confirm your password", text(phone, "tvTips"));
        phone.type("1234");
        phone.tap("btnConfirm");

        assertTrue(phone.describe(), phone.top() instanceof IndexPVActivity);
        // Once confirmed, the PIN is stored and the kernel owner is the default user, and the
        // index lists the default albums.
        assertEquals("1234", PrefManager.getInstance().getSystemKernelPref().getPassword());
        assertEquals(MetaDataItem.UserType.USER_DEFAULT, TorleVoApp.getKernel().getOwner());
        assertNotNull(phone.describe(), phone.find("My Album"));
        assertNotNull(phone.find("My Video"));

        // Me -> No ads -> Free trial: the store never answers, so the plan list's Buy stays disabled and takes no tap.
        phone.tap("flRightContainer");
        phone.tap("vipFunctionNoAd");
        phone.tap("freeTrialButton");
        phone.tap("vipButton");
        assertTrue(phone.describe(), phone.top() instanceof SubscribePlanListPVActivity);
    }

    @Test
    public void wrongPinIsRefusedRightPinUnlocks() {
        returningUser();
        Phone phone = Phone.launch();
        // The pause lets the launch move past its first screen before the lock screen is checked.
        phone.waitFor(1000);
        assertTrue(phone.describe(), phone.top() instanceof LockPVActivity);

        // A wrong PIN keeps the lock screen on top and sets its tip to the not-match string. That
        // string is read from resources, so the check follows the current locale.
        phone.type("9999");
        assertTrue(phone.top() instanceof LockPVActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_failure_password_not_match),
                text(phone, "tv_pwd_tip"));

        phone.type("1234");
        assertTrue(phone.describe(), phone.top() instanceof IndexPVActivity);
    }

    @Test
    public void notificationLinkOpensItsScreenOnceUnlocked() {
        returningUser();
        Bundle extras = new Bundle();
        // The deeplink extra rides on the launch intent. The test asserts that the linked screen
        // is on top once the right PIN is typed.
        extras.putString("deeplink", "evnemex://mostpopular.evnemex");
        Phone phone = Phone.launch(extras);
        phone.waitFor(1000);
        phone.type("1234");
        assertTrue(phone.describe(), phone.top() instanceof MostPopularFilesPVActivity);
    }
}
