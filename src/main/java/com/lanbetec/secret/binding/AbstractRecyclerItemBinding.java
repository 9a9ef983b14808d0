/*
 * Abstract binding with a single final field, the WidgetRecyclerItem view, which a subclass
 * locates and passes in; the constructor forwards the rest to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torlevo.widget.WidgetRecyclerItem;

public abstract class AbstractRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final WidgetRecyclerItem recyclerItem;

    protected AbstractRecyclerItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , WidgetRecyclerItem recyclerItem) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerItem = recyclerItem;
    }
}
