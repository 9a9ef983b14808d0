/*
 * Displays a drawable through a combined matrix built from a base fit and a user transform. The
 * base matrix centres the picture inside the padding and is rebuilt whenever the drawable or the
 * frame size changes. The user matrix gathers pinch, double-tap and drag changes; applyMatrix then
 * nudges it so the picture stays on screen and pushes base times user to setImageMatrix. Taps are
 * turned into fractions of the displayed picture's rectangle.
 */
package com.quavetia.commonlibrary.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture to the view, zooms with a pinch or a double tap (1x to 3x),
 * pans the zoomed picture with a drag, and reports single taps on the picture to an
 * OnPhotoTapListener.
 */
public class PhotoView extends ImageView {

    /**
     * Upper bound of the user zoom. The lower bound is 1, enforced in zoomBy.
     */
    private static final float MAX_SCALE = 3f;

    /**
     * baseMatrix fits the picture to the view, suppMatrix holds the zoom and pan, and drawMatrix
     * is base followed by supp, handed to the ImageView.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused by getDisplayRect, which returns this same object, so each result is valid only until
     * the next call.
     */
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are old minus new position, so they are negated to move the
                // picture with the finger. applyMatrix then undoes any overshoot.
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // At scale 1, 1 < 2.7, so the factor is 3 and the zoom goes to 3x. At 2.8 or more,
                // the factor is 1/2.8 and the zoom returns to 1x.
                zoomBy(scale < MAX_SCALE * 0.9f ? MAX_SCALE / scale : 1f / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF display = getDisplayRect();
                // The image matrix applies inside the padding, so the tap is shifted into the same
                // space as the display rect. For a rect spanning 100 to 300 and x = 150, the
                // result is 0.25.
                float x = e.getX() - getPaddingLeft();
                float y = e.getY() - getPaddingTop();
                if (photoTapListener != null && display != null && display.contains(x, y)) {
                    photoTapListener.onPhotoTap(PhotoView.this, (x - display.left) / display.width(),
                            (y - display.top) / display.height());
                    return true;
                }
                // A tap off the picture, or with no listener set, falls back to an ordinary click.
                return performClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /** The current zoom, 1 when the picture just fits. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the user matrix is read, so the base fit never counts. Scaling is uniform, so the X
        // entry stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // The base fit depends on the view size, so a new size refits the picture and drops any
        // zoom.
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (getParent() != null) {
            // keep a pager from stealing the drag while the picture is zoomed in
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the rest of the gesture coming to both detectors.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // At scale 2 with factor 2, the target is capped at 3, so the post-scale is 1.5.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    private void resetMatrix() {
        if (baseMatrix == null) {
            return; // called from ImageView's constructor, before this class's fields exist
        }
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable or a zero size, the base stays identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the picture on screen (centred when smaller than the view) and shows the matrix. */
    private void applyMatrix() {
        RectF display = getDisplayRect();
        if (display != null) {
            int vw = getWidth() - getPaddingLeft() - getPaddingRight();
            int vh = getHeight() - getPaddingTop() - getPaddingBottom();
            // The correction is appended to the user matrix, so it persists into later gestures.
            suppMatrix.postTranslate(fit(display.left, display.right, vw), fit(display.top, display.bottom, vh));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * If the picture fits, it is centred: with size 100, start -10 and end 80, the shift is 5 -
     * (-10) = 15. Otherwise a gap at either edge is closed: start 20 gives -20, and end 50 gives
     * 50.
     */
    private static float fit(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // A fresh matrix, so the stored matrices are left untouched.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(rect);
        return rect;
    }
}
