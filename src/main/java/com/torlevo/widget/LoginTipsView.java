/*
 * Shows a dialog-style login prompt. The send button calls the registered listener's onConfirm,
 * and the close icon dismisses through the base dialog widget. Send does not dismiss, so the
 * listener decides what follows a confirmation.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.EmailDialogBaseBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class LoginTipsView extends BaseDialogWidget {
	private EmailDialogBaseBinding binding;
	private LoginTipsListener listener;

	public LoginTipsView(@NonNull Context context) {
		super(context);
		init();
	}

	public void setOnActionListener(LoginTipsListener listener) {
		this.listener = listener;
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_tips_login, this, true);
		binding.sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, tapping send does nothing.
				if (listener != null) {
					listener.onConfirm();
				}
			}
		});
		binding.closeIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// dismiss comes from BaseDialogWidget; only the close icon triggers it here.
				dismiss();
			}
		});
	}

	public interface LoginTipsListener {
		void onConfirm();
	}
}
