/*
 * Renders a medal card for one of three membership tiers. Each constructor inflates
 * layout_medal_itemview through data binding and keeps the binding, and a caller then picks a tier
 * with applyVipMedal, applySvipMedal or applySsvipMedal. The three methods write the same eight
 * view properties, so calling one after another fully replaces the previous tier's look rather
 * than mixing the two.
 */
package com.torlevo.ui.subscribe.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AdvanceFeatureBaseBinding;
import com.torlevo.keepsafe.R;

public class MedalItemView extends FrameLayout {

    public MedalItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public MedalItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MedalItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Set once in init during construction and used by every apply method; it is package-private,
     * so other classes in this package can reach the bound views.
     */
    AdvanceFeatureBaseBinding binding;

    /**
     * Inflating with this as parent and attachToRoot true places the card inside the FrameLayout,
     * and the returned binding gives typed access to its views.
     */
    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_medal_itemview, this, true);
    }

    /**
     * Only the background, the text colour, the first feature string and the medal image vary by
     * tier; the second and third feature strings are the same in all three methods.
     */
    public void applyVipMedal(){
        binding.mFeatureContainer.setBackgroundResource(R.drawable.bg_vip_medal);
        binding.mFeature1Text.setTextColor(Color.parseColor("#9E6A24"));
        binding.mFeature2Text.setTextColor(Color.parseColor("#9E6A24"));
        binding.mFeature3Text.setTextColor(Color.parseColor("#9E6A24"));
        binding.mFeature1Text.setText(R.string.vip_storage);
        binding.mFeature2Text.setText(R.string.backup_under_wifi);
        binding.mFeature3Text.setText(R.string.unlock_all_feature);
        binding.mMedalImage.setImageResource(R.mipmap.ic_vip_medal);
    }

    public void applySvipMedal() {
        binding.mFeatureContainer.setBackgroundResource(R.drawable.bg_svip_medal);
        binding.mFeature1Text.setTextColor(Color.parseColor("#27323D"));
        binding.mFeature2Text.setTextColor(Color.parseColor("#27323D"));
        binding.mFeature3Text.setTextColor(Color.parseColor("#27323D"));
        binding.mFeature1Text.setText(R.string.svip_storage);
        binding.mFeature2Text.setText(R.string.backup_under_wifi);
        binding.mFeature3Text.setText(R.string.unlock_all_feature);
        binding.mMedalImage.setImageResource(R.mipmap.ic_vip_svip_medal);
    }
    public void applySsvipMedal() {
        binding.mFeatureContainer.setBackgroundResource(R.drawable.bg_ssvip_medal);
        binding.mFeature1Text.setTextColor(Color.parseColor("#F3D99C"));
        binding.mFeature2Text.setTextColor(Color.parseColor("#F3D99C"));
        binding.mFeature3Text.setTextColor(Color.parseColor("#F3D99C"));
        binding.mFeature1Text.setText(R.string.ssvip_storage);
        binding.mFeature2Text.setText(R.string.backup_under_wifi);
        binding.mFeature3Text.setText(R.string.unlock_all_feature);
        binding.mMedalImage.setImageResource(R.mipmap.ic_vip_ssvip_medal);
    }
}
