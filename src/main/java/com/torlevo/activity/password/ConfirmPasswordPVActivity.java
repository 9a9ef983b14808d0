/*
 * Checks one keypad entry against the password passed to start and finishes with RESULT_OK,
 * carrying no data, once they match. It can be launched from an Activity or a Fragment; with a
 * fragment, the result goes to that fragment's onActivityResult. A wrong entry clears the keypad
 * and shakes the error tip, with no limit on retries.
 */
package com.torlevo.activity.password;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torlevo.keepsafe.R;

/**
 * 验证密码
 */

public class ConfirmPasswordPVActivity extends AbstractPasswordActivity {
	private static final String INTENT_KEY_STRING_PASSWORD = "INTENT_KEY_STRING_PASSWORD";
    private String password;

	//-------------------------------------------------------------------
	// UI Events
	//-------------------------------------------------------------------
	public static void start(int resultCode, Activity activity, String currentPassword) {
		Intent intent = new Intent(activity, ConfirmPasswordPVActivity.class);
		intent.putExtra(INTENT_KEY_STRING_PASSWORD, currentPassword);
		activity.startActivityForResult(intent, resultCode);
	}

	public static void start(int resultCode, Fragment fragment, String currentPassword) {
		// The fragment must be attached, because its activity supplies the context for the intent.
		Intent intent = new Intent(fragment.getActivity(), ConfirmPasswordPVActivity.class);
		intent.putExtra(INTENT_KEY_STRING_PASSWORD, currentPassword);
		fragment.startActivityForResult(intent, resultCode);
	}

	
	//------------------------------------------------------------
	// View
	//------------------------------------------------------------
	@Override
	protected void initViews() {
		super.initViews();

		password = getIntent().getStringExtra(INTENT_KEY_STRING_PASSWORD);
		showTip(getString(R.string.setting_password_tips_enter_password), false);
	}

	
	@Override
	protected void onPasswordComplete(String password) {

		// The parameter shadows the field; this.password is the expected value read from the
		// intent in initViews.
		if (!password.equals(this.password)) {
			clearPassword();
			showTip(getString(R.string.setting_error_password_tips), true);
		}
		else {
			setResult(Activity.RESULT_OK);
			finish();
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
