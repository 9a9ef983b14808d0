/*
 * Shows a free-trial prompt whose only wired control, the free-trial button, forwards taps to the
 * listener's onAction. No code here dismisses the panel, so that is left to the listener or the
 * base dialog widget.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.AbstractFreeTrialBinding2;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class TrialTipsView extends BaseDialogWidget {
	TrialTipsListener listener;
	AbstractFreeTrialBinding2 binding;

	public TrialTipsView(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_trial_tips, this, true);
		binding.btnGetFreeTrial.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps before setOnActionListener is called are dropped.
				if (listener != null) {
					listener.onAction();
				}
			}
		});
	}

	public void setOnActionListener(TrialTipsListener listener) {
		this.listener = listener;
	}

	public interface TrialTipsListener {
		void onAction();
	}
}
