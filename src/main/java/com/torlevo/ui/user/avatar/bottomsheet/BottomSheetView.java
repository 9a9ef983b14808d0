/*
 * Shows a three-choice photo menu (take photo, choose from album, cancel) as a full-width dialog
 * pinned to the bottom of the screen. The view inflates its own layout and forwards each row tap
 * to a single OnActionListener. show() wraps the view in a BottomSheetDialog created on demand,
 * and dismiss() hides that dialog, pulls the view out of it and drops the reference so the pair
 * can be rebuilt later.
 */
package com.torlevo.ui.user.avatar.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AbstractPhotoPickerMenuBinding;
import com.torlevo.keepsafe.R;

public class BottomSheetView extends FrameLayout {
	AbstractPhotoPickerMenuBinding binding;

	BottomSheetDialog      dialog;

	OnActionListener listener;

	public BottomSheetView(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = DataBindingUtil
				.inflate(LayoutInflater.from(getContext()), R.layout.widget_bottom_sheet, this, true);

		// Taps only notify the listener and do nothing while none is set; none of them closes the
		// sheet, so the listener has to call dismiss() itself.
		binding.rlSelectFromAlbum.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onChooseFromAlbum();
				}
			}
		});
		binding.rlTakePhoto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTakePhoto();
				}
			}
		});

		binding.rlCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
	}

	public void setOnActionListener(OnActionListener listener) {
		this.listener = listener;
	}

	public void show() {
		// The dialog is built lazily and then reused; the isShowing() check keeps a second show()
		// call from showing the same window again.
		if (dialog == null) {
			dialog = new BottomSheetDialog(getContext(), this);
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// Detached and cleared so the next show() builds a fresh dialog around this same view.
			if (getParent() instanceof ViewGroup) {
				((ViewGroup) getParent()).removeView(this);
			}
			dialog = null;
		}
	}

	public interface OnActionListener {
		void onTakePhoto();

		void onChooseFromAlbum();

		void onCancel();
	}

	public static class BottomSheetDialog extends Dialog {
		BottomSheetView bottomSheet;

		public BottomSheetDialog(@NonNull Context context, BottomSheetView bottomSheet) {
			super(context);
			this.bottomSheet = bottomSheet;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// A view can have only one parent, which is why dismiss() removes it from this dialog
			// before another dialog may add it.
			setContentView(bottomSheet);
			setCancelable(true);
			setCanceledOnTouchOutside(true);
			Window dialogWindow = getWindow();
			dialogWindow.setGravity(Gravity.BOTTOM);

			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen width and
			// is as tall as the menu.
			lp.width = -1;
			lp.height = -2;
			dialogWindow.setAttributes(lp);
		}
	}
}
