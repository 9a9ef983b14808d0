/*
 * Holds seven views as public final fields, which DirectoryGridBindingImpl fills once from slots 1
 * to 7 of its bindings array, in constructor order.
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
 * Views of item_gv_directory_selector that the callers read, as final fields set once by the
 * constructor of DirectoryGridBindingImpl.
 */
public abstract class DirectoryGridBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView directoryCoverImage;
    @NonNull
    public final TextView directoryNameText;
    @NonNull
    public final TextView fileCountText;
    /**
     * Typed as plain View, so any view class under R.id.lineView passes the subclass's cast, and
     * callers only get View methods.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final View topSpaceView;

    /**
     * Three pairs share a type: directoryNameText and fileCountText, directoryCoverImage and
     * menuImage, lineView and topSpaceView. A swap within a pair compiles and fills the wrong
     * field.
     */
    protected DirectoryGridBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout contentLayout, ImageView directoryCoverImage, TextView directoryNameText, TextView fileCountText, View lineView, ImageView menuImage, View topSpaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.directoryCoverImage = directoryCoverImage;
        this.directoryNameText = directoryNameText;
        this.fileCountText = fileCountText;
        this.lineView = lineView;
        this.menuImage = menuImage;
        this.topSpaceView = topSpaceView;
    }
}
