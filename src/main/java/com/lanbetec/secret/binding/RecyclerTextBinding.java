/*
 * Pairs a RecyclerView with a TextView as final fields for any layout of that shape.
 * DirectoriesBindingImpl fills them from R.id.rl_directories and R.id.tvSave.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    protected RecyclerTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
