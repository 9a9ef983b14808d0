/*
 * Delete confirmation dialog whose checkbox chooses between moving items to trash and deleting
 * them for good. Confirm passes that choice to DeleteAttentionListener and records a matching
 * event. Cancel and the close icon both call onCancel before closing. Other dismissals, such as
 * the back key on a cancelable dialog, close it without any callback.
 */
package com.torlevo.widget2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.TrashConfirmBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;

public class DeleteAttentionWidget extends BaseDialogWidget{

	TrashConfirmBinding binding;
	DeleteAttentionListener listener;
	public DeleteAttentionWidget(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_new_deleteattention,this, true);
		binding.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCancel();
				}
				dismiss();
			}
		});
		binding.moveToTrashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// The tips text is visible only while the trash option is unchecked.
				if (!isChecked) {
					binding.tipsText.setVisibility(VISIBLE);
				} else {
					binding.tipsText.setVisibility(GONE);
				}
			}
		});
		binding.confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					// The listener gets the checkbox state as read at the moment of the click.
					listener.onConfirm(binding.moveToTrashCheckBox.isChecked());
				}
				if(binding.moveToTrashCheckBox.isChecked()){
					AnalyticsHelper.recordSimpleEvent("attention_delete_trash");
				} else {
					AnalyticsHelper.recordSimpleEvent("attention_delete_forever");
				}
				dismiss();
			}
		});

		binding.closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCancel();
				}
				dismiss();
			}
		});
	}

	public void setOnActionListener(DeleteAttentionListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		super.show();
		AnalyticsHelper.recordSimpleEvent("page_attention_delete_show");
	}

	public interface DeleteAttentionListener {
		void onCancel();

		void onConfirm(boolean moveToTrash);
	}
}
