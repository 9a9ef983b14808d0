/*
 * Provides the four-digit keypad entry shared by the password screens. Keypad callbacks fill
 * inputBuffer and the indicator mirrors its length; once four digits are in, the subclass gets
 * them through onPasswordComplete. Subclasses call super.initViews before their own setup, then
 * use clearPassword, showTip and showDelayedTip to reset the entry and change the prompt. A
 * password result travels back to the caller under INTENT_KEY_PASSWORD, written by
 * createPasswordResult and read by getPasswordExtra.
 */
package com.torlevo.activity.password;

import android.content.Intent;

import com.lanbetec.secret.binding.PasswordLayoutBinding;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AnimationUtil;
import com.torlevo.widget.keyboard.WidgetKeyboard;

/**
 * 换密码页 创建密码页
 */

public abstract class AbstractPasswordActivity extends BaseTitledActivity<PasswordLayoutBinding> {
	private static final String INTENT_KEY_PASSWORD = "INTENT_KEY_PASSWORD";
	/**
	 * Digits typed so far; onNumber ignores digits past the fourth, so the buffer never grows
	 * beyond four characters.
	 */
	private StringBuilder inputBuffer = new StringBuilder();
	/**
	 * Prompt restore posted by showDelayedTip that has not run yet.
	 */
	private Runnable pendingTip;

	//-------------------------------------------------------------------
	// Items
	//-------------------------------------------------------------------
	protected enum PasswordState {
		STATE_CONFIRM_PASSWORD,
		STATE_INPUT_NEW_PASSWORD,
		STATE_CONFIRM_NEW_PASSWORD
	}

	//-------------------------------------------------------------------
	// UI Events
	//-------------------------------------------------------------------
	public static String getPasswordExtra(Intent intent) {
		return intent.getStringExtra(INTENT_KEY_PASSWORD);
	}

	protected Intent createPasswordResult(String newPassword) {
		Intent intent = new Intent();
		intent.putExtra(INTENT_KEY_PASSWORD, newPassword);
		return intent;
	}
	
	@Override
	protected void initViews() {
		// four-digit password indicator
		binding.widgetPasswordIndicator.createBlueIndicators(4, 10, 10, 10);
		binding.widgetKeyboard.setOnKeyboardActionListener(new WidgetKeyboard.OnKeyboardActionListener() {
			@Override public void onNumber(int number) {
				// The fourth digit submits at once, and the buffer keeps those four digits until
				// the subclass calls clearPassword.
				if (inputBuffer.length() < 4) {
					inputBuffer.append(number);
					updateIndicator();

					if (inputBuffer.length() == 4) {
						onPasswordComplete(inputBuffer.toString());
					}
				}
			}
			@Override
			public void onDelete() {
				if (inputBuffer.length() > 0) {
					inputBuffer.deleteCharAt(inputBuffer.length() - 1);
					updateIndicator();
				}
			}
			@Override
			public void onConfirm() {
				String pw = inputBuffer.toString();
				// Fewer than four digits shows the request tip with a shake instead of submitting.
				if (pw.length() >= 4) {
					onPasswordComplete(inputBuffer.toString());
				}
				else {
					showTip(getString(R.string.mv_activity_change_pwd_request), true);
				}
			}

			@Override
			public void onDeleteLongPress() {
				clearPassword();
			}
		});

		binding.widgetKeyboard.buildKeyboard(false, 60);
	}

	protected abstract void onPasswordComplete(String password);
	

	//--------------------------------
	// Subroutines
	//--------------------------------
	private void updateIndicator() {
		binding.widgetPasswordIndicator.setProgress(inputBuffer.length());
	}

	protected void clearPassword() {
		// Replaces the buffer with a fresh one, and the indicator falls back to zero.
		inputBuffer = new StringBuilder();
		updateIndicator();
	}

	protected void showTip(String tip, boolean shake) {
		// Drops any pending delayed prompt so it cannot overwrite this tip 1.5 seconds later.
		binding.txtViewTips.removeCallbacks(pendingTip);
		binding.txtViewTips.setText(tip);
		if (shake) {
			AnimationUtil.shake(binding.txtViewTips, 30, 1500);
		}
	}

	protected void showDelayedTip(final String tip) {
		binding.txtViewTips.removeCallbacks(pendingTip);
		pendingTip = new Runnable() {
			@Override
			public void run() {
				binding.txtViewTips.setText(tip);
			}
		};
		// After 1500 ms the text becomes tip; a later showTip or showDelayedTip cancels this
		// before it runs.
		binding.txtViewTips.postDelayed(pendingTip, 1500);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_test;
	}

}
