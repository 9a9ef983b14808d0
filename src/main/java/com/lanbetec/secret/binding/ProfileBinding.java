/*
 * Carries nine views of an inflated layout as public final fields, assigned once from the
 * arguments that ProfileBindingImpl casts out of its mapped bindings array.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of layout_widget_me3_userlogin that the callers read, as final fields set once by the
 * constructor of ProfileBindingImpl.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView daysText;
    @NonNull
    public final TextView emailText;
    /**
     * portraitCard is typed only as View, so a caller needs a cast for anything more specific.
     */
    @NonNull
    public final View portraitCard;
    @NonNull
    public final ImageView portraitImage;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final ImageView vipTypeImage;

    /**
     * Argument order follows bindings slots 1 to 9 in ProfileBindingImpl; three TextViews come
     * first, so swapping any of them would still compile but point the fields at the wrong views.
     */
    protected ProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView daysText, TextView emailText, View portraitCard, ImageView portraitImage, ImageView settingsImage, RelativeLayout userInfoLayout, TextView userNameText, ImageView vipTypeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.daysText = daysText;
        this.emailText = emailText;
        this.portraitCard = portraitCard;
        this.portraitImage = portraitImage;
        this.settingsImage = settingsImage;
        this.userInfoLayout = userInfoLayout;
        this.userNameText = userNameText;
        this.vipTypeImage = vipTypeImage;
    }
}
