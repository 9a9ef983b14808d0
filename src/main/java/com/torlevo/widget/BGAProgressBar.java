/*
 * ProgressBar that draws its own horizontal bar or circular ring, with an optional percentage
 * label, depending on a style read from XML. The System, Comet and Wave styles use the platform's
 * own measuring and drawing. Defaults are set first, styled attributes then override them, and
 * after that the larger stroke width is fixed. onMeasure sizes the view for each style and stores
 * contentWidth or the circle radius and arc bounds, which onDraw uses, so drawing depends on an
 * earlier measure pass. One shared Paint is reconfigured before each stroke or text draw.
 */
package com.torlevo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.torlevo.keepsafe.R;

public class BGAProgressBar extends ProgressBar {

	private static final String TAG = "BGAProgressBar";

	/**
	 * Order matters because readAttribute maps the XML integer straight to values()[n]: 0 is
	 * System, 1 Horizontal, 2 Circle, 3 Comet and 4 Wave.
	 */
	private enum ProgressStyle{

		System,Horizontal,Circle,Comet,Wave
	}

    private Paint mPaint;

    private ProgressStyle style;
    private Rect textBounds = new Rect();
    private String mText;
	private int textWidth;
	private int textHeight;

	/**
	 * Larger of progressWidth and backgroundWidth. It insets the circle so the thicker stroke
	 * stays inside the view, and it is computed once in the constructor.
	 */
	private int maxStrokeWidth;

    /**
     * Width between the left and right padding. Only the Horizontal branch of onMeasure sets it.
     */
    private int contentWidth;

    private int mTextColor;
    private int progressColor;
    private int backgroundColor;
	private int textSize;
	private int textPadding;
	private int backgroundWidth;
	private int progressWidth;
	private boolean roundCap;
	private boolean textHidden;

