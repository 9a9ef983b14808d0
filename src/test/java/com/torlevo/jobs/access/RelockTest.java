package com.torlevo.jobs.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torlevo.activity.calculator.CalculatePVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.ui.locker.LockPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the screen turning off over the open vault brings the lock screen back; the PIN dismisses it. */
@RunWith(RobolectricTestRunner.class)
public class RelockTest {

    @Test
    public void screenOffRelocks() {
        Ui.setPin("1234");
        IndexPVActivity index = Ui.unlock("1234", IndexPVActivity.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Ui.idle();
        LockPVActivity lock = Ui.follow(LockPVActivity.class);
        Ui.keys(lock, "1234");
        assertTrue(lock.isFinishing());
        // Unlocked: coming back to the vault does not lock again.
        Ui.leave(index);
        Ui.open(IndexPVActivity.class);
        assertTrue(Ui.started().stream().noneMatch(i -> i.getComponent().getClassName().equals(LockPVActivity.class.getName())));
    }

    /** In calculator disguise the screen-off opens the calculator; after five minutes away it closes the vault behind it. */
    @Test
    public void disguisedRelockClosesVaultAfterFiveMinutes() {
        Ui.setPin("1234");
        AppPreferences.setPretendEnabled(true);
        IndexPVActivity index = Ui.unlock("1234", IndexPVActivity.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Ui.idle();
        Intent calculator = Ui.started().get(0);
        assertEquals(CalculatePVActivity.class.getName(), calculator.getComponent().getClassName());
        // The vault screen was left (paused) more than five minutes ago.
        PrefManager.getInstance().getOtherPref().setAppExitTime(System.currentTimeMillis() - 301000L);
        Ui.open(calculator);
        assertTrue(index.isFinishing());
    }
}
