/*
 * Turns on the random keyboard from the Me tab after setting its reward flag, then opens the lock
 * screen and joins the keypad's TextView labels in view-tree order. An unshuffled pad reads
 * 1234567890; the test requires a different order. Because keys taps digits by their label text,
 * typing 2580 must still finish the lock screen wherever the keys land.
 */
package com.torlevo.jobs.access;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.locker.LockPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the Me tab's random keyboard tool shuffles the lock keypad, and the PIN still unlocks. */
@RunWith(RobolectricTestRunner.class)
public class RandomKeypadTest {

    @Test
    public void shuffledKeypadStillUnlocks() {
        Ui.setPin("2580");
        PrefManager.getInstance().getRedAlertPref().setRandomPasswordRewarded(true);
        IndexPVActivity index = Ui.unlock("2580", IndexPVActivity.class);
        Ui.tap(index, "Me");
        Ui.tap(index, "Random keyboard");
        assertTrue(PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard());

        LockPVActivity lock = Ui.open(LockPVActivity.class);
        StringBuilder order = new StringBuilder();
        for (TextView t : Ui.all(lock.findViewById(R.id.widgetKeyboard), TextView.class)) {
            order.append(t.getText());
        }
        assertNotEquals("1234567890", order.toString());
        Ui.keys(lock, "2580");
        assertTrue(lock.isFinishing());
    }
}
