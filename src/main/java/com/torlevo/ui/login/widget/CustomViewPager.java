/*
 * Adds a repeating timed action to a view pager. A runnable calls the registered listener, then
 * reposts itself every 2000 ms while paused is false. Pressing the pager cancels the pending run
 * and lifting or cancelling the touch schedules it again. onResume starts the cycle, onPause and
 * clear stop it and set paused, and detaching from the window removes any pending post. Nothing
 * starts the cycle at construction, but since paused starts false, a finished touch also starts
 * it.
 */
package com.torlevo.ui.login.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.torlevo.widget.FixTouchEventExceptionViewPager;

public class CustomViewPager extends FixTouchEventExceptionViewPager {
    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener runs at the start of each run, so the first action comes 2000 ms after the
     * post, not right away.
     */
    private Runnable mRunnable = new Runnable() {      //每隔2s循环执行run方法
        @Override
        public void run() {
            if(actionListener != null){
                actionListener.onAction();
            }
            if(!paused){
                postDelayed(this, 2000);
            }
        }
    };
    private OnActionListener actionListener;

    public void setOnActionListener(OnActionListener listener){
        actionListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        final int action = ev.getAction();
        // Raw getAction values are matched, so secondary-pointer down and up events fall to
        // default and leave the cycle alone.
        switch (action) {
            // Touching stops the cycle so the timed action does not fire mid-gesture. Lifting or
            // cancelling restarts it 2000 ms later unless the cycle is paused.
            case MotionEvent.ACTION_DOWN: //按住事件发生后执行代码的区域
                removeCallbacks(mRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: //松开事件发生后执行代码的区域

                if(!paused){
                    postDelayed(mRunnable, 2000);
                }
                break;

            default:
                break;
        }
        // Every event still reaches the pager, so the timer logic never blocks swiping.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        //在此处进行释放，主要是Handler造成的延时性。//如果忘记了清理，那么实际该Activity已经结束了，但是内部还有类关联的Handler或线程消息在等待处理。
        removeCallbacks(mRunnable);

    }

    private boolean paused = false;
    public void onPause(){
        // Pausing shares clear's work: the pending run is dropped and paused blocks both the
        // runnable and a touch release from posting again.
        clear();
    }

    public void onResume(){
        paused = false;
        // Removing first keeps at most one pending run when onResume is called several times in a
        // row.
        removeCallbacks(mRunnable);

        postDelayed(mRunnable, 2000);
    }

    public void clear(){
        //在此处进行释放，主要是Handler造成的延时性。//如果忘记了清理，那么实际该Activity已经结束了，但是内部还有类关联的Handler或线程消息在等待处理。
        removeCallbacks(mRunnable);
        paused = true;
    }

    public interface OnActionListener{
        void onAction();
    }

}
