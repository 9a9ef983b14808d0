/*
 * Follows the forgotten-PIN flow on the lock screen. It stores PIN 1234 and a security email, and
 * the forget button's popup row asks for a code by mail. The server's code goes into the verify
 * dialog, and the new-PIN screen the lock screen then starts gets 9876 twice and a confirm.
 * Ui.returnTo hands that screen's result back to the lock screen. The stored PIN must become 9876,
 * and the lock screen must start the loading page.
 */
package com.torlevo.jobs.account;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torlevo.appstate.PrefManager;
import com.torlevo.jobs.access.Ui;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.loadingpage.LoadingPagePVActivity;
import com.torlevo.ui.locker.LockPVActivity;
import com.torlevo.ui.setpassword.SetPhotoKeeperPasswordPVActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.ServerRule.click;
import static com.torlevo.jobs.account.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPinTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 10: a forgotten PIN; the code mailed to the security email leads to a new PIN and opens the vault. */
    @Test
    public void mailedCodeUnlocks() throws Exception {
        String email = "dan@mail.test";
        PrefManager.getInstance().getSystemKernelPref().setPassword("1234");
        PrefManager.getInstance().getSystemKernelPref().setSecurityEmail(email);
        Activity lock = Robolectric.buildActivity(LockPVActivity.class).setup().get();
        // The mail condition is taken before the tap that sends the code and awaited once the
        // popup row is clicked.
        Callable<Boolean> mailed = rule.mailed(email);
        click(lock, R.id.flForget);
        // The popup is read from the application shadow, which keeps the most recently shown popup
        // window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rlForgetPassword).performClick();
        waitFor(mailed);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edtVerifyCode)).setText(rule.server.lastCode(email));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnVerify).performClick();
        // The new-PIN screen is built from the intent the lock screen started, so it gets that
        // intent's extras.
        Activity newPin = Robolectric.buildActivity(SetPhotoKeeperPasswordPVActivity.class,
                shadowOf(lock).getNextStartedActivity()).setup().get();
        // The PIN is typed twice, once to enter it and once to confirm it, each digit tapped by
        // its label.
        Ui.keys(newPin, "9876");
        Ui.keys(newPin, "9876");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // returnTo first asserts that the new-PIN screen is finishing, then delivers its result
        // code and intent to the lock screen.
        Ui.returnTo(lock, newPin);
        assertEquals("9876", PrefManager.getInstance().getSystemKernelPref().getPassword());
        assertEquals(LoadingPagePVActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}
