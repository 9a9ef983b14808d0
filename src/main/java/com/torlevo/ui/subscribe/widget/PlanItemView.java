/*
 * Renders one plan card for one of three tiers with a formatted price. setPrice stores the amount
 * and currency, and then applyVipPlan, applySvipPlan or applySsvipPlan read those fields to build
 * the total and per-day strings. Each apply method writes the same views, so a later call fully
 * replaces an earlier one.
 */
package com.torlevo.ui.subscribe.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AbstractVipPlanBinding;
import com.torlevo.keepsafe.R;

public class PlanItemView extends FrameLayout {

    public PlanItemView(@NonNull Context context) {
        super(context);
        init();
    }

    AbstractVipPlanBinding binding;

    /**
     * With clipping off, child views may draw outside their own bounds.
     */
    private void init() {
        binding = (AbstractVipPlanBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_planitem, this, true);
        setClipChildren(false);
    }

    /**
     * Before setPrice runs these hold 0 and null, so an apply call formats 0.00 and String.format
     * prints the currency as null.
     */
    private long price;
    private String currency;
    /**
     * Only stores the values; nothing changes on screen until an apply method runs.
     */
    public void setPrice(long price, String currency){
        this.price = price;
        this.currency = currency;
    }

    public void applyVipPlan(){

        binding.diamondImageView.setImageResource(R.mipmap.ic_vip);
        binding.mostPopularContainer.setVisibility(VISIBLE);
        binding.backgroundImageView.setImageResource(R.mipmap.bg_vip);
        binding.vipTypeText.setText("VIP");
        binding.vipTypeText.setTextColor(Color.parseColor("#9E6A24"));
        binding.priceText.setTextColor(Color.parseColor("#9E6A24"));
        binding.priceByDayText.setTextColor(Color.parseColor("#9E6A24"));

        // The amount is divided by 1000000, so 4990000 shows the currency, 4.99 and the month
        // string. The per-day line divides by thirty times that, giving 0.166..., shown as 0.17.
        binding.priceText.setText(String.format("%s%.2f/%s",currency, price / 1000000f, getResources().getString(R.string.month)));
        binding.priceByDayText.setText(String.format("%s%.2f/%s",currency, (price / 30000000f), getResources().getString(R.string.day)));
    }

    public void applySvipPlan(){
        binding.diamondImageView.setImageResource(R.mipmap.ic_vip_svip);
        binding.mostPopularContainer.setVisibility(GONE);
        binding.backgroundImageView.setImageResource(R.mipmap.bg_vip_svip);
        binding.vipTypeText.setText("SVIP");
        binding.vipTypeText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.priceText.setTextColor(Color.parseColor("#ffffff"));
        binding.priceByDayText.setTextColor(Color.parseColor("#ffffff"));

        binding.priceText.setText(String.format("%s%.2f/%s",currency, price / 1000000f, getResources().getString(R.string.three_months)));
        // The per-day divisor is ninety times the scale: 29990000 gives 29.99 for three months and
        // 0.33 per day.
        binding.priceByDayText.setText(String.format("%s%.2f/%s",currency, price / 90000000f, getResources().getString(R.string.day)));
    }

    public void applySsvipPlan() {
        binding.diamondImageView.setImageResource(R.mipmap.ic_vip_ssvip);
        binding.mostPopularContainer.setVisibility(GONE);
        binding.backgroundImageView.setImageResource(R.mipmap.bg_vip_ssvip);
        binding.vipTypeText.setText("SSVIP");
        binding.vipTypeText.setTextColor(Color.parseColor("#F3D99C"));
        binding.priceText.setTextColor(Color.parseColor("#F3D99C"));
        binding.priceByDayText.setTextColor(Color.parseColor("#F3D99C"));

        binding.priceText.setText(String.format("%s%.2f/%s",currency, price / 1000000f, getResources().getString(R.string.year)));
        // The per-day divisor is 360 times the scale: 59990000 gives 59.99 per year and 0.17 per
        // day.
        binding.priceByDayText.setText(String.format("%s%.2f/%s",currency, price / 360000000f, getResources().getString(R.string.day)));
    }
}
