/*
 * Drives CalculatePVActivity's two key grids one character at a time and, after each press, waits
 * for the screen's evaluation thread to finish.
 */
package com.torlevo.jobs.access;

import android.widget.GridView;
import android.widget.TextView;

import com.torlevo.activity.calculator.CalculatePVActivity;
import com.torlevo.keepsafe.R;

import java.lang.reflect.Field;

/** Presses the calculator's keys as a finger does, letting each evaluation finish. */
final class Calc {
    /**
     * A character's index in these strings is its item position in its grid. For example, '=' is
     * position 11 of the numeric grid and '+' is position 3 of the operator grid.
     */
    private static final String NUMERIC = "123456789.0=";
    private static final String OPERATORS = "÷×-+";

    private Calc() {
    }

    static void press(CalculatePVActivity calc, String keys) throws Exception {
        for (char c : keys.toCharArray()) {
            int pos = NUMERIC.indexOf(c);
            // The grid is chosen before pos is replaced, because a negative pos marks a
            // non-numeric key. A character found in neither string leaves pos at -1.
            GridView grid = calc.findViewById(pos >= 0 ? R.id.bar_numeric : R.id.bar_operator);
            if (pos < 0) {
                pos = OPERATORS.indexOf(c);
            }
            grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
            settle(calc);
        }
    }

    /** Waits until the screen's evaluation thread has posted its result. */
    static void settle(CalculatePVActivity calc) throws Exception {
        Field thread = CalculatePVActivity.class.getDeclaredField("thread");
        thread.setAccessible(true);
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all, and treats a null
        // thread field as a finished evaluation.
        for (int i = 0; i < 250; i++) {
            Ui.idle();
            if (thread.get(calc) == null) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("evaluation did not finish");
    }

    static String shown(CalculatePVActivity calc) {
        return ((TextView) calc.findViewById(R.id.text_out)).getText().toString();
    }
}
