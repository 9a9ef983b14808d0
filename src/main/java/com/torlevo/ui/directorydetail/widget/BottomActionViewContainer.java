/*
 * Lays out a horizontal row of equal-width icon buttons. Each addIconButton call builds an
 * ImageView from a drawable resource and centres it at 22dp inside a FrameLayout cell. The cell is
 * appended to the row and handed back with the click listener attached to it.
 */
package com.torlevo.ui.directorydetail.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlevo.util.DisplayUtils;

public class BottomActionViewContainer extends LinearLayout {
    public BottomActionViewContainer(@NonNull Context context) {
        super(context);
        init();
    }

    public BottomActionViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomActionViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so the row is horizontal however the view is created, including
     * from XML.
     */
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private FrameLayout wrapIcon(ImageView imageView) {
        // A width of zero with weight 1 makes all cells split the row width equally; four buttons
        // in a 360px-wide row get 90px each.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        FrameLayout inner = new FrameLayout(getContext());
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 22), DisplayUtils.dpToPx(getContext(), 22));
        iconLp.gravity = Gravity.CENTER;
        inner.addView(imageView, iconLp);
        addView(inner, layoutParams);
        return inner;
    }

    public FrameLayout addIconButton(int resId, OnClickListener listener) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        FrameLayout layout = wrapIcon(imageView);
        // The listener goes on the wrapper rather than the icon, so the whole cell is the tap
        // target.
        layout.setOnClickListener(listener);
        return layout;
    }
}
