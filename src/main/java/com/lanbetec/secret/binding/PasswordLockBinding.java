/*
 * Holds typed references to the views of a password lock screen, including a custom keyboard and
 * password indicator, so callers reach them as fields. A subclass passes every view to the
 * protected constructor, which hands the binding component, root and field count to
 * ViewDataBinding before storing the views.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.widget.keyboard.WidgetKeyboardInLocker;
import com.torlevo.widget.keyboard.WidgetPasswordIndicator;

public abstract class PasswordLockBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout skipContainer;
    @NonNull
    public final WidgetPasswordIndicator passwordIndicator;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final WidgetKeyboardInLocker keyboard;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView skipText;
    /**
     * The three TextView parameters arrive in the order tips, title, skip. Because they share a
     * type, a swapped pair compiles and puts text in the wrong view.
     */
    protected PasswordLockBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout skipContainer, WidgetPasswordIndicator passwordIndicator, ImageView iconImage, WidgetKeyboardInLocker keyboard, TextView tipsText, TextView titleText, TextView skipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipContainer = skipContainer;
        this.passwordIndicator = passwordIndicator;
        this.iconImage = iconImage;
        this.keyboard = keyboard;
        this.tipsText = tipsText;
        this.titleText = titleText;
        this.skipText = skipText;
    }
}
