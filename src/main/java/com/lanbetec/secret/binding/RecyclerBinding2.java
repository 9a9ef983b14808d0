/*
 * Abstract binding that exposes one RecyclerView of an inflated layout as a final public field; a
 * subclass finds the list in the view tree and hands it to the constructor once.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    // ==================================== Constructors =====================================================================
    protected RecyclerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;
}
