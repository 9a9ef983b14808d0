/*
 * Fills the views that a NativeAdViewHolder supplies from one UnifiedNativeAd and wraps the
 * holder's root view in a new UnifiedNativeAdView. The holder provides text views and empty
 * FrameLayout containers; build writes the ad's text, puts fresh icon, AdChoices and media views
 * into the containers, and registers each with the ad view before attaching the ad.
 */
package com.torlevo.galleryad.nativead;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdViewBuilder {

    private Context context;
    private UnifiedNativeAd nativeAd;
    private NativeAdViewHolder viewHolder;

    /**
     * Supplies the views a native ad layout exposes. The three FrameLayout getters return
     * containers that build clears and fills, not the asset views themselves.
     */
    public interface NativeAdViewHolder {
        TextView getTitleView();

        TextView getBodyView();

        View getCall2ActionView();

        FrameLayout getMediaViewContainer();

        FrameLayout getIconViewContainer();

        FrameLayout getChoiceViewContainer();

        View getRootContentView();
    }

    /**
     * Only stores references; nothing is read from the ad or the holder until build runs.
     */
    public NativeAdViewBuilder(Context context,UnifiedNativeAd nativeAd,NativeAdViewHolder viewHolder){
        this.context = context;
        this.nativeAd = nativeAd;
        this.viewHolder = viewHolder;
    }

    /**
     * Each call creates a new UnifiedNativeAdView and re-populates the same holder views. The
     * holder's root view can therefore be wrapped only once while it still has a parent.
     */
    public UnifiedNativeAdView build() {
        UnifiedNativeAdView nativeAdView = new UnifiedNativeAdView(context);
        // Title and body are set and registered unconditionally, so both getters must return
        // non-null views.
        TextView textView = viewHolder.getTitleView();;
        textView.setText(nativeAd.getHeadline());
        nativeAdView.setHeadlineView(textView);
        textView = viewHolder.getBodyView();
        textView.setText(nativeAd.getBody());
        nativeAdView.setBodyView(textView);

        // The icon container is cleared and filled only when the ad has an icon. Without one, the
        // container keeps its earlier contents and no icon view is registered.
        NativeAd.Image icon = nativeAd.getIcon();
        ImageView imageView = new ImageView(context);
        FrameLayout frameLayout = viewHolder.getIconViewContainer();
        if(icon!=null) {
            imageView.setImageDrawable(icon.getDrawable());
            frameLayout.removeAllViews();
            frameLayout.addView(imageView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
            nativeAdView.setIconView(imageView);
        }

        View callToActionView = viewHolder.getCall2ActionView();
        // Any TextView, including subclasses, gets the call-to-action text and is registered. A
        // view of another type is left without text and unregistered.
        if(callToActionView instanceof TextView) {
            ((TextView)callToActionView).setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(callToActionView);
        }else if(callToActionView instanceof Button) {
            ((Button)callToActionView).setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(callToActionView);
        }

        AdChoicesView adChoicesView = new AdChoicesView(context);
        frameLayout = viewHolder.getChoiceViewContainer();
        // Clearing before adding keeps repeated build calls on the same holder from stacking views
        // in the container.
        frameLayout.removeAllViews();
        frameLayout.addView(adChoicesView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        nativeAdView.setAdChoicesView(adChoicesView);

        MediaView mediaView = new MediaView(context);
        frameLayout = viewHolder.getMediaViewContainer();
        frameLayout.removeAllViews();
        frameLayout.addView(mediaView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        nativeAdView.setMediaView(mediaView);

        // The root content goes in after every child view is filled. ViewGroup.addView throws
        // IllegalStateException if that root already has a parent.
        nativeAdView.addView(viewHolder.getRootContentView(),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        // Called last, after every asset view has been registered on nativeAdView.
        nativeAdView.setNativeAd(nativeAd);

        return nativeAdView;
    }
}
