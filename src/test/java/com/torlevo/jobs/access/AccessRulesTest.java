/*
 * Covers the access rules under Robolectric. It checks CalcEngine's results, which PIN the lock
 * screen accepts, how the calculator handles an "=" pressed long after a PIN, and the reward gate
 * in front of the fake-password tool. The screen tests drive activities through the Ui helper and
 * inspect the started intents and the latest dialog.
 */
package com.torlevo.jobs.access;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caculate.engine.CalcEngine;
import com.torlevo.activity.calculator.CalculatePVActivity;
import com.torlevo.activity.settings.FakePasswordSettingPVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.pref.SystemKernelPref;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.loadingpage.LoadingPagePVActivity;
import com.torlevo.ui.locker.LockPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the access jobs rest on: PIN compare, the calculator's arithmetic and "=" window, the gates. */
@RunWith(RobolectricTestRunner.class)
public class AccessRulesTest {

    @Test
    public void calculatorArithmetic() {
        // evaluate returns the result text and an error flag, both as strings. Since × binds
        // tighter than +, 2+3×4 gives 14.
        assertArrayEquals(new String[]{"14", "false"}, CalcEngine.evaluate("2+3×4"));
        assertArrayEquals(new String[]{"20", "false"}, CalcEngine.evaluate("(2+3)×4"));
        assertArrayEquals(new String[]{"0.5", "false"}, CalcEngine.evaluate("1÷2"));
        // Dividing by zero yields the message with the flag "true", and the ASCII slash is
        // accepted as a division sign.
        assertArrayEquals(new String[]{"Division by zero", "true"}, CalcEngine.evaluate("7/0"));
    }

    @Test
    public void wrongPinNeitherOpensNorCountsAsDisabledFakePin() {
        SystemKernelPref pref = PrefManager.getInstance().getSystemKernelPref();
        Ui.setPin("1234");
        pref.setFakePassword("5678");
        // A fake PIN that is stored but not switched on must not start the loading page at the
        // lock screen and must show the mismatch message.
        LockPVActivity lock = Ui.lockWith("5678");
        assertTrue(Ui.started().stream().noneMatch(i -> i.getComponent().getClassName().equals(LoadingPagePVActivity.class.getName())));
        assertNotNull(Ui.find(lock.getWindow().getDecorView(), lock.getString(R.string.login_failure_password_not_match)));
        // The real PIN on the same lock screen still leads to the loading page.
        Ui.keys(lock, "1234");
        Ui.follow(LoadingPagePVActivity.class);
    }

    @Test
    public void calculatorIgnoresSlowDoubleEquals() throws Exception {
        Ui.setPin("1234");
        CalculatePVActivity calc = Ui.open(CalculatePVActivity.class);
        Calc.press(calc, "1234=");
        // The 900 ms pause puts the second "=" outside the window for a quick double "=", so the
        // calculator must stay open.
        Thread.sleep(900);
        Calc.press(calc, "=");
        assertFalse(calc.isFinishing());
    }

    @Test
    public void gatedToolAsksForRewardFirst() {
        Ui.setPin("1234");
        IndexPVActivity index = Ui.unlock("1234", IndexPVActivity.class);
        Ui.tap(index, "Me");
        Ui.tap(index, "Second space");
        // Without the reward flag, tapping the tool does not open its settings screen, and a
        // dialog is showing instead.
        assertTrue(Ui.started().stream().noneMatch(i -> i.getComponent().getClassName().equals(FakePasswordSettingPVActivity.class.getName())));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