	/**
	 * Starts as the requested radius, and onMeasure overwrites it with the radius that fits the
	 * measured size.
	 */
	private int circleRadius;
	/**
	 * Arc bounds in drawCircle's translated coordinates, created on the first Circle measure pass.
	 */
	private RectF arcRect;

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(final Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public BGAProgressBar(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

		initDefaults(context);

    	readAttributes(context,attrs);

		// Runs after readAttributes so that widths set in XML are included.
		maxStrokeWidth = Math.max(progressWidth,backgroundWidth);

    }


    /**
     * Sizes are converted to pixels with the device's display metrics. For example, a 16dp radius
     * is 32px at density 2.
     */
    private void initDefaults(final Context context) {
    	
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

		style = ProgressStyle.System;

        mTextColor = Color.parseColor("#70A800");
        textSize = spToPx(context, 10);
        textPadding = dpToPx(context, 4);
        progressColor = Color.parseColor("#70A800");
        progressWidth = dpToPx(context, 2);
        backgroundColor = Color.parseColor("#CCCCCC");
        backgroundWidth = dpToPx(context, 1);
        roundCap = false;
        textHidden = false;
        circleRadius = dpToPx(context,16);
    }
    
    private void readAttributes(final Context context, final AttributeSet attributeSet) {
    	
		// getIndexCount and getIndex visit only the attributes that are actually set, so unset
		// ones keep their defaults. recycle hands the array back to the framework.
		final TypedArray arr = context.obtainStyledAttributes(attributeSet, R.styleable.BGAProgressBar);

		for (int i = 0; i < arr.getIndexCount(); i++) {
			readAttribute(arr.getIndex(i), arr);
		}

		arr.recycle();
    }
    
    // attr is an index into the BGAProgressBar styleable array
    protected void readAttribute(final int attr, final TypedArray arr) {

       // The raw indices must follow the order of R.styleable.BGAProgressBar. Style is 2,
       // roundCap 0, textHidden 1, circleRadius 3.
       if ( attr == 2) {
			// The stored integer picks the enum by position, so 2 selects Circle.
			int intStyle = arr.getInt(attr,ProgressStyle.System.ordinal());
			this.style = ProgressStyle.values()[intStyle];
        }else if(attr == 6) {
			this.mTextColor = arr.getColor(attr, mTextColor);
		}else if(attr == 8) {
			// getDimensionPixelOffset truncates to whole pixels.
			this.textSize = arr.getDimensionPixelOffset(attr, textSize);
		}else if(attr == 7) {
			this.textPadding = arr.getDimensionPixelOffset(attr, textPadding);
		}else if(attr == 4) {
			this.progressColor = arr.getColor(attr, progressColor);
		}else if(attr == 5) {
			this.progressWidth = arr.getDimensionPixelOffset(attr, progressWidth);
		}else if(attr == 9) {
			this.backgroundColor = arr.getColor(attr, backgroundColor);
		}else if(attr == 10) {
			this.backgroundWidth = arr.getDimensionPixelOffset(attr, backgroundWidth);
		}else if(attr == 0) {
			this.roundCap = arr.getBoolean(attr, roundCap);
			// The round cap is set on the shared Paint, so it applies to every later stroke, the
			// circle's arc included. Each line end grows by half its stroke width.
			if(roundCap){
				mPaint.setStrokeCap(Paint.Cap.ROUND);
			}
		}else if(attr == 1) {
			this.textHidden = arr.getBoolean(attr, textHidden);
		}else if(attr == 3){
			this.circleRadius = arr.getDimensionPixelOffset(attr,circleRadius);
		}
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if(style == ProgressStyle.System){

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else if(style == ProgressStyle.Horizontal){

			// The label is measured here because its height feeds into the wanted height.
			updateText();

			// The Horizontal style takes the full width offered by the parent, whatever the spec
			// mode.
			int width = MeasureSpec.getSize(widthMeasureSpec);

			int txtHeight = textHidden ? 0 : textHeight;

			int paddingH = getPaddingTop() + getPaddingBottom();

			// Example: padding 4 and 4, strokes of 4px and 2px, and a 20px-tall label give a
			// wanted height of 28. resolveSize then caps it for AT_MOST or replaces it for
			// EXACTLY.
			int wantedHeight = paddingH + Math.max(Math.max(progressWidth, backgroundWidth), txtHeight);
			int height = resolveSize(wantedHeight,heightMeasureSpec);

			setMeasuredDimension(width, height);

			contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();


        }else if(style == ProgressStyle.Circle){

			// Example: radius 32, a 4px stroke and no padding give 68. Taking the smaller resolved
			// side makes the view square.
			int wantedSize = circleRadius * 2 + maxStrokeWidth + getPaddingLeft() + getPaddingRight();
			int widthSize = resolveSize(wantedSize,widthMeasureSpec);
			int heightSize = resolveSize(wantedSize,heightMeasureSpec);
			int size = Math.min(widthSize,heightSize);

			// Recomputed from the final size so the ring fits: a size of 60 with no padding and a
			// 4px stroke gives (60-0-4)/2 = 28. Only horizontal padding is subtracted.
			circleRadius = (size - getPaddingLeft() - getPaddingRight()- maxStrokeWidth)/2;

			if(arcRect == null){
				arcRect = new RectF();
			}
			arcRect.set(0,0,circleRadius * 2,circleRadius * 2);

			setMeasuredDimension(size,size);
		}else if(style == ProgressStyle.Comet){

			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}else if(style == ProgressStyle.Wave){

			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

    }
    
    @Override
    protected synchronized void onDraw(Canvas canvas) {

        if(style == ProgressStyle.System){

            super.onDraw(canvas);
        }else if(style == ProgressStyle.Horizontal){

			drawHorizontal(canvas);
		}else if(style == ProgressStyle.Circle){

			drawCircle(canvas);
		}else if(style == ProgressStyle.Comet){

			super.onDraw(canvas);
		}else if(style == ProgressStyle.Wave){

			super.onDraw(canvas);
		}
    }

    private void drawHorizontal(Canvas canvas){

		canvas.save();

		// The origin moves to the left padding and the vertical middle, so the lines are drawn at
		// y=0.
		canvas.translate(getPaddingLeft(), getMeasuredHeight() / 2);

		boolean plusPadding = false;

		// Fraction done. For example, progress 30 of max 120 gives 0.25, and with contentWidth 400
		// the bar ends at 100.
		float radio = getProgress() *1.f / getMax();
		float progressPosX = radio * contentWidth;

		if(textHidden){

			if(progressPosX > contentWidth)
				progressPosX = contentWidth;

			if(progressPosX > 0) {
				mPaint.setColor(progressColor);
				mPaint.setStrokeWidth(progressWidth);
				mPaint.setStyle(Paint.Style.STROKE);
				canvas.drawLine(0, 0, progressPosX, 0, mPaint);
			}

			float endX = progressPosX;

			if(roundCap){

				// With round caps both strokes extend half their width past their ends, so the
				// background start moves right by half the sum of the widths and does not overlap
				// the progress cap.
				endX = progressPosX + (progressWidth + backgroundWidth) * 1.f/2;
			}

			if (endX < contentWidth) {
				mPaint.setColor(backgroundColor);
				mPaint.setStrokeWidth(backgroundWidth);
				mPaint.setStyle(Paint.Style.STROKE);
				canvas.drawLine(endX, 0, contentWidth, 0, mPaint);

			}
		}else{

			updateText();

			float textWidth = this.textWidth;

			// Keeps the label and its gap inside the track. With contentWidth 400, a label 30 wide
			// and padding 10, any bar end past 360 is pinned at 360.
			if(progressPosX + textWidth + textPadding > contentWidth)
				progressPosX = contentWidth - textWidth - textPadding;

			// plusPadding records whether a bar was drawn. Without one, the label starts at the
			// left edge with no gap.
			if(progressPosX > 0){
				plusPadding = true;
				mPaint.setColor(progressColor);
				mPaint.setStrokeWidth(progressWidth);
				mPaint.setStyle(Paint.Style.STROKE);
				canvas.drawLine(0, 0, progressPosX, 0, mPaint);
			}

			mPaint.setTextAlign(Paint.Align.LEFT);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mTextColor);
			float txtX = progressPosX;

			if(plusPadding){
				txtX += textPadding;
			}

			// The baseline sits half the label height below the center line, which centers digits
			// that have no descent.
			canvas.drawText(mText, txtX, textHeight / 2, mPaint);

			// The background track resumes after the label and one more padding gap.
			float backgroundX = txtX + textWidth + textPadding;

			if (backgroundX < contentWidth) {
				mPaint.setColor(backgroundColor);
				mPaint.setStrokeWidth(backgroundWidth);
				mPaint.setStyle(Paint.Style.STROKE);
				canvas.drawLine(backgroundX, 0, contentWidth, 0, mPaint);

			}
		}

		canvas.restore();
	}

	private void drawCircle(Canvas canvas){

		canvas.save();

		int radius = circleRadius;

		// Shifts by half the thicker stroke, so strokes centered on the circle's edge are not
		// clipped at the view bounds.
		int offsetX = getPaddingLeft() + maxStrokeWidth/2;
		int offsetY = getPaddingTop() + maxStrokeWidth/2;

		canvas.translate(offsetX,offsetY);

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(backgroundColor);
		mPaint.setStrokeWidth(backgroundWidth);
		canvas.drawCircle(radius,radius,radius,mPaint);

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(progressColor);
		mPaint.setStrokeWidth(progressWidth);

		// The arc starts at 0 degrees, the 3 o'clock position, and sweeps clockwise. For example,
		// 25% progress gives 90 degrees.
		float sweepAngle = getProgress() * 1.f / getMax() * 360;
		canvas.drawArc(arcRect,0,sweepAngle,false,mPaint);

		if(!textHidden){
			updateText();
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mTextColor);
			mPaint.setTextAlign(Paint.Align.CENTER);
			// With CENTER alignment the label is centered horizontally on the circle's middle.
			canvas.drawText(mText,radius,radius+textHeight/2,mPaint);
		}

		canvas.restore();

	}

	private void updateText(){

		// Truncated, not rounded, so 199 of 200 shows 99%.
		int progress = (int)(getProgress() * 1.f /getMax() * 100);
		mText = String.format("%d",progress) + "%";

		mPaint.setTextSize(textSize);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.getTextBounds(mText,0,mText.length(),textBounds);
		textWidth = textBounds.width();
		textHeight = textBounds.height();

	}
    

    public static int dpToPx(final Context ctx, final float dp) {
        // The int cast truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }

    public static int spToPx(final Context ctx, final float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ctx.getResources().getDisplayMetrics());
    }
}
