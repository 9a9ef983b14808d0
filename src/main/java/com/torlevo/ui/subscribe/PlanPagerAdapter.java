/*
 * Builds one PlanItemView page per SubscribePlan for a ViewPager, in the order plans were added
 * with addPlan. Each page is itself the key object returned to the pager, which lets
 * isViewFromObject compare by identity and lets destroyItem cast the key back to a View.
 */
package com.torlevo.ui.subscribe;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.torlevo.ui.subscribe.widget.PlanItemView;

import java.util.ArrayList;
import java.util.List;

public class PlanPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<SubscribePlan> plans = new ArrayList<>();
    public PlanPagerAdapter(Context context){
        this.mContext = context;
    }

    public void addPlan(SubscribePlan plan) {
        plans.add(plan);
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity holds because instantiateItem returns the very view it added to the container.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PlanItemView planItemView = new PlanItemView(mContext);
        SubscribePlan plan = plans.get(position);
        // The price is passed in the billing library's micro-units plus a currency code, so a
        // price of 1.99 arrives as 1990000.
        planItemView.setPrice(plan.getSkuDetails().getPriceAmountMicros(), plan.getSkuDetails().getPriceCurrencyCode());
        // A plan of VIP_TYPE_NORMAL matches no case and keeps the view's default look.
        switch (plan.getVipType()) {
            case VIP_TYPE_VIP:
                planItemView.applyVipPlan();
                break;
            case VIP_TYPE_SVIP:
                planItemView.applySvipPlan();
                break;
            case VIP_TYPE_SSVIP:
                planItemView.applySsvipPlan();
                break;
        }
        container.addView(planItemView);
        return planItemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        container.removeView((View) object);
    }

}
