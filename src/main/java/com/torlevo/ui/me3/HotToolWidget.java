/*
 * A tile view that inflates a data-bound layout into itself and can be dressed as one of six menu
 * items: change icon, intruder selfie, second world, shake close, fingerprint and random keyboard.
 * Each show method sets the tile's background colour, title and icon, then calls its matching
 * refresh method. That refresh method reads four boolean preferences and turns the red badge image
 * on or off through setBadgeVisible. The refresh methods are public, so a caller can re-check the
 * badge after preferences change without restyling the tile. The binding is created in the
 * constructor, so every other method can rely on it.
 */
package com.torlevo.ui.me3;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.IconTitleBindingBase;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class HotToolWidget extends FrameLayout {

    /**
     * Created once by init in the constructor; every show, refresh and setBadgeVisible call goes
     * through it to reach the inflated views.
     */
    IconTitleBindingBase binding;

    public HotToolWidget(Context context) {
        super(context);
        init();
    }

    private void init() {
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout and
        // the returned binding holds rootLayout, titleText, iconImage and redAlertImage.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_me3_hottool, this, true);
    }

    public void showChangeIconItem() {
        // Colours are packed ARGB ints; the leading FF makes the background fully opaque.
        binding.rootLayout.setBackgroundColor(0xFFFFFAF0);
        binding.titleText.setText(R.string.change_icon);
        binding.iconImage.setImageResource(R.mipmap.me3_changeicon);
        // Refreshing after the styling keeps the badge in step with the current preferences each
        // time the tile is set up for this item.
        refreshChangeIconBadge();
    }

    // The badge shows only while red alerts are enabled, the function is still locked,
    // the item was never clicked and the remote config allows it.
    public void refreshChangeIconBadge() {
        boolean redAlertConditionEnable = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        boolean iconDisguiseFunctionEnable = PrefManager.getInstance().getVIP2FunctionPref().getIconDisguiseFunctionEnable();
        boolean redAlertIconDisguiseClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertIconDisguiseClicked();
        boolean redAlertIconDisguiseEnable = PrefManager.getInstance().getConfigPref().getRedAlertIconDisguiseEnable();

        // Example: alerts enabled, function not yet unlocked, never clicked and remote flag on
        // gives true && true && true && true, so the badge shows; once IconDisguiseAction records
        // the click or the function is unlocked, the next refresh hides it.
        if (redAlertConditionEnable && !iconDisguiseFunctionEnable && !redAlertIconDisguiseClicked && redAlertIconDisguiseEnable) {
            setBadgeVisible(true);
        } else {
            setBadgeVisible(false);
        }
    }

    public void showIntruderItem() {
        binding.rootLayout.setBackgroundColor(0xFFEFFFFE);
        binding.titleText.setText(R.string.intruder_selfie);
        binding.iconImage.setImageResource(R.mipmap.me3_intruder);
        refreshIntruderBadge();
    }

    /**
     * Same four-part rule as the change-icon badge, using the intruder function, clicked and
     * remote-config flags; IntruderAction sets the clicked flag on every run and the function flag
     * after a rewarded video.
     */
    public void refreshIntruderBadge() {
        boolean redAlertConditionEnable = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        boolean intruderFunctionEnable = PrefManager.getInstance().getVIP2FunctionPref().getIntruderFunctionEnable();
        boolean redAlertIntruderClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertIntruderClicked();
        boolean redAlertIntruderEnable = PrefManager.getInstance().getConfigPref().getRedAlertIntruderEnable();
        if (redAlertConditionEnable && !intruderFunctionEnable && !redAlertIntruderClicked && redAlertIntruderEnable) {
            setBadgeVisible(true);
        } else {
            setBadgeVisible(false);
        }
    }

    public void showSecondWorldItem() {
        binding.rootLayout.setBackgroundColor(0xFFFFFAF0);
        binding.titleText.setText(R.string.secound_world);
        binding.iconImage.setImageResource(R.mipmap.me3_secoundworld);
        refreshSecondWorldBadge();
    }

    public void refreshSecondWorldBadge() {
        boolean redAlertConditionEnable = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        // Here the unlock state comes from a rewarded flag in the red-alert preferences instead of
        // the VIP2 function preferences; the badge shows only while that flag is false.
        boolean fakePasswordRewarded = PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded();
        boolean redAlertFakePasswordClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertFakePasswordClicked();
        boolean redAlertFakePassword = PrefManager.getInstance().getConfigPref().getRedAlertFakePassword();
        if (redAlertConditionEnable && !fakePasswordRewarded && !redAlertFakePasswordClicked && redAlertFakePassword) {
            setBadgeVisible(true);
        } else {
            setBadgeVisible(false);
        }
    }

    public void showShakeCloseItem() {
        binding.rootLayout.setBackgroundColor(0xFFF1FBFE);
        binding.titleText.setText(R.string.shake_close);
        binding.iconImage.setImageResource(R.mipmap.me3_shakeclose);
        refreshShakeCloseBadge();
    }

    public void refreshShakeCloseBadge() {
        boolean redAlertConditionEnable = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        // Like the second-world badge, shake close counts as unlocked by its rewarded flag; any
        // one of the four values failing hides the badge.
        boolean shakeCloseRewarded = PrefManager.getInstance().getRedAlertPref().getShakeCloseRewarded();
        boolean redAlertShakeCloseClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertShakeCloseClicked();
        boolean redAlertShakecloseEnable = PrefManager.getInstance().getConfigPref().getRedAlertShakecloseEnable();
        if (redAlertConditionEnable && !shakeCloseRewarded && !redAlertShakeCloseClicked && redAlertShakecloseEnable) {
            setBadgeVisible(true);
        } else {
            setBadgeVisible(false);
        }
    }

    public void showFingerprintItem() {
        binding.rootLayout.setBackgroundColor(0xFFF8F7FF);
        binding.titleText.setText(R.string.vip_function_fingerprint_title);
        binding.iconImage.setImageResource(R.mipmap.me3_fingerprint);
        refreshFingerprintBadge();
    }

    public void refreshFingerprintBadge() {
        boolean redAlertConditionEnable = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        // FingerprintAction sets this rewarded flag in onRewarded and the clicked flag on every
        // run, so either one hides the badge on the next refresh.
        boolean fingerPrinterRewarded = PrefManager.getInstance().getRedAlertPref().getFingerPrinterRewarded();
        boolean redAlertFingerPrinterClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertFingerPrinterClicked();
        boolean redAlertFingerPrinter = PrefManager.getInstance().getConfigPref().getRedAlertFingerPrinter();
        if (redAlertConditionEnable && !fingerPrinterRewarded && !redAlertFingerPrinterClicked && redAlertFingerPrinter) {
            setBadgeVisible(true);
        } else {
            setBadgeVisible(false);
        }
    }

    public void showRandomKeyboardItem() {
        binding.rootLayout.setBackgroundColor(0xFFF1FBFE);
        binding.titleText.setText(R.string.random_keyboard);
        binding.iconImage.setImageResource(R.mipmap.me3_randomkeyboard);
        refreshRandomKeyboardBadge();
    }

    public void refreshRandomKeyboardBadge() {
        boolean redAlertConditionEnable = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        // The random keyboard badge follows the same rule, using the random-password rewarded,
        // clicked and remote-config flags.
        boolean randomPasswordRewarded = PrefManager.getInstance().getRedAlertPref().getRandomPasswordRewarded();
        boolean redAlertRandomPasswordClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertRandomPasswordClicked();
        boolean redAlertRandomPassword = PrefManager.getInstance().getConfigPref().getRedAlertRandomPassword();
        if (redAlertConditionEnable && !randomPasswordRewarded && !redAlertRandomPasswordClicked && redAlertRandomPassword) {
            setBadgeVisible(true);
        } else {
            setBadgeVisible(false);
        }
    }

    public void setBadgeVisible(boolean visible) {
        // GONE removes the badge from layout rather than only hiding it, so it takes up no space
        // while off.
        binding.redAlertImage.setVisibility(visible ? VISIBLE : GONE);
    }
}
