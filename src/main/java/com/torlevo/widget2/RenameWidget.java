/*
 * Rename dialog. setSourceName fills the field with the current name and puts the cursor at its
 * end, and OK is enabled only when the text is non-empty and differs from that name. Pressing OK
 * hands the new text to RenameListener, clears the field and closes; the close icon closes without
 * notifying.
 */
package com.torlevo.widget2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.InputDialogSecondaryBinding;
import com.torlevo.keepsafe.R;

public class RenameWidget extends BaseDialogWidget {
    InputDialogSecondaryBinding binding;
    RenameListener listener;
    String sourceName;

    public RenameWidget(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * sourceName must not be null, since its length is read. The field is assigned before setText,
     * so the watcher fired by setText compares against the new name and keeps OK disabled.
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
        binding.contentEdit.setText(sourceName);
        binding.contentEdit.setSelection(sourceName.length());
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_new_rename, this, true);
        binding.okButton.setEnabled(false);
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with source "Trip", typing "Trip2" enables OK and going back to
                // "Trip" disables it again.
                if (s.toString().length() > 0 && !s.toString().equals(sourceName)) {
                    binding.okButton.setEnabled(true);
                } else {
                    binding.okButton.setEnabled(false);
                }
            }
        });
        binding.okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onRenamed(binding.contentEdit.getText().toString());
                    // The field is cleared, so a later show starts empty unless setSourceName is
                    // called again.
                    binding.contentEdit.setText("");
                    dismiss();
                }
            }
        });

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.contentEdit.setHint(getContext().getString(R.string.widget_rename_enternew_name));
    }

    public void setOnActionListener(RenameListener listener) {
        this.listener = listener;
    }

    public interface RenameListener {
        void onRenamed(String newName);
    }
}
