/*
 * Holds four intro views, one FrameLayout and three TextViews, as public finals. The protected
 * constructor stores each once, from a subclass such as IntroAltBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class IntroBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout pageIndicator;
    @NonNull
    public final android.widget.TextView appNameText;
    @NonNull
    public final android.widget.TextView kuaText;
    @NonNull
    public final android.widget.TextView skipText;

    /**
     * appNameText comes before kuaText here while their slots run 3 then 2, so subclasses cross
     * those indices when calling this constructor.
     */
    protected IntroBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout pageIndicator
        , android.widget.TextView appNameText
        , android.widget.TextView kuaText
        , android.widget.TextView skipText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pageIndicator = pageIndicator;
        this.appNameText = appNameText;
        this.kuaText = kuaText;
        this.skipText = skipText;
    }

}
