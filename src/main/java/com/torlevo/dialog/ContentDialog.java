/*
 * Shows a caller-supplied view inside an AlertDialog and detaches it again on dismiss, so one view
 * object can be shown, dismissed and shown again. The view is attached only after super.show(),
 * and only when it has no parent.
 */
package com.torlevo.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ContentDialog extends AlertDialog {

	private View mContentView;

	public ContentDialog(Context context, int themeResId, View contentView, boolean cancelable) {
		super(context, themeResId);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(false);
		mContentView = contentView;
	}

	@Override
	public void show() {
		super.show();
		if(mContentView.getParent() == null){
			setContentView(mContentView);
		}

	}

	@Override
	public void dismiss() {
		super.dismiss();
		// A view can belong to only one parent; removing it here lets the next show() attach it
		// again instead of skipping it.
		if(mContentView.getParent() !=null){
			((ViewGroup)mContentView.getParent()).removeView(mContentView);
		}
	}
}
