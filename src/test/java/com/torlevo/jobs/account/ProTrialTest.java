/*
 * Checks that a pro-only switch in settings offers the free trial, and that accepting it turns the
 * feature on. A user is registered and saved first, then the settings activity is built and the
 * random-password-keyboard switch is tapped. The test accepts in the dialog, waits for the success
 * toast and reads the stored preference. It repeats the trial round after switching the feature
 * off.
 */
package com.torlevo.jobs.account;

import android.app.Activity;
import android.view.View;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.settings.main.SettingsPVActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.ServerRule.waitFor;
import static com.torlevo.jobs.account.ServerRule.waitForToast;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProTrialTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 41: a pro switch asks for the trial, which turns the feature on; while it runs, so does asking again. */
    @Test
    public void trialTurnsProFeaturesOn() throws Exception {
        // Registers the account on the server and saves it as the app's user before the settings
        // screen is built.
        rule.loggedIn("cat@mail.test");
        Activity settings = Robolectric.buildActivity(SettingsPVActivity.class).setup().get();
        View item = settings.findViewById(R.id.stvRandomPasswordKeyboard);
        item.findViewById(R.id.frStateContainer).performClick();
        clickDialogButton(R.id.btnGetFreeTrial);
        waitForToast(settings.getString(R.string.on_start_trial_success));
        assertTrue(PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard());

        item.findViewById(R.id.frStateContainer).performClick(); // off again: no check
        // Clears the recorded toasts so the next waitForToast cannot pass on the toast from the
        // first trial.
        ShadowToast.reset();
        item.findViewById(R.id.frStateContainer).performClick(); // the user kept from before the trial asks again
        clickDialogButton(R.id.btnGetFreeTrial);
        waitForToast(settings.getString(R.string.on_start_trial_success));
        assertTrue(PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard());
    }

    /**
     * Waits until the latest dialog is showing and contains a view with this id, then clicks it.
     * Only the most recent dialog is looked at.
     */
    static void clickDialogButton(final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(id) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }
}
