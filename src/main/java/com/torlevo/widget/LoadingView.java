/*
 * Shows a loading animation inside a ContentDialog that show opens and dismiss closes, and each
 * show first closes any dialog from an earlier call. The cancelable flag is fixed at construction,
 * defaults to true and is handed to each new dialog.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AnimationBindingBase;
import com.torlevo.TorleVoApp;
import com.torlevo.dialog.ContentDialog;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;

public class LoadingView extends FrameLayout{
	private AnimationBindingBase binding;
	private ContentDialog loadingDialog;
	private boolean mCancelable;

	public LoadingView(@NonNull Context context) {
		super(context);
		init();
		mCancelable = true;
	}

	public LoadingView(@NonNull Context context, boolean cancelable) {
		super(context);
		init();
		mCancelable = cancelable;
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_loadingview, this, true);
		setBackgroundResource(R.drawable.bg_loading_view);
	}

	public void show() {
		dismiss();
		// The same view instance is reused as content for each new dialog.
		loadingDialog = new ContentDialog(getContext(), R.style.LoadingDialog, this, mCancelable);
		loadingDialog.show();
	}

	public void dismiss() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			// Clearing the reference makes repeated dismiss calls do nothing.
			loadingDialog = null;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, at density 2, 40dp is 80px, so the view measures 400 by 240 pixels no
		// matter what the parent offered.
		int pixel = DisplayUtils.dpToPx(TorleVoApp.getContext(), 40f);

		// Fixed size of 200dp x 120dp
		setMeasuredDimension(pixel * 5, pixel * 3);
	}
}
