/*
 * Holds the hot-tool item's views as public final fields set once in the constructor. rootLayout
 * is the inflated root view, not a child, since IconTitleBinding2 passes slot 0 for it.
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
 * Views of layout_widget_me3_hottool that the callers read, as final fields set once by the
 * constructor of IconTitleBinding2.
 */
public abstract class IconTitleBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView redAlertImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are taken as icon, red alert, root, title, and IconTitleBinding2 supplies slots 1,
     * 2, 0 and 3 in that order.
     */
    protected IconTitleBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ImageView redAlertImage, RelativeLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.redAlertImage = redAlertImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
