/*
 * Popup with one option for the photo preview, shown as a drop-down under an anchor view.
 * showPopup replaces any open window with a new one that holds this view. The dismiss callback
 * clears the window and the showing flag that isShowing reports, and a tap on the option goes to
 * the listener.
 */
package com.torlevo.ui.photopreviewv2.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lanbetec.secret.binding.SetCoverBaseBinding;
import com.torlevo.keepsafe.R;

public class PhotoPreviewMoreWidget extends FrameLayout {

	private SetCoverBaseBinding binding;

	public interface OnMoreActionListener {
		void onMoreOptionClicked();
	}

	private OnMoreActionListener actionListener;

	PopupWindow mPopupWindow;
	public PhotoPreviewMoreWidget(Context context) {
		super(context);
		init();
	}

	public void setOnActionListener(OnMoreActionListener actionListener) {
		this.actionListener = actionListener;
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_photo_preview_more, this, true);
		binding.mCoverText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onMoreOptionClicked();
				}
			}
		});
	}

	/**
	 * Tracks whether the popup is on screen; set in showPopup and cleared by dismiss or the
	 * dismiss callback.
	 */
	boolean showing;
	public boolean isShowing() {
		return showing;
	}
	public void showPopup(View view) {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		mPopupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setTouchable(true);
		// A transparent background drawable is set alongside outside touchability so that touches
		// outside the popup close it.
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Clearing here keeps the field and the flag right when the window closes from an
				// outside touch rather than through dismiss.
				mPopupWindow = null;
				showing = false;
			}
		});
		mPopupWindow.showAsDropDown(view);
		showing = true;
	}

	public void dismiss() {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		// Cleared even when no window exists, so the flag stays false after a repeated call.
		showing = false;
	}
}
