/*
 * Shows a short toast with the application context.
 */
package com.torlevo.util;

import android.widget.Toast;

import com.torlevo.TorleVoApp;

public class ToastUtil {

    public static void showToast(String str) {
        Toast.makeText(TorleVoApp.getContext(), str, Toast.LENGTH_SHORT).show();
    }
}
