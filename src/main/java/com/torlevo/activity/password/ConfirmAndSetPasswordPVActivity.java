/*
 * Runs a three-step change-password flow on the shared keypad. The user enters the current
 * password passed to start, then a new one, then the new one again. The state field records the
 * step, and each completed entry clears the keypad and moves the flow forward or back. A matching
 * confirmation returns RESULT_OK with the new password in the extra read by getPasswordExtra.
 */
package com.torlevo.activity.password;

import android.app.Activity;
import android.content.Intent;

import com.torlevo.keepsafe.R;

/**
 * 换密码页
 *
 */

public class ConfirmAndSetPasswordPVActivity extends AbstractPasswordActivity {
	private static final String INTENT_KEY_STRING_PASSWORD = "INTENT_KEY_STRING_PASSWORD";

	private String firstPassword; // user's password
	private String newPassword; // your change password

	private PasswordState state = PasswordState.STATE_CONFIRM_PASSWORD;

	//-------------------------------------------------------------------
	// UI Events
	//-------------------------------------------------------------------
	public static void start(Activity activity, int resultCode, String currentPassword) {
		Intent intent = new Intent(activity, ConfirmAndSetPasswordPVActivity.class);
		intent.putExtra(INTENT_KEY_STRING_PASSWORD, currentPassword);
		activity.startActivityForResult(intent, resultCode);
	}
	//------------------------------------------------------------
	// View
	//------------------------------------------------------------
	@Override
	protected void initViews() {
		super.initViews();


		firstPassword = getIntent().getStringExtra(INTENT_KEY_STRING_PASSWORD);
		showTip(getString(R.string.setting_confirm_password_tips), false);
	}

	
	@Override
	protected void onPasswordComplete(String password) {
		if (state == PasswordState.STATE_CONFIRM_PASSWORD) {
			if (firstPassword.equals(password)) {
				clearPassword();
				showTip(getString(R.string.setting_password_tips_enter_password), false);
				state = PasswordState.STATE_INPUT_NEW_PASSWORD;
			}
			else {
				// Wrong current password: the mismatch tip shakes, the confirm prompt returns
				// after 1.5 s, and state stays put so the user simply retries.
				clearPassword();
				showTip(getString(R.string.mv_activity_change_pwd_not_match), true);
				showDelayedTip(getString(R.string.setting_confirm_password_tips));
			}
		}
		else if (state == PasswordState.STATE_INPUT_NEW_PASSWORD) {
			// Any four digits are accepted as the new password here; they are checked only against
			// the next entry.
			state = PasswordState.STATE_CONFIRM_NEW_PASSWORD;
			newPassword = password;
			clearPassword();
			showTip(getString(R.string.setting_confirm_password_tips), false);
		}
		else if (state == PasswordState.STATE_CONFIRM_NEW_PASSWORD) {
			// A mismatched repeat goes back to choosing a new password, not to re-checking the
			// current one, and the next entry overwrites newPassword.
			if (!newPassword.equals(password)) {
				clearPassword();
				showTip(getString(R.string.mv_activity_change_pwd_not_match), true);
				showDelayedTip(getString(R.string.setting_password_tips_enter_password));
				state = PasswordState.STATE_INPUT_NEW_PASSWORD;
			}
			else {//newPassword.equals(password)
				setResult(Activity.RESULT_OK, createPasswordResult(newPassword));
				finish();
			}
		}
	}

	@Override
	public String getTitleText() {
		return getString(R.string.mv_activity_title_change_password);
	}
}
