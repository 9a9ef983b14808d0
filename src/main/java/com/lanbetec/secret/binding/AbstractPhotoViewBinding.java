/*
 * Declares the binding type for a layout whose single bound child is a PhotoView from the common
 * library. The protected constructor stores it in a public final field once a subclass has located
 * it.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.quavetia.commonlibrary.photoview.PhotoView;

public abstract class AbstractPhotoViewBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView photoView;

    protected AbstractPhotoViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , PhotoView photoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.photoView = photoView;
    }

}
