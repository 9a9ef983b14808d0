package com.caculate;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Chained styling of one TextView: {@code TextViewStyler.of(view).setTextSize(28f).setStyle(Typeface.BOLD)}.
 */
public class TextViewStyler {
    private final TextView textView;

    private TextViewStyler(TextView textView) {
        this.textView = textView;
    }

    public static TextViewStyler of(TextView textView) {
        return new TextViewStyler(textView);
    }

    /** Text size in sp. */
    public TextViewStyler setTextSize(float sizeSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    /** A {@link android.graphics.Typeface} style: NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public TextViewStyler setStyle(int style) {
        textView.setTypeface(textView.getTypeface(), style);
        return this;
    }
}
