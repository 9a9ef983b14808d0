/*
 * Dialog offering to restore or delete something found earlier. Each button calls its
 * FindOldListener method, closes the dialog and records its own event, and each show records a
 * page event.
 */
package com.torlevo.widget2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.RecoveryBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;

public class FindOldWidget extends BaseDialogWidget{
	RecoveryBinding binding;
	FindOldListener listener;
	public FindOldWidget(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_new_findold,this, true);
		binding.recoveryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onRestore();
				}
				dismiss();
				// Recorded whether or not a listener is set, after the dialog has been asked to
				// close.
				AnalyticsHelper.recordSimpleEvent("find_old_directory_restore");
			}
		});
		binding.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onDelete();
				}
				dismiss();
				AnalyticsHelper.recordSimpleEvent("find_old_directory_delete");
			}
		});
	}

	public void setOnActionListener(FindOldListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		super.show();
		AnalyticsHelper.recordSimpleEvent("page_find_old_directorys");
	}

	public interface FindOldListener {
		void onRestore();
		void onDelete();
	}
}
