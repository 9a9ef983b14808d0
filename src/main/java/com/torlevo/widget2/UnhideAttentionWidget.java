/*
 * Unhide dialog with two checkboxes, one for the original path and one for a default path, kept
 * mutually exclusive through selectOption. The unhide button tells UnhideListener whether the
 * original path is chosen, then closes. The paths shown come from setOriginPath and
 * setDefaultPath.
 */
package com.torlevo.widget2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.PathSettingsBinding;
import com.torlevo.keepsafe.R;

public class UnhideAttentionWidget extends BaseDialogWidget {

	UnhideListener listener;
	PathSettingsBinding binding;
	public UnhideAttentionWidget(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_new_unhideattention,this, true);
		// Called before any listener is attached, so the original path starts selected without
		// firing callbacks.
		selectOption(true);
		binding.originPathTipsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectOption(true);
			}
		});
		binding.originPathLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectOption(true);
			}
		});
		binding.originPathCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// Unchecking the selected box directly switches to the other option instead of
				// leaving both unchecked.
				selectOption(isChecked);
			}
		});
		binding.defaultPathTipsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectOption(false);
			}
		});
		binding.defaultPathLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectOption(false);
			}
		});
		binding.defaultPathCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				selectOption(!isChecked);
			}
		});
		binding.closeIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		binding.unhideButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onConfirm(binding.originPathCheckBox.isChecked());
				}
				dismiss();
			}
		});
	}

	/**
	 * setChecked notifies listeners only when the state changes, so the listeners calling back
	 * into this method stop after one round. For example, checking one box unchecks the other,
	 * whose listener asks for the same selection and changes nothing.
	 */
	private void selectOption(boolean enableOriginPath) {
		binding.originPathCheckBox.setChecked(enableOriginPath);
		binding.defaultPathCheckBox.setChecked(!enableOriginPath);
	}

	public void setOnActionListener(UnhideListener listener) {
		this.listener = listener;
	}

	public void setOriginPath(String originPath) {
		binding.originPathView.setText(originPath);
	}

	public void setDefaultPath(String defaultPath) {
		binding.defaultPathView.setText(defaultPath);
	}

	public interface UnhideListener {
		void onConfirm(boolean fromOriginPath);
	}
}
