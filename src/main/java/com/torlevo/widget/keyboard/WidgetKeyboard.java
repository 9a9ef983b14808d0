/*
 * Builds a twelve-key numeric keypad as a vertical stack of three-key rows and reports key presses
 * to one listener. buildKeyboard asks createKeyLayout for the ordered keys. createKeyLayout takes
 * its ten digits from createDigitKeys, optionally shuffled. Each KeyItem then becomes a view
 * through createKeyView, which picks a factory method by key type and wires clicks to the
 * protected on*Click hooks. Those hooks forward to the listener only when one is set, and
 * subclasses can reorder keys or restyle them by overriding the protected layout and factory
 * methods.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数字键盘
 */
public class WidgetKeyboard extends LinearLayout {

    /**
     * Callbacks for key presses; only one implementation is held at a time, and every forwarding
     * hook checks it for null first.
     */
    public interface OnKeyboardActionListener {
        //删除
        void onDelete();
        //确认
        void onConfirm();
        //删除长按
        void onDeleteLongPress();
        //数字
        void onNumber(int number);
    }

    /**
     * One key slot; mNumber is set only by the int constructor, so delete, confirm and blank keys
     * keep the default 0, and createKeyView reads it only for TYPE_NUMBER.
     */
    static class KeyItem {
        KeyType type;
        int mNumber;

        public KeyItem(KeyType type) {
            this.type = type;
        }

        public KeyItem(int mNumber) {
            this.type = KeyType.TYPE_NUMBER;
            this.mNumber = mNumber;
        }

        public KeyType getType() {
            return type;
        }

        public int getNumber() {
            return mNumber;
        }
    }

    /**
     * TYPE_BLANK produces a view with no click listener, so it only fills a cell.
     */
    public enum KeyType {TYPE_NUMBER, TYPE_DELETE, TYPE_CONFIRM, TYPE_BLANK}

    /**
     * Key order from the latest buildKeyboard call; empty until the first call.
     */
    private List<KeyItem> keys = new ArrayList<>();

    private OnKeyboardActionListener keyboardListener;

    public WidgetKeyboard(@NonNull Context context) {
        super(context);
        init();
    }

