/*
 * Exposes the views of a user profile item as non-null public fields: a portrait image inside a
 * card, a username row, a VIP type image, a get-VIP image and an email text. A subclass finds the
 * views, and the constructor stores them in order.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class UserProfileBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardPortrait;
    @NonNull
    public final ImageView imgViewGetVip;
    @NonNull
    public final ImageView imgViewPortrait;
    @NonNull
    public final ImageView imgViewVipType;
    /**
     * llUsername is a LinearLayout, and the subclass maps it to slot 3, immediately ahead of
     * txtViewUsername in slot 4.
     */
    @NonNull
    public final LinearLayout llUsername;
    @NonNull
    public final TextView txtViewEmail;
    @NonNull
    public final TextView txtViewUsername;

    /**
     * Each argument is stored as given. The three ImageViews and the two TextViews share types, so
     * reordering them would compile yet fill the wrong fields.
     */
    protected UserProfileBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                    , CardView cardPortrait
                                    , ImageView imgViewGetVip
                                    , ImageView imgViewPortrait
                                    , ImageView imgViewVipType
                                    , LinearLayout llUsername
                                    , TextView txtViewEmail
                                    , TextView txtViewUsername
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardPortrait = cardPortrait;
        this.imgViewGetVip = imgViewGetVip;
        this.imgViewPortrait = imgViewPortrait;
        this.imgViewVipType = imgViewVipType;
        this.llUsername = llUsername;
        this.txtViewEmail = txtViewEmail;
        this.txtViewUsername = txtViewUsername;
    }
}
