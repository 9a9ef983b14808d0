/*
 * Compound view made of a flag image and a title, used as a checkbox whose checked state lives
 * entirely in the flag image's selected state. It never toggles itself on click; the hosting
 * code's click listeners decide when to call setChecked.
 */
package com.torlevo.ui.feedback.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.FlagTitleBindingBase;
import com.torlevo.keepsafe.R;

public class WidgetCustomCheckBox extends FrameLayout {

	FlagTitleBindingBase binding;

	public WidgetCustomCheckBox(@NonNull Context context) {
		super(context);
		init();
	}

	public WidgetCustomCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WidgetCustomCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Every constructor calls this, inflating the layout into this view so binding is set before
	 * any setter runs.
	 */
	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_custom_checkbox,
				this, true);
	}

	// The checked state is kept as the flag image's selected state
	public void setChecked(boolean checked) {
		binding.flagImage.setSelected(checked);
	}

	/**
	 * Reads back the selected flag, so it reflects only the last setChecked call and is not
	 * changed by a plain click.
	 */
	public boolean isChecked() {
		return binding.flagImage.isSelected();
	}

	public void setTitle(String title) {
		binding.titleText.setText(title);
	}

}
