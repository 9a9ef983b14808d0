package com.caculate;

import android.app.Activity;

import com.torlevo.ui.locker.LockPVActivity;

/**
 * Where the calculator disguise leads on a long press of its icon: the app's lock screen, which
 * still asks for the PIN.
 */
public class CalcActivityRouter {

    public static Class<? extends Activity> getTargetActivity() {
        return LockPVActivity.class;
    }
}
