/*
 * Marks the fake-password reward as earned, then sets a fake PIN through the Me tab's
 * fake-password settings. It then unlocks with that PIN and checks three things: the kernel's
 * owner is the fake user, the decoy main screen hides its bottom bar, and the decoy screen shows
 * the my-album text.
 */
package com.torlevo.jobs.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.main.FakeMainPVActivity;
import com.torlevo.activity.password.SetPasswordPVActivity;
import com.torlevo.activity.settings.FakePasswordSettingPVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.index.IndexPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a fake PIN set from the Me tab opens the decoy vault with its own albums. */
@RunWith(RobolectricTestRunner.class)
public class FakePasswordTest {

    @Test
    public void fakePinOpensDecoyVault() {
        Ui.setPin("1234");
        // What a finished rewarded video leaves behind (FakePasswordItem's gate).
        PrefManager.getInstance().getRedAlertPref().setFakePasswordRewarded(true);
        IndexPVActivity index = Ui.unlock("1234", IndexPVActivity.class);
        Ui.tap(index, "Me");
        Ui.tap(index, "Second space");
        FakePasswordSettingPVActivity settings = Ui.follow(FakePasswordSettingPVActivity.class);
        // The fake-password switch is turned on before the fake PIN can be changed.
        Ui.toggle(settings, settings.getString(R.string.setting_fake_password));
        Ui.started(); // the guide
        Ui.tap(settings, settings.getString(R.string.setting_change_fake_password));
        SetPasswordPVActivity set = Ui.follow(SetPasswordPVActivity.class);
        // The new PIN is entered twice on the set-password screen, once as entry and once as
        // confirmation.
        Ui.keys(set, "5678");
        Ui.keys(set, "5678");
        Ui.returnTo(settings, set);
        assertEquals("5678", PrefManager.getInstance().getSystemKernelPref().getFakePassword());

        // Unlocking with 5678 opens FakeMainPVActivity rather than the index screen, and it
        // switches the kernel's owner to USER_FAKEER.
        FakeMainPVActivity fake = Ui.unlock("5678", FakeMainPVActivity.class);
        assertEquals(MetaDataItem.UserType.USER_FAKEER, TorleVoApp.getKernel().getOwner());
        assertEquals(View.GONE, fake.findViewById(R.id.rlBottom).getVisibility());
        assertNotNull(Ui.find(fake.getWindow().getDecorView(), fake.getString(R.string.my_album)));
    }
}
