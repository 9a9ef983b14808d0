/*
 * Ad list item whose FrameLayout container is created in the constructor, so getView returns the
 * same view whether or not loadAd has run. loadAd marks the item loaded, logs, and then passes ad
 * code 30002 to showAd. getItemType reports -3.
 */
package com.torlevo.model2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.evnemex.kernel.media.Logger2;

public class DirectoryAd extends AdBase {
    private FrameLayout container;
    private Logger2.TaggedLogger tracker;
    private boolean adLoaded;


    public DirectoryAd(Context context) {
        super(context);
        container = new FrameLayout(context);
        tracker = Logger2.forTag("AdMetaDataItemInDirctoryDetail");
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void loadAd() {
        adLoaded = true;
        tracker.debug("startLoad");
        showAd("30002", container);
    }

    @Override
    public boolean isAdLoaded() {
        return adLoaded;
    }

    private void showAd(String adCode, final FrameLayout container) {
    }

    @Override
    public int getItemType() {
        return -3;
    }
}
