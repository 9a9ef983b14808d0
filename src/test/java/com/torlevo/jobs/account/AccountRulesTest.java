/*
 * Checks the account error paths against ServerRule's server. The cases are a wrong verification
 * code, registering an address that already has an account, and login failures for an unknown
 * address and for a stopped server. Each test builds its screen directly with the address in
 * INTENT_KEY_STRING_EMAIL, types and clicks, and then waits for the toast with the matching string
 * resource.
 */
package com.torlevo.jobs.account;

import android.app.Activity;
import android.content.Intent;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.login.login.LoginWithEmailPVActivity;
import com.torlevo.ui.login.register.RegisterPVActivity;
import com.torlevo.ui.login.verifycode.VerifyEmailPVActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.ServerRule.click;
import static com.torlevo.jobs.account.ServerRule.type;
import static com.torlevo.jobs.account.ServerRule.waitFor;
import static com.torlevo.jobs.account.ServerRule.waitForToast;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * One shared address; the tests that need an existing account pass it to rule.loggedIn first.
     */
    static final String EMAIL = "fay@mail.test";

    @Test
    public void wrongCodeIsRefused() throws Exception {
        rule.loggedIn(EMAIL);
        Activity verify = verifyScreen();
        String code = rule.server.lastCode(EMAIL);
        // Chooses a code that cannot match: 000000 unless the real code is 000000, in which case
        // 111111.
        type(verify, R.id.codeInputWidget, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.btnNext);
        waitForToast(verify.getString(R.string.verify_email_error_please_reenter_code));
        // After a refused code the verify screen must not have started any next screen.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void duplicateRegistrationIsRefused() throws Exception {
        // The address was already given to rule.loggedIn, so registering it again is the duplicate
        // case.
        rule.loggedIn(EMAIL);
        Activity register = Robolectric.buildActivity(RegisterPVActivity.class,
                new Intent().putExtra("INTENT_KEY_STRING_EMAIL", EMAIL)).setup().get();
        type(register, R.id.passwordInputView1, "other12");
        type(register, R.id.passwordInputView2, "other12");
        click(register, R.id.btnNext);
        waitForToast(register.getString(R.string.register_error_please_try_again_later));
    }

    @Test
    public void unknownEmailAndNetworkErrorAsTheLoginShowsThem() throws Exception {
        Activity login = loginScreen("nobody@mail.test");
        waitForToast(login.getString(R.string.login_failure_no_account));
        // With the server stopped, the same login must show the try-later message instead of the
        // no-account one.
        rule.server.stop();
        login = loginScreen("nobody@mail.test");
        waitForToast(login.getString(R.string.login_failure_try_later));
    }

    /**
     * Types the fixed password secret1 and submits; the screen is returned so the caller can read
     * the toast text from its resources.
     */
    private Activity loginScreen(String email) throws Exception {
        Activity login = Robolectric.buildActivity(LoginWithEmailPVActivity.class,
                new Intent().putExtra("INTENT_KEY_STRING_EMAIL", email)).setup().get();
        type(login, R.id.passwordInputWidget, "secret1");
        click(login, R.id.btnNext);
        return login;
    }

    private Activity verifyScreen() throws Exception {
        // The mail condition is taken before the screen is built, and the test waits for it so
        // lastCode can read the code afterwards.
        Callable<Boolean> mailed = rule.mailed(EMAIL);
        Activity verify = Robolectric.buildActivity(VerifyEmailPVActivity.class,
                new Intent().putExtra("INTENT_KEY_STRING_EMAIL", EMAIL).putExtra("INTENT_KEY_INT_TARGET", 1)).setup().get();
        waitFor(mailed);
        return verify;
    }
}
