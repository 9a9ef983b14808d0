/*
 * Exposes the eight named views of the purchase card as public final fields, each assigned once
 * from the constructor's arguments. The root ConstraintLayout is not among them; only the subclass
 * keeps it.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class PurchaseCardBindingBase extends ViewDataBinding {

    @NonNull
    public final Button buyButton;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView restoreText;

    @NonNull
    public final TextView importantUserText;

    /**
     * Arguments are stored by name, not by position in the bindings array, so the subclass must
     * pass slot 8 as buyButton, slot 2 as backgroundImage and so on. Swapping two ImageView or two
     * TextView arguments would compile yet wire the wrong view.
     */
    protected PurchaseCardBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, Button buyButton, ImageView backgroundImage, ImageView cardImage, ImageView closeButton, NestedScrollView scrollView, RecyclerView recyclerView, TextView restoreText, TextView importantUserText) {
        super(bindingComponent, root, localFieldCount);
        this.buyButton = buyButton;
        this.backgroundImage = backgroundImage;
        this.cardImage = cardImage;
        this.closeButton = closeButton;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.restoreText = restoreText;
        this.importantUserText = importantUserText;
    }
}
