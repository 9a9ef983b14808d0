/*
 * Checks fingerprint unlock through Robolectric's fingerprint shadow. The setup before each test
 * reports fingerprint support, detected hardware and one enrolled finger, and stores the PIN 1234.
 * One test turns the option on by tapping the Me tab row after setting its reward flag. The other
 * two set the enable preference directly and push failed or successful authentications at the lock
 * screen or the calculator disguise. Ui.started and Ui.follow then show which screens the app
 * asked to start.
 */
package com.torlevo.jobs.access;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.torlevo.activity.calculator.CalculatePVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.model2.User;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.loadingpage.LoadingPagePVActivity;
import com.torlevo.ui.locker.LockPVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Job 5: fingerprint unlock turned on from the Me tab; a matching finger opens the vault, others do not. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    private ShadowFingerprintManager sensor;

    @Before
    public void enrolledDevice() {
        // The feature flag, the detected hardware and one enrolled print together make the device
        // report usable fingerprint support to the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // The shadow is taken from the app's own FingerprintManager, so the fake results below
        // reach the callback the app registers with it.
        sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Ui.setPin("1234");
    }

    @Test
    public void matchingFingerOpensVault() {
        // What a finished rewarded video leaves behind (FingerprintAction's gate).
        PrefManager.getInstance().getRedAlertPref().setFingerPrinterRewarded(true);
        IndexPVActivity index = Ui.unlock("1234", IndexPVActivity.class);
        Ui.tap(index, "Me");
        Ui.tap(index, index.getString(com.torlevo.keepsafe.R.string.vip_function_fingerprint_title));
        // Tapping the row must have switched the preference on before the vault is left and the
        // lock screen opened.
        assertTrue(PrefManager.getInstance().getSystemKernelPref().getUnLockByFingerPrintEnable());
        Ui.leave(index);

        Ui.open(LockPVActivity.class);
        // The success goes to the lock screen's pending authentication; idle runs what it posts,
        // and follow then waits up to five seconds for the loading page.
        sensor.authenticationSucceeds();
        Ui.idle();
        Ui.follow(LoadingPagePVActivity.class);
    }

    /** On the calculator disguise too, other fingers open nothing and a matching one opens the vault. */
    @Test
    public void calculatorOpensOnlyForTheMatchingFinger() {
        PrefManager.getInstance().getSystemKernelPref().setUnLockByFingerPrintEnable(true);
        AppPreferences.saveUser(RuntimeEnvironment.getApplication(), new User());
        CalculatePVActivity calc = Ui.open(CalculatePVActivity.class);
        // Three failures in a row, with posted work run after each; none may start a screen.
        for (int i = 0; i < 3; i++) {
            sensor.authenticationFails();
            Ui.idle();
        }
        assertTrue(Ui.started().isEmpty());
        Ui.leave(calc);

        // A new calculator is opened because leave destroyed the first one, so the success reaches
        // a freshly built screen.
        Ui.open(CalculatePVActivity.class);
        sensor.authenticationSucceeds();
        Ui.idle();
        Ui.follow(LockPVActivity.class);
        Ui.follow(LoadingPagePVActivity.class);
    }

    /** Non-matching fingers open nothing; the third ends the session (the sensor is released); the PIN still works. */
    @Test
    public void otherFingersDoNotOpen() {
        PrefManager.getInstance().getSystemKernelPref().setUnLockByFingerPrintEnable(true);
        LockPVActivity lock = Ui.open(LockPVActivity.class);
        for (int i = 0; i < 3; i++) {
            sensor.authenticationFails();
            Ui.idle();
            assertTrue(Ui.started().isEmpty());
        }
        // The shadow throws IllegalStateException when no authentication request is pending, so
        // the throw shows that the app stopped listening after the third failure.
        assertThrows(IllegalStateException.class, sensor::authenticationSucceeds);
        assertFalse(lock.isFinishing());
        // keys taps each digit by its label, and a correct PIN must still reach the loading page.
        Ui.keys(lock, "1234");
        Ui.follow(LoadingPagePVActivity.class);
    }
}
