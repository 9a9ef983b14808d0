/*
 * Wraps one SkuDetails from Google Play Billing and maps its SKU id to a membership tier: the 1-,
 * 3- and 12-month ids give VIP, SVIP and SSVIP, and any other SKU gives VIP_TYPE_NORMAL.
 */
package com.torlevo.ui.subscribe;

import com.android.billingclient.api.SkuDetails;
import com.torlevo.model2.User;

public class SubscribePlan {
    private SkuDetails skuDetails;

    public SubscribePlan(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public User.VipType getVipType() {
        String sku = skuDetails.getSku();
        if ("com.mv.1month".equals(sku)) {
            return User.VipType.VIP_TYPE_VIP;
        } else if ("com.mv.3month".equals(sku)) {
            return User.VipType.VIP_TYPE_SVIP;
        } else if ("com.mv.12month".equals(sku)) {
             return User.VipType.VIP_TYPE_SSVIP;
        }
        return User.VipType.VIP_TYPE_NORMAL;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }
}
