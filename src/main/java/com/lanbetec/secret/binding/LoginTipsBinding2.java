/*
 * Exposes a text view and two image views of layout_widget_me3_userunlogin as public final fields;
 * LoginTipsBindingImpl finds them in the inflated tree and passes them to the protected
 * constructor, which hands the rest to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of layout_widget_me3_userunlogin that the callers read, as final fields set once by the
 * constructor of LoginTipsBindingImpl.
 */
public abstract class LoginTipsBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView loginTipsText;
    @NonNull
    public final ImageView portraitImage;
    @NonNull
    public final ImageView settingsImage;

    /**
     * The parameter order text, portrait, settings must match the casts of slots 1, 2 and 3 in
     * LoginTipsBindingImpl, because each view is assigned by position.
     */
    protected LoginTipsBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView loginTipsText, ImageView portraitImage, ImageView settingsImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginTipsText = loginTipsText;
        this.portraitImage = portraitImage;
        this.settingsImage = settingsImage;
    }
}
