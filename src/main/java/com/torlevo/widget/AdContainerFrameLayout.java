/*
 * FrameLayout that holds at most one child added through addView(View). Each such call detaches
 * the view from any current parent, clears this container, adds the view, and then notifies an
 * optional listener.
 */
package com.torlevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class AdContainerFrameLayout extends FrameLayout{

    public AdContainerFrameLayout(Context context) {
        super(context);
    }

    public AdContainerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdContainerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnActionListener {
        // view被添加到Container中
        void onViewAdded();
    }
    /**
     * Optional; while it is null, adds happen without notification.
     */
    private OnActionListener actionListener;

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 不允许多个AdView添加进来
     */
    @Override
    public void addView(View view) {
        if (view==null) {
            return;
        }
        // Android refuses to add a view that already has a parent, so the view is removed from its
        // old ViewGroup first. This also covers re-adding a view that is already in this
        // container.
        ViewParent viewParent = view.getParent();
        if (viewParent!=null && viewParent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)viewParent;
            viewGroup.removeView(view);
        }
        // Only this single-argument overload clears first. The other addView overloads inherited
        // from ViewGroup add without clearing.
        removeAllViews();
        super.addView(view);
        if (actionListener!=null) {
            actionListener.onViewAdded();
        }
    }
}
