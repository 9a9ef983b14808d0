/*
 * Holds four views of a success screen with an ad slot as final public fields, so callers reach
 * them directly once a subclass has located them in the inflated layout.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AbstractAdSuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ImageView successImage;
    @NonNull
    public final android.widget.FrameLayout topContainer;
    @NonNull
    public final android.widget.TextView tipsText;

    /**
     * The subclass supplies each view already cast; localFieldCount is the number of observable
     * fields the base class tracks, and AdSuccessBinding passes 0.
     */
    protected AbstractAdSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.ImageView successImage
        , android.widget.FrameLayout topContainer
        , android.widget.TextView tipsText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.successImage = successImage;
        this.topContainer = topContainer;
        this.tipsText = tipsText;
    }
}
