/*
 * Keypad subclass that changes only the bottom row and the digit size, inheriting row building,
 * click wiring and listener forwarding from WidgetKeyboard. Its layout contains no confirm key, so
 * this keyboard never raises onConfirm; delete sits bottom-right and the bottom-left cell is
 * blank.
 */
package com.torlevo.widget.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetKeyboardInLocker extends WidgetKeyboard {
    public WidgetKeyboardInLocker(@NonNull Context context) {
        super(context);
    }

    public WidgetKeyboardInLocker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetKeyboardInLocker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 创建按键布局
     */
    @Override
    protected List<KeyItem> createKeyLayout(boolean shuffle) {
        // Uses the same digit list as the parent, ordered or shuffled, so the top three rows are
        // filled exactly as in WidgetKeyboard.
        List<WidgetKeyboard.KeyItem> digits = createDigitKeys(shuffle);

        List<WidgetKeyboard.KeyItem> layout = new ArrayList<>();

        layout.add(digits.get(0));
        layout.add(digits.get(1));
        layout.add(digits.get(2));

        layout.add(digits.get(3));
        layout.add(digits.get(4));
        layout.add(digits.get(5));

        layout.add(digits.get(6));
        layout.add(digits.get(7));
        layout.add(digits.get(8));

        // The bottom row becomes blank, tenth digit, delete; unshuffled that is 1 2 3 / 4 5 6 / 7
        // 8 9 / blank 0 delete. With no TYPE_CONFIRM item, createKeyView never attaches a confirm
        // listener.
        layout.add(new KeyItem(KeyType.TYPE_BLANK));
        layout.add(digits.get(9));
        layout.add(new WidgetKeyboard.KeyItem(WidgetKeyboard.KeyType.TYPE_DELETE));

        return layout;
    }

    @Override
    protected View createDeleteView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setBackground(null);

        imageView.setImageResource(R.mipmap.ic_keyboard_del1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        int px = DisplayUtils.dpToPx(getContext(), 10.0f);
        imageView.setPadding(px, px, px, px);

        imageView.setBackgroundResource(R.drawable.bg_widget_keyboard_item);

        return imageView;
    }

    /**
     * 创建数字按钮视图
     */
    @Override
    protected View createNumberView(int number) {
        TextView textView = new TextView(getContext());
        textView.setBackground(null);

        textView.setGravity(Gravity.CENTER);
        textView.setText(String.valueOf(number));
        textView.setTextColor(Color.parseColor("#303030"));
        // Digits are 32 sp here against the parent's 30 sp; all other text styling matches.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);

        int px = DisplayUtils.dpToPx(getContext(), 10.0f);
        textView.setPadding(px, px, px, px);

        textView.setBackgroundResource(R.drawable.bg_widget_keyboard_item);

        return textView;
    }
}