    public WidgetKeyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WidgetKeyboard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Goes to the superclass directly because this class's own setOrientation override throws;
        // rows are stacked only because this stays vertical.
        super.setOrientation(VERTICAL);
    }

    /**
     * Locks the keyboard to vertical: any later attempt to change orientation gets a
     * RuntimeException.
     */
    @Override
    public void setOrientation(int orientation) {
        throw new RuntimeException("Not Supportted.");
    }

    /**
     * 设置事件监听器
     */
    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        this.keyboardListener = listener;
    }

    /**
     * 创建数字按钮集合
     *
     * @param shuffle true：乱序，false：正序
     */
    protected List<KeyItem> createDigitKeys(boolean shuffle) {
        // Digits are added as 1 to 9 then 0, so unshuffled, indices 0 to 8 hold 1 to 9 and index 9
        // holds 0.
        List<KeyItem> digits = new ArrayList<>();

        digits.add(new KeyItem(1));
        digits.add(new KeyItem(2));
        digits.add(new KeyItem(3));

        digits.add(new KeyItem(4));
        digits.add(new KeyItem(5));
        digits.add(new KeyItem(6));

        digits.add(new KeyItem(7));
        digits.add(new KeyItem(8));
        digits.add(new KeyItem(9));

        digits.add(new KeyItem(0));

        // Collections.shuffle only permutes the ten items, so each digit still appears exactly
        // once but may land in a different cell on each build.
        if (shuffle)
            Collections.shuffle(digits);

        return digits;
    }

    /**
     * 创建按键布局
     */
    protected List<KeyItem> createKeyLayout(boolean shuffle) {
        List<KeyItem> digits = createDigitKeys(shuffle);

        List<KeyItem> layout = new ArrayList<>();

        // Fills twelve slots that buildKeyboard reads three at a time: digit indices 0 to 8 make
        // the top three rows, and the bottom row is delete, tenth digit, confirm. Unshuffled this
        // gives 1 2 3 / 4 5 6 / 7 8 9 / delete 0 confirm.
        layout.add(digits.get(0));
        layout.add(digits.get(1));
        layout.add(digits.get(2));

        layout.add(digits.get(3));
        layout.add(digits.get(4));
        layout.add(digits.get(5));

        layout.add(digits.get(6));
        layout.add(digits.get(7));
        layout.add(digits.get(8));

        layout.add(new KeyItem(KeyType.TYPE_DELETE));
        layout.add(digits.get(9));
        layout.add(new KeyItem(KeyType.TYPE_CONFIRM));

        return layout;
    }

    /**
     * Replaces keys with a fresh layout and appends its rows as children; existing children are
     * not removed, so a second call adds rows below the first set. rowHeight passes through
     * DisplayUtils.dpToPx before becoming each row's height.
     */
    public void buildKeyboard(boolean shuffle, int rowHeight) {
        keys = createKeyLayout(shuffle);

        LinearLayout currentLayout = null;

        for (int i = 0; i < keys.size(); i++) {
            // A new horizontal row starts at every index divisible by three, and index 0 always
            // starts one, so currentLayout is set before the first addView. Twelve keys make four
            // rows; a count not divisible by three leaves the last row short.
            if (i % 3 == 0) {
                currentLayout = new LinearLayout(getContext());
                currentLayout.setOrientation(LinearLayout.HORIZONTAL);

                LayoutParams layoutParams = new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT
                        , DisplayUtils.dpToPx(getContext(), rowHeight));

                this.addView(currentLayout, layoutParams);
            }


            View itemView = createKeyView(keys.get(i));

            // This fixed padding of 10 replaces the padding the factory methods set on the view.
            itemView.setPadding(10, 10, 10, 10);

            // Zero width with weight 1 splits each row's width equally among its keys, a third
            // each in a full row.
            LayoutParams params = new LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;

            currentLayout.addView(itemView, params);
        }
    }

    /**
     * 创建按钮视图
     */
    private View createKeyView(final KeyItem keyItem) {
        View view;

        // Every current KeyType has a case, so the default branch catches none of them.
        switch (keyItem.getType()) {
            case TYPE_BLANK:
                view = createBlankView();
                break;
            case TYPE_CONFIRM:
                view = createConfirmView();
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onConfirmClick();
                    }
                });
                break;
            case TYPE_DELETE:
                view = createDeleteView();

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteClick();
                    }
                });

                view.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onDeleteLongClick();

                        // Returning false leaves the long press unconsumed, so Android still
                        // performs a normal click when the finger lifts, and onDelete follows
                        // onDeleteLongPress.
                        return false;
                    }
                });
                break;
            case TYPE_NUMBER:
                view = createNumberView(keyItem.getNumber());

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // keyItem is captured as final, so each listener reports the digit its own
                        // key was built with.
                        onNumberClick(keyItem.getNumber());
                    }
                });
                break;
            default:
                view = new View(getContext());
        }

        return view;
    }

    /**
     * 创建确认按钮视图
     */
    protected View createConfirmView() {
        // Confirm key: CENTER_INSIDE scales the icon down to fit the cell but never enlarges it,
        // drawn over the shared key background.
        ImageView imageView = new ImageView(getContext());
        imageView.setBackground(null);

        imageView.setImageResource(R.mipmap.ic_keyboard_confirm1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        int px = DisplayUtils.dpToPx(getContext(), 10.0f);
        imageView.setPadding(px, px, px, px);

        imageView.setBackgroundResource(R.drawable.bg_widget_keyboard_item);

        return imageView;
    }

    /**
     * 创建删除按钮视图
     */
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
    protected View createNumberView(int number) {
        // Digit text is centered in its cell at 30 sp in the color parsed from #303030.
        TextView textView = new TextView(getContext());
        textView.setBackground(null);

        textView.setGravity(Gravity.CENTER);
        textView.setText(String.valueOf(number));
        textView.setTextColor(Color.parseColor("#303030"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

        int px = DisplayUtils.dpToPx(getContext(), 10.0f);
        textView.setPadding(px, px, px, px);

        textView.setBackgroundResource(R.drawable.bg_widget_keyboard_item);

        return textView;
    }

    /**
     * 删除按钮点击
     */
    protected void onDeleteClick() {
        // A press before any listener is set is dropped; since the hooks are protected, a subclass
        // can override them to handle a press before or instead of forwarding it.
        if (null != keyboardListener)
            keyboardListener.onDelete();
    }

    /**
     * 删除按钮长按
     */
    protected void onDeleteLongClick() {
        if (null != keyboardListener)
            keyboardListener.onDeleteLongPress();
    }

    /**
     * 数字按钮点击
     */
    protected void onNumberClick(int number) {
        if (null != keyboardListener)
            keyboardListener.onNumber(number);
    }

    /**
     * 确认按钮点击
     */
    protected void onConfirmClick() {
        if (null != keyboardListener)
            keyboardListener.onConfirm();
    }

    /**
     * The blank cell gets no listener, so tapping it does nothing.
     */
    private View createBlankView() {
        return new View(getContext());
    }
}
