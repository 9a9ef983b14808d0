package com.torlevo.jobs.account;

import android.app.Activity;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.login.verifyemail.CheckEmailPVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.ServerRule.click;
import static com.torlevo.jobs.account.ServerRule.next;
import static com.torlevo.jobs.account.ServerRule.type;
import static com.torlevo.jobs.account.ServerRule.waitFor;
import static com.torlevo.jobs.account.ServerRule.waitForToast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 39: register, log in (wrong password first), verify the email with the mailed code, reset. */
    @Test
    public void registerLoginVerifyReset() throws Exception {
        String email = "ann@mail.test";
        Activity register = next(checkEmail(email));
        type(register, R.id.passwordInputView1, "secret1");
        type(register, R.id.passwordInputView2, "secret1");
        click(register, R.id.btnNext);
        waitFor(finished(register));
        assertEquals(email, AppPreferences.getUser(register).userEmail);

        Activity login = next(checkEmail(email));
        type(login, R.id.passwordInputWidget, "wrong1");
        click(login, R.id.btnNext);
        waitForToast(login.getString(R.string.login_failure_password_not_match));
        Callable<Boolean> mailed = rule.mailed(email);
        click(login, R.id.txtViewForgetPassword);
        Activity verify = next(login);
        waitFor(mailed);
        type(verify, R.id.codeInputWidget, rule.server.lastCode(email));
        click(verify, R.id.btnNext);
        Activity reset = next(verify);
        type(reset, R.id.passwordInputView1, "secret2");
        type(reset, R.id.passwordInputView2, "secret2");
        click(reset, R.id.btnNext);
        waitFor(finished(reset));

        AppPreferences.saveUser(reset, null);
        login = next(checkEmail(email));
        type(login, R.id.passwordInputWidget, "secret2");
        click(login, R.id.btnNext);
        waitFor(finished(login));
        assertEquals(email, AppPreferences.getUser(login).userEmail);
    }

    static Activity checkEmail(String email) throws Exception {
        Activity check = Robolectric.buildActivity(CheckEmailPVActivity.class).setup().get();
        type(check, R.id.emailInputWidget, email);
        click(check, R.id.btnNext);
        return check;
    }

    static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
