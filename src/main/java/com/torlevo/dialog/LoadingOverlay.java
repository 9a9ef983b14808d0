/*
 * Presents this FrameLayout itself as the content of a dialog styled LoadingDialog. show() first
 * dismisses and forgets any current dialog, then builds a new OverlayDialog around this view. The
 * dialog's dismiss() detaches the view so a later show() can attach it again.
 */
package com.torlevo.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlevo.keepsafe.R;

public class LoadingOverlay extends FrameLayout {

	FrameLayout contentView;
	OverlayDialog dialog;

	public LoadingOverlay(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
	}

	public void attachContent(FrameLayout contentView) {
	}

	public boolean isAdLoaded(){
		return false;
	}

	public void show(){

			dismiss();
			attachContent(contentView);

			// dismiss() above has just set dialog to null, so a new OverlayDialog is created on
			// each show().
			if(dialog == null) {
				dialog = new OverlayDialog(getContext(), LoadingOverlay.this);
			}
			dialog.show();

	}

	public void dismiss(){
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
	}

	public static class OverlayDialog extends AlertDialog {

		private View mContentView;

		protected OverlayDialog(Context context, View mContentView) {
			super(context, R.style.LoadingDialog);
			this.mContentView = mContentView;
			setCancelable(true);
			setCanceledOnTouchOutside(false);
		}

		@Override
		public void show() {
			super.show();
			// Content is set without a parent check, so the view must have no parent here; the
			// dismiss() below ensures that by detaching it.
			setContentView(mContentView);
		}

		@Override
		public void dismiss() {
			super.dismiss();
			if(mContentView.getParent() !=null){
				((ViewGroup)mContentView.getParent()).removeView(mContentView);
			}
		}
	}

}
