/*
 * Dialog asking for a new folder name. OK stays disabled until the field holds at least one
 * character; pressing it hands the text to CreateFolderListener, clears the field and closes. Each
 * show opens the soft keyboard, focuses the field and reports an analytics event carrying the
 * FromSource code set through setFrom.
 */
package com.torlevo.widget2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanbetec.secret.binding.InputDialogBinding2;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;

import java.util.HashMap;
import java.util.Map;

public class CreateFolderWidget extends BaseDialogWidget {
    InputDialogBinding2 binding;
    CreateFolderListener listener;
	/**
	 * Origin reported with the page event when setFrom is never called.
	 */
	private FromSource source=FromSource.FROM_DIRECTORY_LIST;

    public CreateFolderWidget(@NonNull Context context) {
        super(context);
        init();
    }

	private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_new_createfolder,this, true);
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
                // Any character counts, so a name made only of spaces still enables OK.
                if(s.toString().length() > 0) {
                    binding.okButton.setEnabled(true);
                } else {
                    binding.okButton.setEnabled(false);
                }
            }
        });
        binding.okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click only records the event; the text stays and the
                // dialog stays open.
                if (listener != null) {
                    listener.onCreate(binding.contentEdit.getText().toString());
                    // Clearing the field fires the watcher, so OK is disabled again for the next
                    // show.
                    binding.contentEdit.setText("");
                    dismiss();
                }
				AnalyticsHelper.recordSimpleEvent("add_album_ok");
            }
        });

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                AnalyticsHelper.recordSimpleEvent("add_album_cancel");
            }
        });

        binding.contentEdit.setHint(getContext().getString(R.string.widget_createfolder_enter_folder_name));
    }

    public void setOnCreateFolderListener(CreateFolderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void configureWindow(Window window) {
        super.configureWindow(window);
        // The base dialog calls this before every show, so the keyboard opens together with the
        // dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void onShow() {
        logger.info("onShow()");
        super.onShow();
        binding.contentEdit.requestFocus();
    }

	public void setFrom(FromSource source) {
		this.source = source;
	}

	@Override
	public void show() {
		// The events are recorded on every call, even when the dialog was already showing and the
		// base show did nothing.
		super.show();
		Map<String,String> params = new HashMap<>();
		params.put("from",source.getValue());
		AnalyticsHelper.reportEventWithParams("page_add_album",params);
		AnalyticsHelper.recordSimpleEvent("page_creatFolder");
	}

	public interface CreateFolderListener {
        void onCreate(String folderName);
    }

	public enum FromSource{
		/**
		 * Each constant carries the string code sent as the from parameter.
		 */
		FROM_DIRECTORY_LIST("0"),
		FROM_ADDPAGE("1"),
		FROM_SELECT_DIRECTORY("2"),
		FROM_MAGIC_PAGE("3");
		private String value;
		FromSource(String value) {
			this.value = value;
		}
		public String getValue() {
			return value;
		}
	}
}
