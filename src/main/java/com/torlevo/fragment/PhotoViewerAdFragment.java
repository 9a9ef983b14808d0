/*
 * Fills a full-size FrameLayout with the native ad of the "BrowsePhoto_NativeAd" scene once the
 * view exists, and skips the ad when the user is VIP on the account or on the device. A cached
 * loader is shown at once; otherwise the scene is prepared and the ad is shown from the load
 * callback, but only while the fragment is still added.
 */
package com.torlevo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlevo.galleryad.adapter.SimpleNativeAdRenderer;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.NativeLoader;
import com.torlevo.galleryad.bamboo.scene.NativeScene;
import com.torlevo.appstate.PrefManager;
import com.torlevo.model2.User;

/**
 * A sponsored page in the photo pager: shows the photo-browsing native ad, for non-VIP users only.
 */
public class PhotoViewerAdFragment extends BaseFragment {

    private FrameLayout adContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code with no layout, and kept in a field so that showAd can fill it later.
        adContainer = new FrameLayout(inflater.getContext());
        adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return adContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, because showAd needs adContainer.
        loadAd();
    }

    private void loadAd() {
        boolean isVipUser = User.isCurrentUserVip(getContext());
        boolean isLocalVip = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
        // No ad when either VIP check passes or the ad manager is not available.
        if (isVipUser || isLocalVip || BambooManager.getInstance() == null) {
            return;
        }
        final NativeScene scene = BambooManager.getInstance().findNativeAdScene("BrowsePhoto_NativeAd");
        if (scene == null) {
            return;
        }
        // A cached loader is rendered right away; otherwise the ad loads first and is shown from
        // onLoaded.
        if (scene.hasCachedLoader()) {
            showAd(scene);
        } else {
            scene.prepareWithListener(new NativeLoader.NativeListener() {
                @Override
                public void onLoaded(NativeLoader nativeLoader) {
                    // The load can finish after the fragment is detached; then there is nothing to
                    // show it in.
                    if (isAdded()) {
                        showAd(scene);
                    }
                }

                @Override
                public void onClicked() {
                }

                @Override
                public void onFailed(NativeLoader nativeLoader, int errorCode) {
                }
            });
        }
    }

    private void showAd(NativeScene scene) {
        NativeLoader loader = scene.getNativeLoader();
        // Without a loader or a container, nothing is shown.
        if (loader == null || adContainer == null) {
            return;
        }
        View adView = loader.buildView(new SimpleNativeAdRenderer(getContext()));
        if (adView == null) {
            return;
        }
        // Clears the container first, so it never holds more than one ad view.
        adContainer.removeAllViews();
        // Full width and as tall as the ad itself, centred in the page.
        adContainer.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
