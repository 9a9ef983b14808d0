/*
 * Holds the picture title bar's back button, count text and select-all view. The constructor
 * passes the binding component, root and field count upward and keeps each view as given.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of picture_title_bar that the callers read, as final fields set once by the constructor of
 * PictureTitleBinding.
 */
public abstract class AbstractPictureTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View selectAllView;

    /**
     * backButton and countText are both TextViews; passing them in the other order compiles but
     * swaps them.
     */
    protected AbstractPictureTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView backButton, TextView countText, View selectAllView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.countText = countText;
        this.selectAllView = selectAllView;
    }
}
