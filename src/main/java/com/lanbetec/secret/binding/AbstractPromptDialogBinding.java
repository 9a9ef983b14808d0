package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of layout_function_tips, in the order RewardCardBinding passes them (ids btnBuy,
 * btnRewardedVideo, btnUnLock1Item, imgViewIcon, llBtn, txtViewDescription, txtViewTitle).
 * FunctionTipsWidget reads btnRewardedVideo as buttonBar (first action: rewarded video), btnBuy as
 * leftButton (second action: unlock all) and btnUnLock1Item as rightButton (third action).
 */
public abstract class AbstractPromptDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final RelativeLayout buttonBar;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    protected AbstractPromptDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button leftButton, RelativeLayout buttonBar, Button rightButton, ImageView iconImage, LinearLayout llBtn, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.buttonBar = buttonBar;
        this.rightButton = rightButton;
        this.iconImage = iconImage;
        this.llBtn = llBtn;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
