/*
 * Grid-layout counterpart of DirectoryAd: the container is built in the constructor, the ad code
 * is 30003 and the item type is -2.
 */
package com.torlevo.model2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.evnemex.kernel.media.Logger2;

public class GridDirectoryAd extends AdBase {
    private FrameLayout container;
    private Logger2.TaggedLogger tracker;
    private boolean adLoaded;


    public GridDirectoryAd(Context context) {
        super(context);
        container = new FrameLayout(context);
        tracker = Logger2.forTag("GridAdMetaDataItemInDirectoryList");
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void loadAd() {
        // Unlike DirectoryAd, showAd runs before the loaded flag is set, so isAdLoaded stays false
        // if showAd throws.
        showAd("30003", container);
        adLoaded = true;
    }

    @Override
    public boolean isAdLoaded() {
        return adLoaded;
    }

    private void showAd(String adCode, final FrameLayout container) {
    }

    @Override
    public int getItemType() {
        return -2;
    }
}
