/*
 * Shows a delete-confirmation dialog from an inflated layout and forwards its two buttons to one
 * listener. The delete button calls onConfirmDelete and the cancel button calls onCancel. Neither
 * button dismisses the widget, so the listener decides what happens next.
 */
package com.torlevo.ui.cloudsync.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.DeleteDialogBindingBase;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class DeleteCloudDataWidget extends BaseDialogWidget {

    DeleteDialogBindingBase binding;

    /**
     * Set only through setOnActionListener. While it is null both buttons do nothing, and a later
     * call replaces the earlier listener.
     */
    DeleteCloudDataListener listener;

    public DeleteCloudDataWidget(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflated with attachToParent true, so the layout becomes this widget's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_deleteclouddata, this, true);
        binding.deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onConfirmDelete();
            }
        });
        binding.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setOnActionListener(DeleteCloudDataListener listener) {
        this.listener = listener;
    }

    public interface DeleteCloudDataListener {
        void onConfirmDelete();

        void onCancel();
    }

}
