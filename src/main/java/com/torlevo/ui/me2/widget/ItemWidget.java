/*
 * Renders one row of a feature list: an icon, a title, a description, a trailing more-arrow or
 * switch, and an optional red alert badge. A caller picks the row's content through one of the
 * bind...Function methods. Each goes through bindItem and then, for most rows, decides the badge
 * from stored flags read through the PrefManager singleton. bindItem also sets itemChecked, which
 * later gates whether taps on the whole row reach the listener; switch taps are always forwarded.
 * The badge is recomputed only when a bind method runs, so the row does not follow later
 * preference changes by itself.
 */
package com.torlevo.ui.me2.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.SettingItemBinding2;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class ItemWidget extends FrameLayout {

    private SettingItemBinding2 binding;

    private ItemActionListener actionListener;

    /**
     * True when the current row was bound as a setting item. It stays false until bindItem runs,
     * so row taps are dropped before the first bind.
     */
    private boolean itemChecked;

    public ItemWidget(Context context) {
        super(context);
        init();
    }

    public ItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The listener is read at click time, so it can be attached after init. The switch forwards
     * every tap. The row forwards a tap only for setting-item rows, because itemChecked mirrors
     * the settingItem flag of the last bindItem call.
     */
    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_me2_vipitem, this, true);
        binding.switchImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onSwitchClicked();
                }
            }
        });
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null && itemChecked){
                    actionListener.onActionClicked();
                }
            }
        });
    }

    public void setOnActionListener(ItemActionListener listener){
        actionListener = listener;
    }

    /**
     * settingItem decides the trailing control. True shows the more-arrow, hides the switch and
     * enables row taps. False shows the switch, hides the arrow and disables row taps. Example:
     * bindCalcFunction passes true, so its switch is gone and tapping the row calls
     * onActionClicked.
     */
    public void bindItem(int iconRes, int title, int desc, boolean settingItem){
        binding.iconImage.setImageResource(iconRes);
        binding.titleText.setText(title);
        binding.descriptionText.setText(desc);
        binding.moreImage.setVisibility( settingItem ? View.VISIBLE : View.GONE);
        binding.switchImage.setVisibility(settingItem ? View.GONE : View.VISIBLE);
        itemChecked = settingItem;
    }

    /**
     * Only changes the switch's selected state. The listener is not called, so setting the state
     * here does not loop back into onSwitchClicked.
     */
    public void setSwitchState(boolean selected){
        binding.switchImage.setSelected(selected);
    }

    public void setRedAlertVisible(boolean visible){
        binding.redAlertImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void bindCalcFunction(){
        bindItem(R.mipmap.ic2_vipfunction_calc, R.string.vip_function_calc_title, R.string.vip_function_calc_desc, true);

        // The badge needs all four flags to line up: the global red-alert condition on, the
        // feature not yet enabled, its badge not yet clicked, and the config flag on. For example,
        // condition true, feature off, not clicked and config true shows the badge. Turning the
        // feature on hides it at the next bind.
        final boolean redAlertConditionEnalbe = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        final boolean itemEnabled = PrefManager.getInstance().getVIP2FunctionPref().getIconDisguiseFunctionEnable();
        final boolean itemClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertIconDisguiseClicked();
        final boolean serverEnabled = PrefManager.getInstance().getConfigPref().getRedAlertIconDisguiseEnable();

        if(redAlertConditionEnalbe && ! itemEnabled && ! itemClicked && serverEnabled){
            setRedAlertVisible(true);
        }else{
            setRedAlertVisible(false);
        }
    }

    public void bindIntruderFunction(){
        bindItem(R.mipmap.ic2_vipfunction_intruder, R.string.vip_function_intruder_title, R.string.vip_function_intruder_desc, true);

        final boolean redAlertConditionEnalbe = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        final boolean itemEnabled = PrefManager.getInstance().getVIP2FunctionPref().getIntruderFunctionEnable();
        final boolean itemClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertIntruderClicked();
        final boolean serverEnabled = PrefManager.getInstance().getConfigPref().getRedAlertIntruderEnable();

        if(redAlertConditionEnalbe && ! itemEnabled && ! itemClicked && serverEnabled){
            setRedAlertVisible(true);
        }else{
            setRedAlertVisible(false);
        }
    }

    /**
     * This check uses three flags and treats the config value as a positive condition. The badge
     * shows when the condition is on, the config flag is on and the row has not been clicked.
     */
    public void bindCloudSyncFunction(){
        bindItem(R.mipmap.ic2_vipfunction_cloudsync, R.string.vip_function_cloudsync_title, R.string.vip_function_cloudsync_desc, true);

        final boolean redAlertConditionEnalbe = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        final boolean itemEnabled = PrefManager.getInstance().getConfigPref().getRedAlertCloudSync();
        final boolean itemClicked = PrefManager.getInstance().getRedAlertPref().getCloudSynClicked();

        if(redAlertConditionEnalbe && itemEnabled && ! itemClicked ){
            setRedAlertVisible(true);
        }else{
            setRedAlertVisible(false);
        }
    }

    /**
     * Binds as a non-setting row, which shows the switch, and then hides the switch as well. That
     * leaves no trailing control and no row-tap forwarding. The badge is always off for this row.
     */
    public void bindNoAdFunction(){
        bindItem(R.mipmap.ic2_vipfunction_noad, R.string.vip_function_noad_title, R.string.vip_function_noad_desc, false);
        binding.switchImage.setVisibility(View.GONE);
        setRedAlertVisible(false);
    }

    public void bindFakePasswordFunction(){
        bindItem(R.mipmap.ic2_vipfunction_fakepassword, R.string.vip_function_fakepassword_title, R.string.vip_function_fakepassword_desc, true);

        final boolean redAlertConditionEnalbe = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        // Here a rewarded flag stands in as the feature-enabled check. The fingerprint,
        // random-password and shake-close rows follow the same pattern.
        final boolean itemEnabled = PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded();
        final boolean itemClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertFakePasswordClicked();
        final boolean serverEnabled = PrefManager.getInstance().getConfigPref().getRedAlertFakePassword();

        if(redAlertConditionEnalbe && ! itemEnabled && ! itemClicked && serverEnabled){
            setRedAlertVisible(true);
        }else{
            setRedAlertVisible(false);
        }
    }

    public void bindShakeCloseFunction(){
        // Binds with settingItem false, so this row shows the switch and ignores row taps. The
        // fingerprint and random-password rows do the same.
        bindItem(R.mipmap.ic2_vipfunction_shake2close, R.string.vip_function_shake2close_title, R.string.vip_function_shake2close_desc, false);

        final boolean redAlertConditionEnalbe = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        final boolean itemEnabled = PrefManager.getInstance().getRedAlertPref().getShakeCloseRewarded();
        final boolean itemClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertShakeCloseClicked();
        final boolean serverEnabled = PrefManager.getInstance().getConfigPref().getRedAlertShakecloseEnable();

        if(redAlertConditionEnalbe && ! itemEnabled && ! itemClicked && serverEnabled){
            setRedAlertVisible(true);
        }else{
            setRedAlertVisible(false);
        }
    }

    public void bindFingerprintFunction(){
        bindItem(R.mipmap.ic2_vipfunction_fingerprint, R.string.vip_function_fingerprint_title, R.string.vip_function_fingerprint_desc, false);

        final boolean redAlertConditionEnalbe = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        final boolean itemEnabled = PrefManager.getInstance().getRedAlertPref().getFingerPrinterRewarded();
        final boolean itemClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertFingerPrinterClicked();
        final boolean serverEnabled = PrefManager.getInstance().getConfigPref().getRedAlertFingerPrinter();

        if(redAlertConditionEnalbe && ! itemEnabled && ! itemClicked && serverEnabled){
            setRedAlertVisible(true);
        }else{
            setRedAlertVisible(false);
        }
    }

    public void bindRandomPasswordFunction(){
        bindItem(R.mipmap.ic2_vipfunction_randompassword, R.string.vip_function_randompssword_title, R.string.vip_function_randompasswor_desc, false);

        final boolean redAlertConditionEnalbe = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        final boolean itemEnabled = PrefManager.getInstance().getRedAlertPref().getRandomPasswordRewarded();
        final boolean itemClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertRandomPasswordClicked();
        final boolean serverEnabled = PrefManager.getInstance().getConfigPref().getRedAlertRandomPassword();

        if(redAlertConditionEnalbe && ! itemEnabled && ! itemClicked && serverEnabled){
            setRedAlertVisible(true);
        }else{
            setRedAlertVisible(false);
        }
    }

    /**
     * onSwitchClicked fires for any switch tap. onActionClicked fires only for row taps on
     * setting-item rows.
     */
    public interface ItemActionListener {
        void onSwitchClicked();

        void onActionClicked();
    }
}
