/*
 * Shows one wallpaper image in a preview pager and, for users who are not VIP, a native ad under
 * it. newInstance puts the file name in the arguments, onCreate reads it back, and onViewCreated
 * loads the file from the app's private "wallpaper" folder. onResume always hides the ad
 * container. An ad is shown only when the host calls onPageSelected, which goes through loadAd and
 * then showAd. Tapping the image toggles the controls of whichever of the two known preview
 * activities hosts it.
 */
package com.torlevo.ui.photopreviewv2;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lanbetec.secret.binding.MediaItemBaseBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.galleryad.adapter.SimpleNativeAdRenderer;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.NativeLoader;
import com.torlevo.galleryad.bamboo.scene.NativeScene;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.photoviewer.GVPhotoPreviewPVActivity;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoAdditionFragment extends BaseBindingFragment<MediaItemBaseBinding> {
    private static final Logger logger = LoggerFactory.getLogger("PhotoAdditionFragment");

    /**
     * Static so the host can start loading the ad before any fragment exists. Nothing happens when
     * the user is VIP by account or by the device flag, or when the scene isn't found.
     */
    public static void preloadAd(Context mContext) {
        //预加载广告
        boolean isVipUser = User.isCurrentUserVip(mContext);
        boolean isLocalVip = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
        if (!isVipUser && !isLocalVip) {
            NativeScene testNativeScene = BambooManager.getInstance().findNativeAdScene("BrowsePhoto_NativeAd");
            if (testNativeScene != null) {
                testNativeScene.prepare();
            }
        }
    }

    /**
     * The file name goes in the arguments, not a field, so it is still there when Android
     * recreates the fragment.
     */
    public static PhotoAdditionFragment newInstance(String wallpaperFileName){
        PhotoAdditionFragment contentLayoutFragment = new PhotoAdditionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STRING_WALLPAPER_FILENAME, wallpaperFileName);
        contentLayoutFragment.setArguments(bundle);
        return contentLayoutFragment;
    }

    String wallpaperFileName;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments, getArguments() returns null
        // and this line throws.
        wallpaperFileName = getArguments().getString(KEY_STRING_WALLPAPER_FILENAME);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        File wallpaperDir = new File(getContext().getFilesDir(), "wallpaper");
        File imageFile = new File(wallpaperDir, wallpaperFileName);
        // When the file is missing, the bundled image pic_1 is shown instead.
        if(imageFile.exists()){
            Picasso.get().load(imageFile).into(binding.imageView);
        }else {
            binding.imageView.setImageResource(R.mipmap.pic_1);
        }
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // Both host types are checked separately; under any other activity the tap does
                // nothing.
                if(activity instanceof GVPhotoPreviewPVActivity){
                    ((GVPhotoPreviewPVActivity)getActivity()).toggleBars();
                }
                if(activity instanceof PhotoPreviewPVActivityV2){
                    ((PhotoPreviewPVActivityV2) getActivity()).toggleControls();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is saved as soon as the hint is shown, so the swipe hint appears only on the
        // first resume while the flag is unset, for any fragment.
        if(!PrefManager.getInstance().getOtherPref().getShowScrollShowed()){
            //左右滑动
            setScrollHintVisible(true);
            PrefManager.getInstance().getOtherPref().setShowScrollShowed(true);
        }else {
            setScrollHintVisible(false);
        }
        // The ad is hidden on every resume and comes back only when onPageSelected shows one.
        setAdVisible(false);
    }

    private void loadAd() {
        boolean isVipUser = User.isCurrentUserVip(getContext());
        boolean isLocalVip = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
        if (!isVipUser && !isLocalVip) {
            NativeScene scene = BambooManager.getInstance().findNativeAdScene("BrowsePhoto_NativeAd");
            if (scene != null) {
                // A cached ad is shown at once. Otherwise it is loaded and shown in onLoaded. When
                // loading fails, onFailed does nothing and the container stays hidden.
                if (scene.hasCachedLoader()) {
                    showAd(scene);
                } else {
                    scene.prepareWithListener(new NativeLoader.NativeListener() {
                        @Override
                        public void onLoaded(NativeLoader nativeLoader) {
                            // Only show the ad while the fragment is still attached
                            if (isAdded())
                            {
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
            // Recorded whenever a non-VIP user reaches this page, even if the scene is missing or
            // the ad has not loaded yet. preloadAd then calls prepare on the scene again.
            AnalyticsHelper.recordSimpleEvent("Photo_Display_AdShow");
            preloadAd(getContext());
        }
    }

    private void showAd(NativeScene scene) {
        // If the scene has no loader, nothing is shown and the container stays hidden.
        NativeLoader mAdLoader = scene.getNativeLoader();
        if (mAdLoader != null) {
            View adView = mAdLoader.buildView(new SimpleNativeAdRenderer(getContext()));
            setAdVisible(true);
            // Old views are cleared first, so the container holds only one ad view when the page
            // is selected again.
            binding.flAdContainer.removeAllViews();
            binding.flAdContainer.addView(adView);
        }
    }

    private void setScrollHintVisible(boolean isVisible){
        // Guards against calls while no view binding exists. INVISIBLE keeps the view's space in
        // the layout, so the page does not shift.
        if(binding != null) {
            if(isVisible) {
                binding.frScroll2View.setVisibility(View.VISIBLE);
            }else {
                binding.frScroll2View.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setAdVisible(boolean isVisible) {
        if(binding != null) {
            if(isVisible) {
                binding.llAdParent.setVisibility(View.VISIBLE);
            }else {
                binding.llAdParent.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called by the host, not by this fragment; position is ignored.
     */
    public void onPageSelected(int position) {
        loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_addition;
    }

    private static final String KEY_STRING_WALLPAPER_FILENAME = "KEY_STRING_WALLPAPER_FILENAME";
}
