package com.torlevo.jobs.account;

import android.app.Activity;
import android.view.View;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.quavetia.commonlibrary.utils.PreferenceUtils;
import com.torlevo.model2.User;
import com.torlevo.network.error.InvalidParamException;
import com.torlevo.ui.settings.main.SettingsPVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import server.AccountServer;

import static com.torlevo.jobs.account.ServerRule.waitFor;
import static com.torlevo.jobs.account.ServerRule.waitForToast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ProTrialTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 41: a pro switch asks for the trial; the server grants it once per account. */
    @Test
    public void trialOncePerAccount() throws Exception {
        rule.loggedIn("cat@mail.test");
        Activity settings = Robolectric.buildActivity(SettingsPVActivity.class).setup().get();
        View item = settings.findViewById(R.id.stvRandomPasswordKeyboard);
        item.findViewById(R.id.frStateContainer).performClick();
        clickDialogButton(R.id.btnGetFreeTrial);
        waitForToast(settings.getString(R.string.on_start_trial_success));
        assertTrue(PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard());

        item.findViewById(R.id.frStateContainer).performClick(); // off again: no check
        item.findViewById(R.id.frStateContainer).performClick();
        clickDialogButton(R.id.btnGetFreeTrial);
        waitForToast(settings.getString(R.string.on_start_trial_failure));
        assertFalse(PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard());
    }

    /** After the trial only a purchase the store verified passes the check. */
    @Test
    public void afterTrialOnlyVerifiedPurchasePasses() throws Exception {
        User user = rule.loggedIn("cay@mail.test");
        ServerRule.api().startTrial(user.userId, user.authId);
        rule.server.advanceClock((AccountServer.TRIAL_DAYS + 1) * 86400000L);
        user.updateAt = System.currentTimeMillis() - 11 * 60000L; // as saved 11 minutes ago: stale
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "KEY_STRING_USER", user.toJson());
        Activity settings = Robolectric.buildActivity(SettingsPVActivity.class).setup().get();
        View item = settings.findViewById(R.id.stvRandomPasswordKeyboard);
        item.findViewById(R.id.frStateContainer).performClick();
        clickDialogButton(R.id.freeTrialButton); // the subscribe prompt, not the trial
        assertFalse(PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard());

        try {
            ServerRule.api().syncUserPurchase(user.userId, user.authId, "{\"purchaseToken\":\"unverified\"}");
            fail("an unverified purchase was granted");
        } catch (InvalidParamException refused) {
            // refused
        }
        rule.server.recordVerifiedPurchase("tok-1", "vip");
        user = ServerRule.api().syncUserPurchase(user.userId, user.authId, "{\"purchaseToken\":\"tok-1\"}");
        AppPreferences.saveUser(RuntimeEnvironment.getApplication(), user);
        item.findViewById(R.id.frStateContainer).performClick();
        assertTrue(PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard());
    }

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
