/*
 * Screen where a user writes feedback, picks one of two categories, gives an e-mail and submits,
 * plus a link that opens a FileLostDialog for a lost-file report. Clicks on the layout's views
 * drive everything. Submit checks the text fields locally, then hands the values to a
 * FeedbackPresenter, which calls back onFeedbackResult on the main thread. The presenter is
 * created in onCreate after the views, and the listeners only reach it on a later click. A stored
 * user with an e-mail pre-fills and hides the e-mail field, and that value still goes through the
 * same validation on submit.
 */
package com.torlevo.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.ReportFormBindingBase;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.feedback.widget.FileLostDialog;
import com.torlevo.ui.locker.PasswordGuidePVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.EmailUtils;
import com.torlevo.util.KeyboardUtils;

public class FeedBackV2PVActivity extends BaseBindingActivity<ReportFormBindingBase> implements FeedbackContract.FeedbackView {

	private FeedbackContract.FeedbackPresenter feedbackPresenter;
	/**
	 * Starts the screen with an explicit intent carrying no extras, so callers pass nothing but a
	 * context able to start an activity.
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, FeedBackV2PVActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_v2);
		PasswordGuidePVActivity.KeyboardLayoutHelper.attach(this);
		initViews();
		// Runs after initViews, which works because the listeners installed there only use
		// feedbackPresenter when the user later clicks.
		initPresenter();
	}

	private void initPresenter() {
		feedbackPresenter = new FeedbackContract.FeedbackPresenter();
		feedbackPresenter.attach(this, this);
	}

	private void initViews() {
		binding.backFrame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		binding.suggestionCheckBox.setTitle(getResources().getString(R.string.issue));
		binding.issueCheckBox.setTitle(getResources().getString(R.string.suggestion));
		// The two boxes act as a radio pair. Clicking the already checked one does nothing, so it
		// cannot be unchecked. Clicking the other swaps the checks and raises the keyboard on the
		// content field.
		binding.suggestionCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.suggestionCheckBox.isChecked())
					return;
				binding.issueCheckBox.setChecked(false);
				binding.suggestionCheckBox.setChecked(true);
				KeyboardUtils.showSoftKeyboard(binding.contentEdit);
			}
		});
		binding.issueCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.issueCheckBox.isChecked())
					return;
				binding.issueCheckBox.setChecked(true);
				binding.suggestionCheckBox.setChecked(false);
				KeyboardUtils.showSoftKeyboard(binding.contentEdit);
			}
		});
		binding.contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		binding.reportLostText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inside onSubmit the dialog's type and message are read before dismiss. The
				// presenter then uploads them with the log file and reports to
				// onFileFeedbackResult.
				final FileLostDialog fileLostDialog = new FileLostDialog(mActivity);
				// False selects the description meant for a report the user opened by clicking.
				fileLostDialog.setSystemCheck(false);
				fileLostDialog.setOnActionListener(new FileLostDialog.FileLostActionListener() {
					@Override
					public void onSubmit() {
						String type = fileLostDialog.getType();
						String message = fileLostDialog.getMessage();
						fileLostDialog.dismiss();
						feedbackPresenter.sendReportWithFile(type, message);
					}
				});
				fileLostDialog.show();
			}
		});
		binding.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitFeedback();
			}
		});
		binding.emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The header line's selected state follows the e-mail field's focus.
				binding.headerLine.setSelected(hasFocus);
			}
		});
		// A known e-mail is filled in and its input hidden
		User user = AppPreferences.getUser(this.mActivity);
		if (user != null && !TextUtils.isEmpty(user.getDisplayEmail())) {
			binding.emailEdit.setText(user.getDisplayEmail());
			binding.emailLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Both checks stop before the presenter is called, so nothing is sent and no loading state
	 * starts on bad input. Content is checked first: for example "app broke" has 9 characters, so
	 * it is rejected with please_describe_in_detail even if the e-mail is also invalid.
	 */
	private void submitFeedback() {
		String content = binding.contentEdit.getText().toString();
		String email = binding.emailEdit.getText().toString();
		if (content.length() < 10) {
			this.showErrorCode(R.string.please_describe_in_detail);
			return;
		}
		if (TextUtils.isEmpty(email)||!EmailUtils.isValidEmail(email)){
			this.showErrorCode(R.string.email_pattern_error);
			return;
		}
		// The box titled with the issue string (suggestionCheckBox) is passed as isIssue and the
		// other as isSuggestion, so the sent type matches the title the user saw.
		feedbackPresenter.sendFeedback(binding.suggestionCheckBox.isChecked(), binding.issueCheckBox.isChecked(), content, email);
	}

	@Override
	public void onFeedbackResult(boolean isSuccessed) {
		// Success shows a toast and closes the screen. Failure only shows a toast, keeping the
		// entered text for another try.
		if (isSuccessed) {
			showLongToast(R.string.feedback_send_success);
			finish();
		} else {
			showLongToast(R.string.feedback_send_failure);
		}
	}

	@Override
	public void onFileFeedbackResult(boolean isSuccessed) {

	}

	@Override
	public boolean isFullScreenStatusBar() {
		return true;
	}
}
