/*
 * Bottom action bar of the photo preview; it inflates its layout and relays icon taps to one
 * listener. Every constructor runs init, and each tap is dropped while no listener is set.
 */
package com.torlevo.ui.photopreviewv2.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.ActionBarBaseBinding;
import com.torlevo.keepsafe.R;

public class BottomWidget extends FrameLayout {

	public interface BottomActionListener {
		void onPrevClicked();
		void onNextClicked();
		void onEditClicked();
		void onDeleteClicked();
		void onFullScreenClicked();
	}

	ActionBarBaseBinding binding;
	/**
	 * At most one listener is held; setonActionListener replaces it.
	 */
	BottomActionListener actionListener;

	public BottomWidget(Context context) {
		super(context);
		init();
	}

	public BottomWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BottomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_photo_preview_bottom, this, true);
		// Each icon maps to one callback: the play icon reports full screen, the info icon next,
		// the move icon previous, the trash icon edit and the unlock icon delete; when changing
		// the layout or the listener, follow this wiring rather than the names.
		binding.playIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onFullScreenClicked();
				}
			}
		});
		binding.infoIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onNextClicked();
				}
			}
		});
		binding.moveIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onPrevClicked();
				}
			}
		});
		binding.trashIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onEditClicked();
				}
			}
		});
		binding.unlockIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onDeleteClicked();
				}
			}
		});
	}

	/**
	 * Replaces any earlier listener; passing null silences all five icons.
	 */
	public void setonActionListener(BottomActionListener actionListener) {
		this.actionListener = actionListener;
	}
}
