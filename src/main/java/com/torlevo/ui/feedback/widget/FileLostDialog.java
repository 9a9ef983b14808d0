/*
 * Dialog asking why files went missing, offering four mutually exclusive reason boxes, a free-text
 * field, a confirm button and a close icon. Box clicks and text changes both run check(), which
 * enables confirm once a box is checked or some text is entered. Confirm only notifies the
 * registered FileLostActionListener. The caller then reads getType() and getMessage() and
 * dismisses the dialog itself. setSystemCheck chooses which description text is shown.
 */
package com.torlevo.ui.feedback.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.FeedbackBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class FileLostDialog extends BaseDialogWidget {


    public interface FileLostActionListener {

        void onSubmit();

    }

    /**
     * Null until setOnActionListener is called; confirm clicks are ignored while it is null.
     */
    private FileLostActionListener actionListener;

    private FeedbackBinding binding;

    public FileLostDialog(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * True shows the system-checked text and false the user-clicked text.
     */
    public void setSystemCheck(boolean isSystemCheck) {
        if (isSystemCheck) {
            binding.descriptionView.setText(R.string.file_lost_system_checked);
        } else {
            binding.descriptionView.setText(R.string.file_lost_user_clicked);
        }
    }

    private void init() {
        // Inflated into this widget with attach set to true, so binding is ready as soon as the
        // constructor returns, before any setter runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_tip_filelost, this,
                true);
        binding.confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSubmit();
                }
            }
        });

        binding.closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses without calling the listener, so no report is sent.
                FileLostDialog.this.dismiss();
            }
        });
        binding.didNothingBox.setTitle(getResources().getString(R.string.did_nothing));

        binding.useCleanBox.setTitle(getResources().getString(R.string.use_clean_tools));
        binding.factoryResetBox.setTitle(getResources().getString(R.string.factory_reset));
        binding.formatSdBox.setTitle(getResources().getString(R.string.format_sd_card));
        // Each box handler unchecks all four boxes, checks its own, then re-evaluates confirm. A
        // second click on a checked box leaves it checked.
        binding.formatSdBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                binding.formatSdBox.setChecked(true);
                check();
            }
        });
        binding.useCleanBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                binding.useCleanBox.setChecked(true);
                check();
            }
        });
        binding.factoryResetBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                binding.factoryResetBox.setChecked(true);
                check();
            }
        });
        binding.didNothingBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                binding.didNothingBox.setChecked(true);
                check();
            }
        });
        binding.reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing or clearing text re-runs check. For example, clearing the field while no
                // box is checked disables confirm again.
                check();
            }
        });
        binding.confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSubmit();
                }
            }
        });
    }

    /**
     * Does not update confirm itself; each caller runs check afterwards.
     */
    private void reset() {
        binding.didNothingBox.setChecked(false);
        binding.formatSdBox.setChecked(false);
        binding.factoryResetBox.setChecked(false);
        binding.useCleanBox.setChecked(false);
    }

    // Confirm is enabled once a reason is picked or typed
    private void check() {
        boolean formatSdChecked = binding.formatSdBox.isChecked();
        boolean useCleanChecked = binding.useCleanBox.isChecked();
        boolean factoryResetChecked = binding.factoryResetBox.isChecked();
        boolean didNothingChecked = binding.didNothingBox.isChecked();
        String content = binding.reasonEdit.getText().toString();
        boolean anyReasonChecked = formatSdChecked || useCleanChecked || factoryResetChecked || didNothingChecked;
        // No box and empty text disables confirm. No box with the text "lost photos" enables it,
        // and so does any checked box with empty text.
        if (!anyReasonChecked && TextUtils.isEmpty(content)) {
            binding.confirmButton.setEnabled(false);
        } else {
            binding.confirmButton.setEnabled(true);
        }
    }

    public void setOnActionListener(FileLostActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * An empty field returns an empty string.
     */
    public String getMessage() {
        String content = binding.reasonEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return content;
        }

    }

    /**
     * Maps the checked box to the type string sent with the report, testing the boxes in the order
     * shown. The click handlers keep at most one box checked. When only text was entered this
     * returns an empty string.
     */
    public String getType() {
        if (binding.didNothingBox.isChecked()) {
            return "didnothing";
        }
        if (binding.formatSdBox.isChecked()) {
            return "formatsdcard";
        }
        if (binding.factoryResetBox.isChecked()) {
            return "factoryreset";
        }
        if (binding.useCleanBox.isChecked()) {
            return "usechlean";
        }
        return "";
    }
}
