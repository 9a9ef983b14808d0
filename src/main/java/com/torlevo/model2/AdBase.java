/*
 * Abstract base for ad entries placed in a MetaDataItem list; each subclass supplies its view, its
 * load step and its loaded flag.
 */
package com.torlevo.model2;

import android.content.Context;
import android.view.View;

import com.evnemex.kernel.d.info.MetaDataItem;

public abstract class AdBase extends MetaDataItem {
    protected Context context;

    public AdBase(Context context) {
        this.context = context;
    }

    public abstract View getView();

    public abstract void loadAd();

    public abstract boolean isAdLoaded();
}
