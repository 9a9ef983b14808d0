/*
 * Walks the icon disguise from the Me tab through to a launcher that opens the calculator. It sets
 * the gate pref, turns the disguise on, then checks through the package manager that the default
 * launcher alias is disabled and that the launcher intent resolves to the calculator alias. The
 * calculator is then used for a real sum, and for the PIN followed by two "=" presses, which must
 * lead through the lock screen to the loading page.
 */
package com.torlevo.jobs.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.torlevo.activity.IconsDisguisePVActivity;
import com.torlevo.activity.calculator.CalculatePVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.loadingpage.LoadingPagePVActivity;
import com.torlevo.ui.locker.LockPVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the Me tab's icon disguise makes the launcher open a working calculator that opens the vault on PIN "=" "=". */
@RunWith(RobolectricTestRunner.class)
public class CalculatorDisguiseTest {

    @Test
    public void disguisedLauncherCalculatesAndOpensVault() throws Exception {
        Ui.setPin("1234");
        // What a finished rewarded video leaves behind (IconDisguiseAction's gate).
        PrefManager.getInstance().getVIP2FunctionPref().setIconDisguiseFunctionEnable(true);
        IndexPVActivity index = Ui.unlock("1234", IndexPVActivity.class);
        Ui.tap(index, "Me");
        Ui.tap(index, "Change icon");
        IconsDisguisePVActivity disguise = Ui.follow(IconsDisguisePVActivity.class);
        Ui.click(disguise, R.id.chbState);
        assertTrue(AppPreferences.isPretendEnabled());
        Ui.leave(disguise);
        Ui.leave(index);

        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(context, "com.lanbetec.secret.lunch.default")));
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = pm.resolveActivity(home, 0);
        assertEquals("com.lanbetec.secret.lunch.calculate", launcher.activityInfo.name);

        // The launcher resolves to an alias, so the activity actually started is the alias's
        // targetActivity.
        CalculatePVActivity calc = Ui.open(home.setClassName(context, launcher.activityInfo.targetActivity));
        Calc.press(calc, "12+3×4=");
        // 12+3×4 shows 24, confirming precedence: 3×4 is taken first and then added to 12.
        assertEquals("24", Calc.shown(calc));

        calc.findViewById(R.id.delete).performLongClick();
        // The PIN followed by two quick "=" presses opens the lock screen, which then moves on to
        // the loading page.
        Calc.press(calc, "1234==");
        Ui.follow(LockPVActivity.class);
        Ui.follow(LoadingPagePVActivity.class);
    }
}
