/*
 * Screen where the user enters a security email, requests a verification code and submits it,
 * driving BindEmailContract's presenter and implementing its view callbacks. Callers use start,
 * startWithoutSkip or startForResult to choose whether it opens in skip mode. That choice travels
 * as an intent boolean that defaults to false.
 */
package com.torlevo.ui.user.bindmail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.user.BaseInputMailActivity;

public class UserBindEmailPVActivity extends BaseInputMailActivity implements
		BindEmailContract.BindEmailView {

	private static String        KEY_SHOW_SKIP = "INTENT_KEY_BOOLEAN_SHOWSKIP";

	BindEmailContract.BindEmailPresenter presenter;

	String                   email;


	public static void start(Context context, boolean showSkip) {
		Intent intent = new Intent(context,
				UserBindEmailPVActivity.class);
		intent.putExtra(KEY_SHOW_SKIP, showSkip);
		context.startActivity(intent);
	}

	public static void startWithoutSkip(Context context) {
		start(context, false);
	}

	public static void startForResult(Activity activity, boolean showSkip, int requestCode) {
		Intent intent = new Intent(activity,
				UserBindEmailPVActivity.class);
		intent.putExtra(KEY_SHOW_SKIP, showSkip);
		activity.startActivityForResult(intent, requestCode);
	}


	@Override
	public boolean isFullScreenStatusBar() {
		return true;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTip(R.string.security_email);
		presenter = new BindEmailContract.BindEmailPresenter();
		presenter.attach(this, this);

		binding.txtViewSend
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The field is stored before validation. Confirm therefore submits the
						// address typed at the last Send tap, whether or not it was valid, not
						// what the field holds now. Before any tap it is null.
						email = binding.edtEmail
								.getText().toString();
						if (isEmailValid(email)) {
							presenter.sendCode(email);
						} else {
							showLongToast(R.string.email_pattern_error);
						}
					}
				});

		binding.btnConfirm
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						presenter
								.bindEmail(
										email,
										binding.edtVerifyCode
												.getText().toString());
					}
				});

		setSubmitText(getString(R.string.bind_email));
		// A missing extra falls back to false, which shows the back button and title and hides the
		// slogan.
		setSkipMode(getIntent().getBooleanExtra(KEY_SHOW_SKIP, false));
	}

	@Override
	public void setInputEnabled(boolean enabled) {
		super.setInputEnabled(enabled);
		// Confirm is switched together with the inherited inputs, so a failed or refused send also
		// disables it.
		binding.btnConfirm
				.setEnabled(enabled);
	}

	@Override
	public void onBindSuccess() {
		showLongToast(R.string.bind_successfully);
		finish();
	}

	@Override
	public void onBindFailure(int errorCode) {
		// The screen stays open on failure, so the user can retry with another code.
		showLongToast(R.string.bind_failure);
	}

	// In skip mode the back button and title are hidden and the slogan is shown
	public void setSkipMode(boolean skip) {
		binding.rlBack.setVisibility(
				skip ? View.GONE : View.VISIBLE);
		binding.tvTitle.setVisibility(
				skip ? View.GONE : View.VISIBLE);
		binding.txtViewSlogan
				.setVisibility(!skip ? View.GONE : View.VISIBLE);
	}
}
