/*
 * Exposes five final widget references for a tools layout. The protected constructor stores each
 * once, from the values HomeToolsBinding casts out of its bindings array.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class HomeToolsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.torlevo.ui.me3.HotToolsGridWidget hotToolsGrid;
    /**
     * Field names differ from layout ids: unLoginView is filled from R.id.unLoginWidget, and
     * hotToolsGrid from R.id.hotToolGridWidget.
     */
    @NonNull
    public final com.torlevo.ui.me3.UnLoginWidget unLoginView;
    @NonNull
    public final com.torlevo.ui.me3.UserLoginIndicatorWidget userLoginIndicator;
    @NonNull
    public final com.torlevo.ui.me3.VIPFunctionWidget vipCloudSyncItem;
    @NonNull
    public final com.torlevo.ui.me3.VIPFunctionWidget vipNoAdItem;

    protected HomeToolsBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.torlevo.ui.me3.HotToolsGridWidget hotToolsGrid
        , com.torlevo.ui.me3.UnLoginWidget unLoginView
        , com.torlevo.ui.me3.UserLoginIndicatorWidget userLoginIndicator
        , com.torlevo.ui.me3.VIPFunctionWidget vipCloudSyncItem
        , com.torlevo.ui.me3.VIPFunctionWidget vipNoAdItem
        ) {
        // HomeToolsBinding passes 0 as localFieldCount, so ViewDataBinding watches no observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.hotToolsGrid = hotToolsGrid;
        this.unLoginView = unLoginView;
        this.userLoginIndicator = userLoginIndicator;
        this.vipCloudSyncItem = vipCloudSyncItem;
        this.vipNoAdItem = vipNoAdItem;
    }

}
