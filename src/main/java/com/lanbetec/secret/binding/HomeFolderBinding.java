/*
 * Holds the directory list screen's create-folder area, content container and list as public final
 * fields. They are assigned once in the constructor, after the base class receives the component,
 * the root and the observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Views of widget_directory_list that the callers read, as final fields set once by the
 * constructor of HomeFolderBindingImpl.
 */
public abstract class HomeFolderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCreateFolder;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three views arrive in the order clCreateFolder, contentContainer, recyclerView, and the
     * subclass must pass its cast slots in that same order.
     */
    protected HomeFolderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCreateFolder, FrameLayout contentContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCreateFolder = clCreateFolder;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
    }
}
