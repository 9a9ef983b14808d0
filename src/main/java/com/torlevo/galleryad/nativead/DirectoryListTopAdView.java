/*
 * A FrameLayout that inflates the directory-list-top native ad layout into itself and hands its
 * title, body, call-to-action and container views to NativeAdViewBuilder through the
 * NativeAdViewHolder interface. It returns itself as the root content view, so the builder wraps
 * this whole layout.
 */
package com.torlevo.galleryad.nativead;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanbetec.secret.binding.NativeAdBinding;
import com.torlevo.keepsafe.R;

public class DirectoryListTopAdView extends FrameLayout implements NativeAdViewBuilder.NativeAdViewHolder {
    private NativeAdBinding binding;

    public DirectoryListTopAdView(Context context) {
        super(context);
        init();
    }

    private void init(){
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child. Running
        // from the constructor ensures binding is set before any getter is called.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_ad_directory_list_top_admob,this,true);
    }

    @Override
    public TextView getTitleView() {
        return binding.adTitleText;
    }

    @Override
    public TextView getBodyView() {
        return binding.adSubtitleText;
    }

    @Override
    public View getCall2ActionView() {
        return binding.calltoactionText;
    }

    @Override
    public FrameLayout getMediaViewContainer() {
        // This container and the two below are emptied and refilled by NativeAdViewBuilder.build,
        // so anything placed in them beforehand is removed.
        return binding.adCoverImage;
    }

    @Override
    public FrameLayout getIconViewContainer() {
        return binding.iconImageNative;
    }

    @Override
    public FrameLayout getChoiceViewContainer() {
        return binding.nativeAdChoicesImage;
    }

    @Override
    public View getRootContentView() {
        // Returning this means the view must have no parent when build adds it to the
        // UnifiedNativeAdView.
        return this;
    }
}
