package com.torlevo.jobs.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlevo.activity.password.ConfirmAndSetPasswordPVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.settings.main.SettingsPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: Settings "change password" confirms the old PIN, takes a new one twice; the lock then takes it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    @Test
    public void changedPinUnlocks() {
        Ui.setPin("1234");
        IndexPVActivity index = Ui.unlock("1234", IndexPVActivity.class);
        Ui.tap(index, "Me");
        Ui.click(index, R.id.settingsImage);
        SettingsPVActivity settings = Ui.follow(SettingsPVActivity.class);
        Ui.tap(settings, settings.getString(R.string.mv_activity_title_change_password));
        ConfirmAndSetPasswordPVActivity change = Ui.follow(ConfirmAndSetPasswordPVActivity.class);
        Ui.keys(change, "1234");
        Ui.keys(change, "4321");
        Ui.keys(change, "4321");
        Ui.returnTo(settings, change);
        assertEquals("4321", PrefManager.getInstance().getSystemKernelPref().getPassword());
        // The open session's lock screen closes on the new PIN and stays on the old one.
        assertFalse(Ui.lockWith("1234").isFinishing());
        assertTrue(Ui.lockWith("4321").isFinishing());
    }
}
