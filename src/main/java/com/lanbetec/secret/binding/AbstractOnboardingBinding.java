/*
 * Declares the binding type for a screen with a Button, two ImageViews and a TextView, held in
 * public final fields. The protected constructor receives them from a subclass that has already
 * located each view and assigns them in parameter order. Both ImageView parameters share a type,
 * so swapping those two arguments would still compile.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final Button getStartButton;
    @NonNull
    public final ImageView leftBackgroundImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView skipText;

    protected AbstractOnboardingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button getStartButton, ImageView leftBackgroundImage, ImageView backgroundImage
        , TextView skipText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.getStartButton = getStartButton;
                this.leftBackgroundImage = leftBackgroundImage;
                this.backgroundImage = backgroundImage;
                this.skipText = skipText;
    }

}
