/*
 * Shows input progress as a horizontal row of image dots, one per expected character.
 * createIndicators appends the dots and keeps them in indicators, and setProgress then toggles
 * their selected state so that a leading run of dots is selected and the rest cleared.
 */
package com.torlevo.widget.keyboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码指示器
 */
public class WidgetPasswordIndicator extends LinearLayout {

    private int length = 0;

    private List<ImageView> indicators = new ArrayList<>();

    public WidgetPasswordIndicator(@NonNull Context context) {
        super(context);
    }

    public WidgetPasswordIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public WidgetPasswordIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 创建密码输入指示器
     * @param length 长度
     * @param width 宽度
     * @param height 高度
     * @param gap 之间的间隔
     * @param blue 是否是蓝色
     */
    public void createIndicators(int length, int width, int height, int gap, boolean blue) {
        this.setOrientation(LinearLayout.HORIZONTAL);

        // Width, height and gap each pass through DisplayUtils.dpToPx once, before any dot is
        // made.
        int w = DisplayUtils.dpToPx(getContext(), width);
        int h = DisplayUtils.dpToPx(getContext(), height);
        int g = DisplayUtils.dpToPx(getContext(), gap);

        // Each call appends length more dots to any already present; a length of zero or less adds
        // none.
        for (int i = 0; i < length; i++) {
            ImageView indicator = new ImageView(getContext());

            LayoutParams params = new LayoutParams(w, h);

            // The gap is an end margin on every dot except the last, so 4 dots of width w with gap
            // g span 4w + 3g.
            if (i != length - 1)
                params.setMarginEnd(g);

            if (blue) {
                indicator.setImageResource(R.drawable.selector_lock_input_blue);
            } else {
                indicator.setImageResource(R.drawable.selector_lock_input);
            }

            this.addView(indicator, params);

            indicators.add(indicator);
        }
    }

    public void createBlueIndicators(int length, int width, int height, int gap) {
        createIndicators(length, width, height, gap, true);
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // Selects indices below progress and clears the rest; with 6 dots and progress 2, dots 0
        // and 1 are selected. Progress of zero or less clears all dots, and progress at or above
        // the count selects all of them.
        for (int i = 0; i < indicators.size(); i++) {
            if (i < progress) {
                indicators.get(i).setSelected(true);
            } else {
                indicators.get(i).setSelected(false);
            }
        }
    }
}
