/*
 * RecyclerView that reports touch start and end plus scroll direction to one optional
 * ScrollListener. The scroll callbacks come from an internal OnScrollListener registered at
 * construction and fire only for steps larger than 5 pixels. The touch callbacks come from
 * dispatchTouchEvent before normal handling.
 */
package com.torlevo.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainRecyclerView extends RecyclerView {
    public MainRecyclerView(Context context) {
        super(context);
        init();
    }

    public MainRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public interface ScrollListener {
        void onTouchDown();
        void onTouchUp();
        // 滑动时触发
        void onScrolledDown();
        void onScrolledUp();
    }
    /**
     * Null until set. Each callback checks it, so events that arrive before then are dropped.
     */
    private ScrollListener scrollListener;

    public void setOnCustomScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The filter applies to each onScrolled step: a dy of 3 is ignored and a dy of -12
                // reports onScrolledUp. A positive dy, with content moving toward the end, reports
                // onScrolledDown.
                if (Math.abs(dy) > 5) {
                    if (scrollListener!=null) {
                        if (dy<0) {
                            scrollListener.onScrolledUp();
                        } else {
                            scrollListener.onScrolledDown();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int actionMasked = ev.getAction();
        // Only the first pointer down and the final up or cancel match. Cancel is treated like up,
        // so an intercepted gesture still reports its end.
        if (actionMasked== MotionEvent.ACTION_DOWN) {
            if (scrollListener!=null) {
                scrollListener.onTouchDown();
            }
        }
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            if (scrollListener!=null) {
                scrollListener.onTouchUp();
            }
        }
        // The event then continues to normal scrolling and child dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
