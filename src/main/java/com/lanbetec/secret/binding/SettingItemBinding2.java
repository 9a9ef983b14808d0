/*
 * Holds typed references to nine views of a settings row: the root ConstraintLayout, two
 * FrameLayouts, four images and two texts. A subclass finds each view and passes it to this
 * constructor, which initializes ViewDataBinding first and then stores every view in a final
 * field. The root is one of these fields, so rootLayout doubles as the row's top view; callers
 * read the fields, and nothing here binds data.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SettingItemBinding2 extends ViewDataBinding{

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout actionLayout;

    @NonNull
    public final FrameLayout redAlertLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView redAlertImage;

    @NonNull
    public final ImageView switchImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    protected SettingItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , FrameLayout actionLayout
            , FrameLayout redAlertLayout
            , ImageView iconImage
            , ImageView moreImage
            , ImageView redAlertImage
            , ImageView switchImage
            , TextView descriptionText
            , TextView titleText
    ) {
        // Must come before the assignments; the subclass passes zero observed fields, and the base
        // class sizes its observer table from that count.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.redAlertLayout = redAlertLayout;
        this.iconImage = iconImage;
        this.moreImage = moreImage;
        this.redAlertImage = redAlertImage;
        this.switchImage = switchImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

}
