/*
 * Places an ad's view in the row. It starts loading if needed, removes only the view this holder
 * itself added earlier, detaches the new view from any other parent and then appends it.
 */
package com.torlevo.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.RelativeLayoutBaseBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.AdBase;

public class AdItemViewHolder extends BindingViewHolder<AdBase, RelativeLayoutBaseBinding> {
    /**
     * Ad view this holder last added, so a rebind removes just that child rather than clearing the
     * whole layout.
     */
    private View mAdView;

    public AdItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_ad_item);
    }

    @Override
    public void bind(AdBase item, int position) {
        bindAd(item, position);
    }

    public void bindAd(AdBase item, int position) {
        if (!item.isAdLoaded()) {
            item.loadAd();
        }
        // The parent check skips removal when the old view has since moved to another holder's
        // layout.
        if (mAdView != null && mAdView.getParent() == binding.rootLayout) {
            binding.rootLayout.removeView(mAdView);
        }
        View v = item.getView();
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        binding.rootLayout.addView(v);
        mAdView = v;
    }
}
