/*
 * Stores three intro views as public finals, set once by the protected constructor from
 * IntroShortBinding's casts.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class IntroShortBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout pageIndicator;
    @NonNull
    public final android.widget.TextView appNameText;
    @NonNull
    public final android.widget.TextView kuaText;

    /**
     * Argument order is pageIndicator, appNameText, kuaText, while their slots are 1, 3 and 2.
     */
    protected IntroShortBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout pageIndicator
        , android.widget.TextView appNameText
        , android.widget.TextView kuaText
        ) {
        // IntroShortBinding passes 0 here, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.pageIndicator = pageIndicator;
        this.appNameText = appNameText;
        this.kuaText = kuaText;
    }

}
