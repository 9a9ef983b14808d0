/*
 * Walks the login screen end to end against the AccountServer that ServerRule starts and tears
 * down for each test. The first test registers a new email with the mailed code, fails a password,
 * resets it with a second mailed code, then logs in with the new password. The second test feeds
 * cancelled results back to the Google and Facebook buttons. Every step is followed by a waitFor
 * poll, because the presenters answer off the main thread. A mail check from rule.mailed must be
 * taken before the click that sends the mail, since it only counts mails sent after it was
 * created.
 */
package com.torlevo.jobs.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.login.indicatorv3.LoginIndicatorV3PVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.AccountJobsTest.finished;
import static com.torlevo.jobs.account.ServerRule.click;
import static com.torlevo.jobs.account.ServerRule.type;
import static com.torlevo.jobs.account.ServerRule.waitFor;
import static com.torlevo.jobs.account.ServerRule.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 39 through the main login screen, whose first view holds Facebook's LoginButton. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * Gives each test method its own running server and points the app's URLs at it, so accounts
     * never carry over between tests.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** Unknown email → register with the mailed code; wrong password; forgot → reset with a new code; log in. */
    @Test
    public void registerVerifyLoginReset() throws Exception {
        String email = "cat@mail.test";
        // Taken before the email is submitted: mailed records the outbox size now, and later
        // reports true only once that size has grown.
        Callable<Boolean> mailed = rule.mailed(email);
        Activity screen = enterEmail(email);
        enterMailedCode(screen, email, mailed);
        type(screen, R.id.edtPassword, "secret1");
        type(screen, R.id.edtPasswordConfirm, "secret1");
        click(screen, R.id.btnLogin);
        // The success view appears only after the server's reply is handled; waitFor idles the
        // main looper until it exists.
        waitFor(shown(screen, R.id.txtViewSuccessTips));
        assertEquals(email, AppPreferences.getUser(screen).userEmail);
        // The tips text is the success string, a newline, then the email, and the same shape is
        // checked after login below.
        assertEquals(screen.getString(R.string.registration_success) + "\n" + email, successTips(screen));

        // Only the saved user is cleared; the account stays on the server, so the same email now
        // leads to the password view with its forgot link.
        AppPreferences.saveUser(screen, null);
        screen = enterEmail(email);
        waitFor(shown(screen, R.id.txtViewForgetPassword));
        type(screen, R.id.edtPassword, "wrong1");
        click(screen, R.id.btnLogin);
        waitForToast(screen.getString(R.string.login_failure_password_not_match));
        // A fresh check is needed here: the old one is already true from the registration mail, so
        // it would pass before the reset mail arrives.
        mailed = rule.mailed(email);
        click(screen, R.id.txtViewForgetPassword);
        enterMailedCode(screen, email, mailed);
        type(screen, R.id.edtPassword, "secret2");
        type(screen, R.id.edtPasswordConfirm, "secret2");
        click(screen, R.id.btnLogin);
        waitForToast(screen.getString(R.string.reset_password_success));
        // The reset ends this screen, so the final login opens a new one.
        waitFor(finished(screen));

        screen = enterEmail(email);
        waitFor(shown(screen, R.id.txtViewForgetPassword));
        type(screen, R.id.edtPassword, "secret2");
        click(screen, R.id.btnLogin);
        waitFor(shown(screen, R.id.txtViewSuccessTips));
        assertEquals(email, AppPreferences.getUser(screen).userEmail);
        assertEquals(screen.getString(R.string.login_success) + "\n" + email, successTips(screen));
    }

    /** Without the sign-in services a Google or Facebook sign-in comes back cancelled: answered as the code does. */
    @Test
    public void socialSignInCancelledOrFailed() throws Exception {
        Activity screen = Robolectric.buildActivity(LoginIndicatorV3PVActivity.class).setup().get();
        click(screen, R.id.imgViewGoogle);
        // The Google click started an activity for a result; Robolectric records it, and this
        // reads it back so the same intent can be answered.
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Answers with RESULT_CANCELED and no data, as a sign-in with no services available would.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        waitForToast(screen.getString(R.string.login_failure_try_later));

        click(screen, R.id.imgViewFacebook);
        Intent facebook = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        // Lets the screen run whatever the Facebook result posted to the main looper before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(R.id.edtEmail)); // cancelled: the email view stays, nothing else
        assertFalse(screen.isFinishing());
    }

    /**
     * Builds a fresh activity on each call, so nothing from an earlier screen carries over. It
     * does not wait; each caller waits for the view it expects next.
     */
    private Activity enterEmail(String email) throws Exception {
        Activity screen = Robolectric.buildActivity(LoginIndicatorV3PVActivity.class).setup().get();
        type(screen, R.id.edtEmail, email);
        click(screen, R.id.btnCheckMail);
        return screen;
    }

    /** Waits for the verify view and the mail it sends, then submits the mailed code. */
    private void enterMailedCode(Activity screen, String email, Callable<Boolean> mailed) throws Exception {
        // The verify view comes first, then the mail. Reading the code before the mail arrives
        // could return null or an older code.
        waitFor(shown(screen, R.id.edtCode));
        waitFor(mailed);
        type(screen, R.id.edtCode, rule.server.lastCode(email));
        click(screen, R.id.btnVerify);
        // The password-confirm field appearing is the sign that the server accepted the code.
        waitFor(shown(screen, R.id.edtPasswordConfirm));
    }

    /**
     * Callers first wait for the tips view; if it were absent, findViewById would return null and
     * the cast call would throw.
     */
    private static String successTips(Activity screen) {
        return ((android.widget.TextView) screen.findViewById(R.id.txtViewSuccessTips)).getText().toString();
    }

    /**
     * Polled by waitFor. It is true as soon as a view with this id is anywhere in the activity's
     * hierarchy; visibility is not checked.
     */
    static Callable<Boolean> shown(final Activity screen, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(id) != null;
            }
        };
    }
}
