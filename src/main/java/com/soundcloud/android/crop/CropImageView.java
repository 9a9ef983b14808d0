/*
 * Shows an image with crop HighlightViews over it and keeps them aligned as the image zooms and
 * pans. Layout and zoom reset each highlight's matrix to the unrotated image matrix, and panning
 * shifts it by the same offset. A press picks a highlight, a drag moves or resizes it, and release
 * refits it and recenters. The context field must hold a CropImageActivity before touches arrive,
 * since onTouchEvent casts it.
 */
package com.soundcloud.android.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

public class CropImageView extends ImageViewTouchBase {

	HighlightView activeHighlight;
	ArrayList<HighlightView> highlightViews = new ArrayList<HighlightView>();
	Context context;

	public CropImageView(Context context) {
		super(context);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CropImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (bitmapDisplayed.getBitmap() != null) {
			for (HighlightView hl : highlightViews) {
				hl.matrix.set(getUnrotatedMatrix());
				hl.invalidate();
				if (hl.hasFocus()) {
					// After layout, the focused highlight is zoomed again so it stays framed at
					// the new view size.
					zoomToHighlight(hl);
				}
			}
		}
	}

	@Override
	protected void zoomTo(float scale, float centerX, float centerY) {
		super.zoomTo(scale, centerX, centerY);
		for (HighlightView hl : highlightViews) {
			hl.matrix.set(getUnrotatedMatrix());
			hl.invalidate();
		}
	}

	@Override
	protected void postTranslate(float distanceX, float distanceY) {
		super.postTranslate(distanceX, distanceY);
		for (HighlightView hl : highlightViews) {
			hl.matrix.postTranslate(distanceX, distanceY);
			hl.invalidate();
		}
	}

	private float lastX, lastY;
	private int hitMode;
	private int activePointerId;

	@Override
	public boolean onTouchEvent(@NonNull MotionEvent event) {
		// While the activity is saving, touches are ignored and not consumed.
		if (((CropImageActivity) context).isSaving()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			for (HighlightView hl : highlightViews) {
				int mode = hl.getHit(event.getX(), event.getY());
				if (mode != HighlightView.GROW_NONE) {
					hitMode = mode;
					activeHighlight = hl;
					lastX = event.getX();
					lastY = event.getY();
					activePointerId = event.getPointerId(event
							.getActionIndex());
					activeHighlight
							.setMode((mode == HighlightView.MOVE) ? HighlightView.ModifyMode.Move
									: HighlightView.ModifyMode.Grow);
					// This break exits only the loop, so the first highlight in list order that
					// reports a hit takes the gesture.
					break;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (activeHighlight != null) {
				zoomToHighlight(activeHighlight);
				activeHighlight.setMode(HighlightView.ModifyMode.None);
			}
			activeHighlight = null;
			center();
			break;
		case MotionEvent.ACTION_MOVE:
			if (activeHighlight != null
					&& event.getPointerId(event.getActionIndex()) == activePointerId) {
				activeHighlight.handleMotion(hitMode, event.getX() - lastX,
						event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			}
			if (getScale() == 1F) {
				center();
			}
			break;
		}
		return true;
	}

	private void keepHighlightInView(HighlightView hl) {
		Rect r = hl.drawRect;
		int l = Math.max(0, getLeft() - r.left);
		int rt = Math.min(0, getRight() - r.right);
		int t = Math.max(0, getTop() - r.top);
		int b = Math.min(0, getBottom() - r.bottom);
		// Left overflow wins over right, and top over bottom; e.g. r.left = -30 with getLeft() 0
		// gives l = 30, a 30-pixel pan.
		l = l == 0 ? rt : l;
		t = t == 0 ? b : t;
		if (l != 0 || t != 0) {
			panBy(l, t);
		}
	}

	private void zoomToHighlight(HighlightView hl) {
		Rect r = hl.drawRect;
		float w = r.width();
		float h = r.height();
		// Aims for the highlight to fill 60% of the view; e.g. for a 1000×800 view, a 200×200 rect
		// and scale 1, min(3, 2.4) = 2.4, floored at 1, and |2.4 − 1| / 2.4 ≈ 0.58 > 0.1, so it
		// zooms.
		float s = Math.min(getWidth() / w * 0.6F, getHeight() / h * 0.6F);
		s = Math.max(1, s * getScale());
		if (Math.abs(s - getScale()) / s > 0.1) {
			float[] centers = new float[] { hl.cropRect.centerX(),
					hl.cropRect.centerY() };
			getUnrotatedMatrix().mapPoints(centers);
			zoomTo(s, centers[0], centers[1], 300F);
		}
		keepHighlightInView(hl);
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		for (HighlightView hl : highlightViews) {
			hl.draw(canvas);
		}
	}

	public void add(HighlightView hl) {
		highlightViews.add(hl);
		invalidate();
	}
}
