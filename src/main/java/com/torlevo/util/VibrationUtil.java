/*
 * Vibrates the device once for the given number of milliseconds, for example 500 for half a
 * second.
 */
package com.torlevo.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.torlevo.TorleVoApp;

public class VibrationUtil {

    //1s = 1000ms
    public static void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) TorleVoApp.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a one-shot effect with amplitude 100 is used, which falls within the
            // platform's range of 1 to 255.
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 100));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
