/*
 * Shows the soft keyboard for a given EditText.
 */
package com.torlevo.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘工具类
 */

public class KeyboardUtils {

    /**
     * 显示软键盘
     */
    public static void showSoftKeyboard(EditText editText) {
        // Focus comes first because the input method shows for the focused view. SHOW_IMPLICIT
        // marks the request as not started by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

}
