/*
 * Each test starts one of the older login indicator screens from a plain intent, then checks which
 * screen follows a button tap and whether the indicator closes.
 */
package com.torlevo.jobs.legacy;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torlevo.ui.login.verifyemail.CheckEmailPVActivity;
import com.torlevo.ui.login.indicator.LoginIndicatorV2PVActivity;
import com.torlevo.ui.user.loginindicator.UserLoginIndicatorPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 58: the v2 login indicator screens, started by their own intents (their static starters open V3). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LegacyLoginTest {

    @Test
    public void loginIndicatorV2LeadsToEmailLoginOrSkips() {
        // The source extra is set to "me", and the screen is built from this intent alone, not
        // through its static starter.
        LoginIndicatorV2PVActivity screen = L.open(new Intent(L.APP, LoginIndicatorV2PVActivity.class)
                .putExtra("INTENT_KEY_SOURCE", "me"));
        L.click(screen, "flLoginWithEmail");
        L.next(screen, CheckEmailPVActivity.class);
        // Skip opens nothing new here, so only the screen's own finishing is checked.
        L.click(screen, "txtViewSkip");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void userLoginIndicatorLeadsToEmailLogin() {
        UserLoginIndicatorPVActivity screen = L.open(new Intent(L.APP, UserLoginIndicatorPVActivity.class));
        L.click(screen, "btnLoginEmail");
        L.next(screen, com.torlevo.ui.user.loginwithmail.UserEmailLoginActivity.class);
        // Unlike the v2 screen, this one is expected to close as soon as it hands off to the email
        // login.
        assertTrue(screen.isFinishing());
    }
}
