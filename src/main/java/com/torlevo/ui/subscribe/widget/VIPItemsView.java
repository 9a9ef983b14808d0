/*
 * Lists six benefit rows in a vertical column and fills them for one of three tiers. Construction
 * inflates layout_planitems through data binding and, at that moment, asks VipLevelChecker whether
 * the hardware is supported to decide if the fingerprint row, vipItem2, is shown. A caller then
 * picks a tier with applyVipItems, applySvipItems or applySsvipItems, each of which calls
 * setContent on the same six rows, so switching tiers replaces every row.
 */
package com.torlevo.ui.subscribe.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmelix.identify.core.base.VipLevelChecker;
import com.lanbetec.secret.binding.AbstractVipItemsBinding;
import com.torlevo.keepsafe.R;

public class VIPItemsView extends LinearLayout{
    public VIPItemsView(@NonNull Context context) {
        super(context);
        init();
    }

    public VIPItemsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VIPItemsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    AbstractVipItemsBinding binding;

    /**
     * The hardware check runs once here. Later apply calls still set vipItem2's content but never
     * change its visibility, so a hidden row stays hidden.
     */
    private void init() {
        binding = (AbstractVipItemsBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_planitems, this, true);
        this.setOrientation(VERTICAL);
        VipLevelChecker levelChecker = new VipLevelChecker(getContext());
        if (!levelChecker.isHardwareSupported()){
            binding.vipItem2.setVisibility(View.GONE);
        }
        else {
            binding.vipItem2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows are filled in the order 4, 1, 2, 3, 6, 5. Rows 4 and 2 pass -1 as the description, the
     * value VIPItemView.setContent treats as no description, so they show only icon and title.
     */
    public void applyVipItems(){
        binding.vipItem4.setContent(R.mipmap.ic_vip_item_noad, R.string.no_ads, -1);
        binding.vipItem1.setContent(R.mipmap.ic_vip_item_cloud_sync, R.string.cloud_sync, R.string.vip_cloud_sync_photo_tips);
        binding.vipItem2.setContent(R.mipmap.ic_vip_item_fingerprint, R.string.unlock_with_finger_print, -1);
        binding.vipItem3.setContent(R.mipmap.ic_vip_item_intruder, R.string.intruder_selfie, R.string.intruder_selfie_tips);
        binding.vipItem6.setContent(R.mipmap.ic_vip_item_shakeclose, R.string.shake_close, R.string.shake_close_tips);
        binding.vipItem5.setContent(R.mipmap.ic_vip_item_randompassword, R.string.random_password_keyboard, R.string.random_password_keyboard_tips);
    }

    /**
     * Same titles and descriptions as the VIP list except the cloud sync tip; only the icons,
     * taken from the svip set, and that tip differ.
     */
    public void applySvipItems(){
        binding.vipItem4.setContent(R.mipmap.ic_svip_item_noad, R.string.no_ads, -1);
        binding.vipItem1.setContent(R.mipmap.ic_svip_item_cloud_sync, R.string.cloud_sync, R.string.svip_cloud_sync_photo_tips);
        binding.vipItem2.setContent(R.mipmap.ic_svip_item_fingerprint, R.string.unlock_with_finger_print, -1);
        binding.vipItem3.setContent(R.mipmap.ic_svip_item_intruder, R.string.intruder_selfie, R.string.intruder_selfie_tips);
        binding.vipItem6.setContent(R.mipmap.ic_svip_item_shakeclose, R.string.shake_close, R.string.shake_close_tips);
        binding.vipItem5.setContent(R.mipmap.ic_svip_item_randompassword, R.string.random_password_keyboard, R.string.random_password_keyboard_tips);
    }

    /**
     * Mirrors the other two with the ssvip icons and the ssvip cloud sync tip.
     */
    public void applySsvipItems() {
        binding.vipItem4.setContent(R.mipmap.ic_ssvip_item_noad, R.string.no_ads, -1);
        binding.vipItem1.setContent(R.mipmap.ic_ssvip_item_cloud_sync, R.string.cloud_sync, R.string.ssvip_cloud_sync_photo_tips);
        binding.vipItem2.setContent(R.mipmap.ic_ssvip_item_fingerprint, R.string.unlock_with_finger_print, -1);
        binding.vipItem3.setContent(R.mipmap.ic_ssvip_item_intruder, R.string.intruder_selfie, R.string.intruder_selfie_tips);
        binding.vipItem6.setContent(R.mipmap.ic_ssvip_item_shakeclose, R.string.shake_close, R.string.shake_close_tips);
        binding.vipItem5.setContent(R.mipmap.ic_ssvip_item_randompassword, R.string.random_password_keyboard, R.string.random_password_keyboard_tips);
    }
}
