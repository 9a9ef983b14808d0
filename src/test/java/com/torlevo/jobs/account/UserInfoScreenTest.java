/*
 * Checks the account screen for a user saved as a Google sign-in leaves it. The test opens a
 * vault, logs in through the API, builds the screen and waits for the Google row to show the name.
 * It then checks which rows are hidden, that the avatar row has no description, and the vertical
 * layout order. Finally it logs out and checks the toast, the finished screen and the cleared
 * preferences.
 */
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
        // Saving the returned user is what makes the screen treat the app as logged in to this
        // Google account.
        AppPreferences.saveUser(RuntimeEnvironment.getApplication(), user);

        final Activity screen = Robolectric.buildActivity(UserInfoPVActivity.class).setup().get();
        // The rows are filled after loading, so the test polls the Google row's title until it
        // shows the display name.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Dee G".equals(title(screen, R.id.userInfoWidget4));
            }
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.userInfoWidget4).getVisibility());
        assertEquals("no Facebook link, no Facebook row", View.GONE, screen.findViewById(R.id.userInfoWidget3).getVisibility());
        assertEquals("the unused first row", View.GONE, screen.findViewById(R.id.userInfoWidget1).getVisibility());
        assertEquals("the avatar row has no description", "", text(screen, R.id.userInfoWidget2, R.id.txtViewDescription));
        // top compares window y positions, so smaller means higher on the screen.
        assertTrue("title bar with the back arrow on top, the button below the rows",
                top(screen, R.id.rlBack) < top(screen, R.id.userInfoWidget2) && top(screen, R.id.userInfoWidget6) < top(screen, R.id.btnLogin));

        // The button is found by its visible text and clicked; clickText returns whether such a
        // view was found.
        assertTrue(Screens.clickText(screen.getWindow().getDecorView(), "Log out"));
        waitForToast(screen.getString(R.string.log_out_successfully));
        waitFor(finished(screen));
        // Logging out both removes the saved user and sets the logout flag.
        assertNull(AppPreferences.getUser(screen));
        assertTrue(AppPreferences.isUserLogout(screen));
    }

    /**
     * Reads the title text view inside the given row widget.
     */
    static String title(Activity screen, int row) {
        return text(screen, row, R.id.txtViewTitle);
    }

    private static String text(Activity screen, int row, int id) {
        return ((TextView) screen.findViewById(row).findViewById(id)).getText().toString();
    }

    /**
     * Returns the y coordinate in the window from getLocationInWindow, which fills at with x then
     * y.
     */
    private static int top(Activity screen, int id) {
        int[] at = new int[2];
        screen.findViewById(id).getLocationInWindow(at);
        return at[1];
    }
}
