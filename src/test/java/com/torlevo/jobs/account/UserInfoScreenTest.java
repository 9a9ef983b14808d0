package com.torlevo.jobs.account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torlevo.jobs.content.Screens;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.user.info.UserInfoPVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.AccountJobsTest.finished;
import static com.torlevo.jobs.account.ServerRule.api;
import static com.torlevo.jobs.account.ServerRule.click;
import static com.torlevo.jobs.account.ServerRule.waitFor;
import static com.torlevo.jobs.account.ServerRule.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 40 on the account screen: the linked accounts it lists, and log out. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoScreenTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void linkedAccountsAndLogOut() throws Exception {
        Screens.openVault(); // the profile shows with the open vault's stats
        // What a Google sign-in leaves: the server's account for that Google id, saved as the user.
        User user = api().loginByGoogle("g-42", "Dee G", "dee@mail.test", "");
        AppPreferences.saveUser(RuntimeEnvironment.getApplication(), user);

        final Activity screen = Robolectric.buildActivity(UserInfoPVActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Dee G".equals(title(screen, R.id.userInfoWidget4));
            }
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.userInfoWidget4).getVisibility());
        assertEquals("no Facebook link, no Facebook row", View.GONE, screen.findViewById(R.id.userInfoWidget3).getVisibility());
        assertEquals("the unused first row", View.GONE, screen.findViewById(R.id.userInfoWidget1).getVisibility());

        click(screen, R.id.btnLogin);
        waitForToast(screen.getString(R.string.log_out_successfully));
        waitFor(finished(screen));
        assertNull(AppPreferences.getUser(screen));
        assertTrue(AppPreferences.isUserLogout(screen));
    }

    static String title(Activity screen, int row) {
        return ((TextView) screen.findViewById(row).findViewById(R.id.txtViewTitle)).getText().toString();
    }
}
