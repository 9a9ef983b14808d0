/*
 * Asks for a folder's existing password and finishes with RESULT_OK once it matches, with email
 * verification as the other way out. start keeps the folder's MetaDataBundle in a static field, so
 * every instance sees the last folder passed in. The back icon becomes a forget-password button
 * whose menu leads to checkSecurityEmail: it uses the folder's own security email if there is one,
 * otherwise ensureSecurityEmail uses the account email, asks the user to log in, or asks them to
 * bind an email. A PasswordRecoveryPresenter, attached in initViews and detached in onDestroy,
 * requests codes (reported in onSaveResult) and checks them (onCheckResult).
 */
package com.torlevo.activity.password;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.locker.PasswordRecovery;
import com.torlevo.ui.locker.a.ForgetPasswordView;
import com.torlevo.ui.locker.a.VerifyCodeView;
import com.torlevo.ui.login.indicator.LoginIndicatorV2PVActivity;
import com.torlevo.ui.user.bindmail.UserBindEmailPVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.widget.SecurityEmailTipsView;
import com.evnemex.kernel.model.MetaDataBundle;

/**
 * 输入密码页
 */

public class ConfirmPasswordForOldDirectoryPVActivity extends AbstractPasswordActivity implements PasswordRecovery.PasswordRecoveryView {
	private static final String INTENT_KEY_STRING_PASSWORD = "INTENT_KEY_STRING_PASSWORD";
    private String password;
	/**
	 * Static, and set by start before the activity is created; checkSecurityEmail is its only
	 * reader.
	 */
	private static MetaDataBundle directoryInfo;

