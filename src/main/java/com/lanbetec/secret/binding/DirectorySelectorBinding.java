package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Views of activity_directory_selector that the callers read, as final fields set once by the
 * constructor of ActivityDirectorySelectorBinding.
 */
public abstract class DirectorySelectorBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected DirectorySelectorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
