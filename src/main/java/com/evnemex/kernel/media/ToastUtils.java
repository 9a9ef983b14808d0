/*
 * Shows a short toast (Toast.LENGTH_SHORT) from either literal text or a string resource id; both
 * overloads call Toast.makeText and show it at once.
 */
package com.evnemex.kernel.media;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown by the screens.
 */
public class ToastUtils {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
