/*
 * Drives the older PIN screens and the security mail screen, each from a plain intent. The keys
 * helper taps digits by their labels and, when asked, taps the keypad grid's last cell as the
 * confirming key. The tests check four things: a new PIN must be entered twice alike, the guide
 * returns the PIN without a confirm tap, the confirm screen accepts only the password it was
 * given, and the security mail is saved once the generated code is typed in.
 */
package com.torlevo.jobs.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torlevo.jobs.content.Screens;
import com.torlevo.activity.ChangePasswordPVActivity;
import com.torlevo.activity.settings.ConfirmPasswordPVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.ui.locker.PasswordGuidePVActivity;
import com.torlevo.ui.securityemail.set.SetSecurityMailActivity;
import com.torlevo.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 58: the v1 password screens and the security mail, each started by its own intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LegacyPasswordTest {

    /** Types the digits on the screen's keypad; ok taps the last cell. */
    private static void keys(Activity a, String digits, boolean ok) {
        // Each digit is sent as its own one-character label.
        for (char c : digits.toCharArray()) {
            L.tap(a, String.valueOf(c));
        }
        if (ok) {
            // The keypad is the rv_content grid, and its last child is taken as the confirming
            // key, so this relies on the grid's child order.
            RecyclerView pad = (RecyclerView) Screens.find(a, "rv_content");
            pad.getChildAt(pad.getChildCount() - 1).performClick();
            L.idle();
        }
    }

    @Test
    public void changePasswordSetsANewPinEnteredTwice() {
        ChangePasswordPVActivity screen = L.open(new Intent(L.APP, ChangePasswordPVActivity.class));
        keys(screen, "2580", true);
        keys(screen, "2581", true);
        // After 2580 and then 2581, the mismatch keeps the screen open, and the next two entries
        // start over with 2580 twice.
        assertFalse("a different confirmation is refused", screen.isFinishing());
        keys(screen, "2580", true);
        keys(screen, "2580", true);
        assertTrue(screen.isFinishing());
        // The accepted PIN comes back in the result intent under extra_result_pwd.
        assertEquals("2580", shadowOf(screen).getResultIntent().getStringExtra("extra_result_pwd"));
    }

    @Test
    public void passwordGuideCreatesThePinOnTheFourthDigit() {
        PasswordGuidePVActivity guide = L.open(new Intent(L.APP, PasswordGuidePVActivity.class));
        // No confirm tap is sent; as the test name says, the fourth digit completes each entry on
        // its own.
        keys(guide, "1379", false);
        keys(guide, "1379", false);
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertEquals("1379", shadowOf(guide).getResultIntent().getStringExtra(PasswordGuidePVActivity.extra_result_pwd));
    }

    @Test
    public void confirmPasswordAcceptsOnlyTheCurrentOne() {
        ConfirmPasswordPVActivity confirm = L.open(new Intent(L.APP, ConfirmPasswordPVActivity.class)
                .putExtra("KEY_STRING_PASSWORD", "4321"));
        // The text field sits inside the passwordInput view, so the first EditText under it is
        // used.
        EditText field = Screens.first(Screens.find(confirm, "passwordInput"), EditText.class);
        field.setText("1111");
        L.click(confirm, "primaryButton");
        // A wrong password leaves the screen open, and only the one passed as KEY_STRING_PASSWORD,
        // 4321, gives RESULT_OK.
        assertFalse(confirm.isFinishing());
        field.setText("4321");
        L.click(confirm, "primaryButton");
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void securityMailIsSavedWithTheMailedCode() {
        SetSecurityMailActivity screen = L.open(new Intent(L.APP, SetSecurityMailActivity.class));
        ((EditText) Screens.find(screen, "edtEmail")).setText("me@mail.example");
        L.click(screen, "txtViewSend");
        // The code the mail would carry: the one the screen generated and kept.
        String code = AppPreferences.getLastGeneratedVerifyCode(screen);
        ((EditText) Screens.find(screen, "edtVerifyCode")).setText(code);
        L.click(screen, "btnConfirm");
        // The address is stored in the system kernel preferences, and the screen closes
        // afterwards.
        assertEquals("me@mail.example", PrefManager.getInstance().getSystemKernelPref().getSecurityEmail());
        assertTrue(screen.isFinishing());
    }
}
