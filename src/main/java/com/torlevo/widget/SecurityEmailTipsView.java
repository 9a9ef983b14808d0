/*
 * Shows a dialog-style security-email prompt. The send button forwards to the listener's
 * onConfirm, and the close image dismisses through the base dialog widget. Confirming leaves the
 * prompt open, so closing it afterwards is up to the listener.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.EmailSendBaseBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class SecurityEmailTipsView extends BaseDialogWidget {
	private EmailSendBaseBinding binding;
	private SecurityEmailTipsListener listener;

	public SecurityEmailTipsView(@NonNull Context context) {
		super(context);
		init();
	}

	public void setOnActionListener(SecurityEmailTipsListener listener) {
		this.listener = listener;
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_tips_securityemail, this, true);
		binding.btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps before setOnActionListener is called are dropped silently.
				if (listener != null) {
					listener.onConfirm();
				}
			}
		});
		binding.imgViewClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// dismiss comes from BaseDialogWidget; this close image is the only control here
				// that calls it.
				dismiss();
			}
		});
	}

	public interface SecurityEmailTipsListener {
		void onConfirm();
	}
}
