/*
 * Draws a ring-shaped progress indicator. updateProgress stores the fraction
 * sourceProgress/sourceMax, and onDraw paints a thin full-circle track with a thicker arc over it
 * whose sweep is that fraction of 360 degrees, starting from the top. UpdateRunnable is a separate
 * timer that walks a float from a start value to a target in equal steps on a shared Handler,
 * passing each value to a ProgressListener and ending with onComplete.
 */
package com.torlevo.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CircleProgressWidget extends View {
    private static final Logger logger = LoggerFactory.getLogger("DoSecretActivity");
    private float mProgress;
    private Paint mPaint;
    /**
     * Read only in onDraw; setColors does not invalidate, so new colors appear on the next redraw.
     */
    private int trackColor = Color.BLUE, progressColor = Color.DKGRAY;
    public CircleProgressWidget(Context context) {
        super(context);
        init();
    }

    public CircleProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    public void setColors(int trackColor, int progressColor) {
        this.trackColor = trackColor;
        this.progressColor = progressColor;
    }

    /**
     * The fraction is stored even when the check below skips the redraw, so any later redraw uses
     * it. For example, 3 of 4 gives 0.75 and redraws, while a positive value over a zero max gives
     * infinity, which is stored but does not trigger invalidate.
     */
    public void updateProgress(int sourceProgress, int sourceMax) {
        Log.d("CircleWidget", String.format("updateProgress:%d/%d", sourceProgress, sourceMax));
        mProgress = sourceProgress * 1.0f / sourceMax;
        if (mProgress <= 1) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval spans the measured size minus a 20 px margin on every side, so a non-square
        // view gets an ellipse rather than a circle.
        int vw = getMeasuredWidth();
        int vh = getMeasuredHeight();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int strokeWidth = 10;
        int margin = 20;
        RectF rec = new RectF();
        rec.left = margin;
        rec.top = margin;
        rec.bottom = vh - margin;
        rec.right = vw - margin;
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(trackColor);
        canvas.drawArc(rec, 0, 360, false, mPaint);

        strokeWidth = 20;
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(progressColor);
        // Truncated to whole degrees. A progress of 0.25 gives 90, an arc drawn clockwise from -90
        // degrees, the top, to the right-hand side.
        int sweepAngel = (int) (mProgress * 360f);
        Log.d("CircleWidget", "sweepAngel:" + sweepAngel + ",progress:" + mProgress);
        canvas.drawArc(rec, -90, sweepAngel, false, mPaint);

    }

    public interface ProgressListener {
        void onProgress(float progress);

        void onComplete();
    }

    // Moves current toward target in steps posted every 60 ms, reporting each value to the listener.
    public static class UpdateRunnable implements Runnable {

        private ProgressListener listener;
        private float current, target, step;
        /**
         * Created when the class is first loaded and bound to that thread's Looper, so every
         * instance posts its steps to the same thread.
         */
        private static Handler handler = new Handler();

        /**
         * With ticks of 60 ms, aimTime/60 is the tick count; for example, 0 to 100 with aimTime
         * 3000 gives 50 ticks and a step of 2. The division is integer, so an aimTime below 60
         * divides by zero and throws ArithmeticException.
         */
        public UpdateRunnable(float current, float target, int aimTime) {
            this.current = current;
            this.target = target;
            int fps = 60;
            float  gapValue =(target - current)/(aimTime/fps);
            this.step = gapValue;
            logger.debug("UpdateRunnable Constructor,current:{},target:{},gapValue:{}",this.current,this.target,gapValue);
        }

        public void setListener(ProgressListener listener) {
            this.listener = listener;
        }

        /**
         * Reports the current value without stepping and schedules run 60 ms later, which then
         * continues the walk.
         */
        public void notifyAndReschedule() {
            if (this.listener != null) {
                this.listener.onProgress(this.current);
            }
            handler.postDelayed(this, 60);
        }

        @Override
        public void run() {

            // The value is reported before the step is added, so the last step may pass target;
            // the else branch then reports exactly target. A target at or below the start
            // completes on the first run.
            if (this.current<this.target) {
                if (this.listener != null) {
                    this.listener.onProgress(this.current);
                }
                this.current += step;
                handler.postDelayed(this, 60);
            } else {
                if (this.listener != null) {
                    this.listener.onProgress(this.target);
                    this.listener.onComplete();
                }
            }
        }
    }
}
