/*
 * Exposes the views of a file list item as non-null public fields: an icon inside a card, a title,
 * a description inside a frame, a trailing image and a divider View. A subclass finds the views,
 * and the constructor stores them.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FileItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvIconContainer;
    /**
     * flDescriptionContainer is the FrameLayout parent of txtViewDescription. The subclass's id
     * map lists the frame in slot 2 and the text in slot 3.
     */
    @NonNull
    public final FrameLayout flDescriptionContainer;
    @NonNull
    public final ImageView imgViewIcon;
    @NonNull
    public final ImageView imgViewNext;
    @NonNull
    public final TextView txtViewDescription;
    @NonNull
    public final TextView txtViewTitle;
    /**
     * This field is typed only as View, so a plain view with no subclass behavior satisfies the
     * constructor.
     */
    @NonNull
    public final View viewDivide;

    /**
     * Each argument is stored unchanged. The two ImageViews and the two TextViews share types, so
     * their order must match the fields they are meant to fill.
     */
    protected FileItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                 , CardView cvIconContainer
                                 , FrameLayout flDescriptionContainer
                                 , ImageView imgViewIcon
                                 , ImageView imgViewNext
                                 , TextView txtViewDescription
                                 , TextView txtViewTitle
                                 , View viewDivide
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cvIconContainer = cvIconContainer;
        this.flDescriptionContainer = flDescriptionContainer;
        this.imgViewIcon = imgViewIcon;
        this.imgViewNext = imgViewNext;
        this.txtViewDescription = txtViewDescription;
        this.txtViewTitle = txtViewTitle;
        this.viewDivide = viewDivide;
    }
}
