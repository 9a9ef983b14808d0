/*
 * Gives typed, final references to eight views of an ad-container layout, so callers use fields
 * instead of id lookups. A concrete subclass finds the views in the inflated root and passes them
 * in. The constructor hands the binding plumbing to ViewDataBinding and stores each view once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.widget.AdContainerFrameLayout;
import com.torlevo.widget2.SecretWidget;

public abstract class AdContainerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final FrameLayout encryptIndicator;
    /**
     * realAdContainer is a different view from adContainer: AdContainerBindingImpl takes it from
     * R.id.flRealAdContainer, and takes adContainer from R.id.flAdContainer.
     */
    @NonNull
    public final AdContainerFrameLayout realAdContainer;
    @NonNull
    public final ImageView doneIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SecretWidget secretWidget;
    @NonNull
    public final TextView doneText;

    /**
     * adContainer and encryptIndicator are both FrameLayout parameters, so swapping them still
     * compiles but binds the wrong view.
     */
    protected AdContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                                 FrameLayout adContainer, FrameLayout encryptIndicator, AdContainerFrameLayout realAdContainer,
                                 ImageView doneIcon, LinearLayout contentLayout, SecretWidget secretWidget, TextView doneText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.encryptIndicator = encryptIndicator;
        this.realAdContainer = realAdContainer;
        this.doneIcon = doneIcon;
        this.contentLayout = contentLayout;
        this.secretWidget = secretWidget;
        this.doneText = doneText;
    }
}
