/*
 * Draws a horizontal progress bar as two round-capped strokes across the view's vertical middle. A
 * light track is inset 20 pixels from each side, and a darker fill runs from the same left inset
 * to the current fraction of the width less 20. setProgress stores a fraction and invalidates, so
 * the next onDraw repaints from it. One Paint is reused for both strokes and recolored before
 * each.
 */
package com.torlevo.ui.cloudsync.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CustomProgressView extends View {

    private float mProgress = 0.5f; // progress max 1

    private Paint mPaint;
    private int trackColor = Color.parseColor("#dde5ee");
    private int progressColor = Color.parseColor("#5fa2ee");

    public CustomProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Paint paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);// set line cap
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        mPaint = paint;
    }

    public void setProgress(int percent) {
        // Percent becomes a fraction by float division, e.g. 40 gives 0.4; the value is not
        // clamped.
        this.mProgress = percent * 1.0f / 100;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        //去除锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));
        //预先声明位置信息
        RectF rectF = new RectF();
        rectF.left = 0 + 0;
        rectF.top = 0 + 0;
        rectF.bottom = height + 0;
        rectF.right = width + 0;
        //画背景线条
        mPaint.setStrokeWidth(height/2);
        mPaint.setColor(trackColor);
        canvas.drawLine(20 , height/2 , width - 20, height/2, mPaint);
        //画进度线条
        mPaint.setStrokeWidth(height/2);
        mPaint.setColor(progressColor);
        // The fill end is measured from x=0 over the whole width, not over the inset track: width
        // 400 at 0.5 gives end 200 and lineEnd 180.
        int end = (int) (mProgress * width);
        rectF.right = end + 0;
        int lineEnd = end - 20;
        // When end is 20 or less (5% or under on a 400-pixel view), no fill is drawn at all.
        if(lineEnd>0){
            canvas.drawLine(20, height / 2, lineEnd, height / 2, mPaint);
        }
        logDebug(String.format("start=%d,width=%d,progress:%f",end,width,mProgress));
    }

    private void logDebug(String msg) {
        Log.d("CustomProgressView", msg);
    }

}
