/*
 * Null or empty is invalid; otherwise Patterns.EMAIL_ADDRESS must match the whole string.
 */
package com.torlevo.util;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailUtils {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
