/*
 * Holds the two views of the list-with-button layout as public final fields, each set once by the
 * subclass constructor from the mapped bindings array.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FabListBindingBase extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final RecyclerView directoryList;

    /**
     * localFieldCount is the number of observable fields the binding tracks; FabListBinding passes
     * 0.
     */
    protected FabListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, FloatingActionButton addButton, RecyclerView directoryList) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.directoryList = directoryList;
    }
}
