/*
 * Decides whether to remind the user to set a security email and records when the reminder has
 * been acted on. It is an eagerly created singleton with no state of its own.
 */
package com.torlevo.util;

import android.content.Context;
import android.text.TextUtils;

import com.torlevo.appstate.PrefManager;

public class SecurityEmailReminder {
    private static SecurityEmailReminder instance = new SecurityEmailReminder();

    public static SecurityEmailReminder getInstance() {
        return instance;
    }

    public boolean shouldShowEmailReminder(Context context) {
        // Returns true only when no security email is stored (null or empty) and the clicked flag
        // in AppPreferences is not yet set.
        return TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail()) && !AppPreferences.isSecurityEmailClicked(context) ;
    }

    public void showEmailReminder(Context context) {
        // Only sets the clicked flag that shouldShowEmailReminder reads; any display is left to
        // the caller.
        AppPreferences.setSecurityEmailClicked(context);
    }


}
