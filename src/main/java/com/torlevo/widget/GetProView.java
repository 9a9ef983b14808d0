/*
 * Dialog content that promotes the upgrade. The upgrade button forwards to an optional
 * GetProListener and logs an analytics event, and each show logs another. The fingerprint note is
 * shown or hidden once, at construction, from VipLevelChecker.isHardwareSupported.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.FingerprintBindingBase;
import com.lanmelix.identify.core.base.VipLevelChecker;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class GetProView extends BaseDialogWidget {
	GetProListener listener;
	FingerprintBindingBase binding;

	public GetProView(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_getpro,
				this, true);


		binding.freeTrialButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onUpgradeClicked();
				}
				// Logged whether or not a listener is set.
				AnalyticsHelper.recordSimpleEvent("ProAlert_Update_Clicked");
			}
		});

		VipLevelChecker vipLevelChecker = new VipLevelChecker(getContext());

		if (vipLevelChecker.isHardwareSupported()) {

			binding.fingerprintText.setVisibility(VISIBLE);
		} else {
			binding.fingerprintText.setVisibility(GONE);
		}

	}

	public void setOnActionListener(GetProListener listener) {
		this.listener = listener;
	}

	@Override
	protected boolean shouldCancelOnOutside() {
		return true;
	}

	public interface GetProListener {
		void onUpgradeClicked();
	}

	@Override
	protected void onShow() {
		super.onShow();
		// Recorded on every show, after the base class has run its own show logic.
		AnalyticsHelper.recordSimpleEvent("ProAlert_Show");
	}
}
