/*
 * Reaches the two older Me screens in the way the app hosts them. The v1 screen is the second page
 * of the home pager, and the v2 screen is a fragment added to a bare FragmentActivity. The first
 * test checks that settings can be opened from the v1 page. The second checks that a non-VIP user
 * is stopped at the intruder alarm with a dialog, and that the dialog's login leads to the v3
 * login indicator.
 */
package com.torlevo.jobs.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.torlevo.jobs.content.Screens;
import com.torlevo.activity.main.MainPVActivity;
import com.torlevo.ui.settings.main.SettingsPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 57-58: the v1 Me tab (second page of the v1 home) and the v2 Me page, hosted as the code hosts them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LegacyMeTest {

    @Test
    public void v1MeTabOpensSettings() {
        L.vault();
        MainPVActivity home = L.open(new Intent(L.APP, MainPVActivity.class));
        ((android.support.v4.view.ViewPager) Screens.find(home, "vp_home")).setCurrentItem(1);
        L.idle();
        L.click(home, "stvSettings");
        L.next(home, SettingsPVActivity.class);
    }

    @Test
    public void v2MePageGatesTheIntruderAlarmAndLeadsToLogin() {
        L.vault();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists for the text lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.torlevo.ui.me2.MeFragment()).commitNow();
        L.idle();
        org.junit.Assert.assertNotNull("the calculator row tells what it does", L.withText(host.getWindow().getDecorView(),
                host.getString(com.torlevo.keepsafe.R.string.vip_function_calc_desc)));
        // The intruder alarm row is found by its localized title.
        L.tap(host, host.getString(com.torlevo.keepsafe.R.string.vip_function_intruder_title));
        // Neither VIP nor unlocked by a rewarded video: the tips offer the unlock, the alarm settings stay shut.
        assertNull(shadowOf(host).getNextStartedActivity());
        // The gate shows up as a dialog rather than as a started activity.
        org.junit.Assert.assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        L.tap(host, "Log in to get VIP");
        // The login offered in the dialog starts the v3 login indicator, matched by the class name
        // of the next started intent.
        assertEquals(com.torlevo.ui.login.indicatorv3.LoginIndicatorV3PVActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
