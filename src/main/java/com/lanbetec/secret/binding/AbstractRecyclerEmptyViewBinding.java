/*
 * Declares the binding type for a RecyclerView shown together with a WidgetMediaEmptyView, both
 * kept in public final fields. A subclass locates the views and passes the list before the empty
 * view to the protected constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlevo.widget.WidgetMediaEmptyView;

public abstract class AbstractRecyclerEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WidgetMediaEmptyView emptyView;

    protected AbstractRecyclerEmptyViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, WidgetMediaEmptyView emptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.recyclerView = recyclerView;
                this.emptyView = emptyView;
    }

}
