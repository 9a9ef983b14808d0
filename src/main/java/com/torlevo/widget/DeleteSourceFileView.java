/*
 * Dialog content that asks whether to delete a source file. It inflates its layout into itself and
 * forwards the delete button, the other button and a "remember" checkbox to one
 * DeleteSourceListener set by the caller. Each forward checks the listener for null, so taps made
 * before setOnActionListener are dropped. Tapping the text beside the checkbox goes through the
 * checkbox, so both paths report through onCheckChanged.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.DeleteConfirmBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class DeleteSourceFileView extends BaseDialogWidget {

	/**
	 * May be null until setOnActionListener is called; every handler below checks it first.
	 */
	DeleteSourceListener listener;
	DeleteConfirmBinding binding;

	public interface DeleteSourceListener {
		void onPrimaryClick();

		void onSecondaryClick();

		void onCheckChanged(boolean isChecked);
	}

	public DeleteSourceFileView(@NonNull Context context) {
		super(context);
		init();
	}

	public void setOnActionListener(DeleteSourceListener listener) {
		this.listener = listener;
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_delete_source_file,
				this, true);

		binding.btnDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onPrimaryClick();
				}
			}
		});
		binding.btnNo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSecondaryClick();
				}
			}
		});

		binding.chbRemeber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (listener != null) {
					listener.onCheckChanged(isChecked);
				}
			}
		});

		binding.txtViewRemeber.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// performClick toggles the checkbox, which fires the change listener above. The
				// label tap therefore reaches onCheckChanged with the new state rather than
				// through a separate callback.
				binding.chbRemeber.performClick();
			}
		});
	}
}