	//-------------------------------------------------------------------
	// UI Events
	//-------------------------------------------------------------------
	public static void start(int resultCode, Activity activity,
							 String currentPassword,MetaDataBundle directoryInfo) {
		// Passed through a static field rather than the intent, so the new instance reads whatever
		// value was stored last.
		ConfirmPasswordForOldDirectoryPVActivity.directoryInfo = directoryInfo;
		Intent intent = new Intent(activity, ConfirmPasswordForOldDirectoryPVActivity.class);
		intent.putExtra(INTENT_KEY_STRING_PASSWORD, currentPassword);
		activity.startActivityForResult(intent, resultCode);

	}
	//------------------------------------------------------------
	// View
	//------------------------------------------------------------
	@Override
	protected void initViews() {
		super.initViews();
		password = getIntent().getStringExtra(INTENT_KEY_STRING_PASSWORD);
		showTip(getString(R.string.setting_password_tips_enter_password), false);
		//密码找回
		getBackIcon().setVisibility(View.VISIBLE);
		getBackIcon().setImageResource(R.mipmap.ic2_forget_password);
		getBackIcon().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A popup anchored on the back icon; choosing forgot password dismisses it and
				// starts the email lookup.
				ForgetPasswordView forgetView = new ForgetPasswordView(mActivity);
				forgetView.setOnActionListener(new ForgetPasswordView.OnActionListener() {
					@Override public void onForgotPasswordClick() {
						forgetView.dismiss();
						checkSecurityEmail();
						forgetView.dismiss();
					}
				});
				forgetView.show(getBackIcon());

			}
		});
		// The verify dialog callbacks and onDestroy both use presenter, so it is created and
		// attached here as part of view setup.
		initPresenter();

	}
	private void initPresenter(){
		presenter = new PasswordRecovery.PasswordRecoveryPresenter();
		presenter.attach(this, this);
	}
	@Override protected void onDestroy() {
		super.onDestroy();
		presenter.detach();
	}

	@Override
	protected void onPasswordComplete(String password) {

		// The parameter shadows the field: this.password is the expected value from the intent.
		// Retries are unlimited, and a match returns RESULT_OK with no data.
		if (!password.equals(this.password)) {
			clearPassword();
			showTip(getString(R.string.setting_error_password_tips), true);
		}
		else {
			setResult(Activity.RESULT_OK);
			finish();
		}

	}

	@Override public void onSaveResult(boolean success) {
		if (success) {
			// emailDialog is the dialog created in showEmailVerifyDialog; a sent code starts its
			// 60-second countdown.
			emailDialog.startCountdown(60);
			showToast(getString(R.string.verify_code_send_success));
		}
		else {
			showToast(getString(R.string.verify_code_send_failure));
		}
	}

	@Override
	public void onCheckResult(boolean success) {
		if (success) {
			// A verified code is accepted in place of the password: the dialog closes and the
			// activity returns RESULT_OK.
			emailDialog.dismiss();
			setResult(Activity.RESULT_OK);
			finish();
		}
		else {
			showToast(getString(R.string.set_security_email_error));
		}
	}

	// 10010: login for security email, 10011: bind email
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes re-run ensureSecurityEmail whatever resultCode is, so after a login
		// or a bind the lookup starts over; other request codes fall through.
		switch (requestCode) {
			case 10010:
				onSecurityEmailResult(resultCode, data);
				break;
			case 10011:
				onBindEmailResult(resultCode, data);
				break;
		}
	}

	//设置密保邮箱
	private void onSecurityEmailResult(int resultCode, Intent data) {
		// Reads login and email state again instead of using the returned data.
		ensureSecurityEmail();
	}

	//绑定邮箱
	private void onBindEmailResult(int resultCode, Intent data) {
		ensureSecurityEmail();
	}


	private void showEmailVerifyDialog(final String email) {
		// Each call makes a new dialog and replaces emailDialog. This method asks for no code
		// itself; a code is requested only when the dialog fires onResend.
		emailDialog = new VerifyCodeView(mActivity);
		emailDialog.setEmail(email);
		emailDialog.setOnActionListener(new VerifyCodeView.OnVerifyListener() {
			@Override public void onResend() {
				presenter.savePassword(email);
			}

			@Override public void onSubmit(String code) {
				presenter.checkPassword(code);
			}

			@Override public void onClose() {}
		});

		emailDialog.show();
	}

	PasswordRecovery.PasswordRecoveryPresenter presenter;
	VerifyCodeView emailDialog;

	/**
	 * The folder's own security email comes first. The account-level flow is used only when the
	 * folder has none, no folder item, or the folder info is unavailable.
	 */
	private void checkSecurityEmail() {
		String securityEmail = null;
		if (directoryInfo != null && directoryInfo.folderItem != null) {
			securityEmail = directoryInfo.folderItem.getSecurityEmail();
		}

		// An empty email counts the same as null and falls through to the account-level flow.
		if (!TextUtils.isEmpty(securityEmail)) {
			showEmailVerifyDialog(securityEmail);

			return;
		}
		ensureSecurityEmail();
	}

	private void ensureSecurityEmail() {
		// without a logged-in user, ask to log in first
		if (AppPreferences.getUser(mActivity) == null) {
			final SecurityEmailTipsView tipsView = new SecurityEmailTipsView(mActivity);
			tipsView.setOnActionListener(new SecurityEmailTipsView.SecurityEmailTipsListener() {
				@Override public void onConfirm() {
					// Request code 10010 brings the result back to onActivityResult, which runs
					// this check again.
					LoginIndicatorV2PVActivity.launchFromActivity(mActivity,
							"alert_security_email",
							10010);
					tipsView.dismiss();
				}
			});
			tipsView.show();
		}
		else {
			// Logged in: the account security email from the kernel prefs is verified if set;
			// otherwise the user is offered email binding under request code 10011.
			String securityEmail = PrefManager.getInstance().getSystemKernelPref().getSecurityEmail();
			if (!TextUtils.isEmpty(securityEmail)) {
				showEmailVerifyDialog(securityEmail);
			}
			else {
				final SecurityEmailTipsView tipsView = new SecurityEmailTipsView(mActivity);
				tipsView.setOnActionListener(new SecurityEmailTipsView.SecurityEmailTipsListener() {
					@Override public void onConfirm() {
						UserBindEmailPVActivity.startForResult(mActivity,
								false,
								10011);
						tipsView.dismiss();
					}
				});
				tipsView.show();
			}
		}
	}



	/*
	 *---------------------------------------------------------------
	 * Helpers
	 *---------------------------------------------------------------
	 */
	@Override
	public String getTitleText() {
		return "密码";
	}
}
