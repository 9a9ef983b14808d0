package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of widget_camera that the callers read, as final fields set once by the constructor of
 * CaptureChoiceBindingImpl.
 */
public abstract class AbstractPreviewBinding extends ViewDataBinding {
    @NonNull
    public final View layoutBottom;
    @NonNull
    public final View layoutTop;

    protected AbstractPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View layoutBottom, View layoutTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
    }
}
