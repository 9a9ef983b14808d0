/*
 * Creates a new password by asking for it twice on the shared keypad. state starts at
 * STATE_INPUT_NEW_PASSWORD and switches between that and STATE_CONFIRM_NEW_PASSWORD. A matching
 * second entry returns RESULT_OK with the password in the extra read by getPasswordExtra. No
 * current password is asked for.
 */
package com.torlevo.activity.password;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torlevo.keepsafe.R;

/**
 * 设置密码页 创建密码页
 *
 */

public class SetPasswordPVActivity extends AbstractPasswordActivity {

	private String newPassword; // your change password
	/**
	 * STATE_CONFIRM_PASSWORD is never reached here; the flow only moves between the two
	 * new-password states.
	 */
	private PasswordState state = PasswordState.STATE_INPUT_NEW_PASSWORD;

	//-------------------------------------------------------------------
	// UI Events
	//-------------------------------------------------------------------
	public static void start(Activity activity, int resultCode) {
		Intent intent = new Intent(activity, SetPasswordPVActivity.class);
		activity.startActivityForResult(intent, resultCode);
	}

	public static void start(Fragment fragment, int resultCode) {
		Intent intent = new Intent(fragment.getActivity(), SetPasswordPVActivity.class);
		fragment.startActivityForResult(intent, resultCode);
	}

	//------------------------------------------------------------
	// View
	//------------------------------------------------------------
	@Override
	public String getTitleText() {
		return getString(R.string.setting_set_password);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		showTip(getString(R.string.setting_password_tips_enter_password), false);
	}

	
	@Override
	protected void onPasswordComplete(String password) {
		if (state == PasswordState.STATE_INPUT_NEW_PASSWORD) {
			state = PasswordState.STATE_CONFIRM_NEW_PASSWORD;
			newPassword = password;
			clearPassword();
			showTip(getString(R.string.setting_confirm_password_tips), false);
		}
		else if (state == PasswordState.STATE_CONFIRM_NEW_PASSWORD) {
			if (!newPassword.equals(password)) {
				// No delayed prompt is posted, so the mismatch tip stays during the next first
				// entry; the text changes only when that entry completes and the confirm tip
				// appears.
				showTip(getString(R.string.mv_activity_change_pwd_not_match), true);
				clearPassword();
				state = PasswordState.STATE_INPUT_NEW_PASSWORD;
			}
			else {//newPassword.equals(password)
				setResult(Activity.RESULT_OK, createPasswordResult(newPassword));
				finish();
			}
		}
	}
}
