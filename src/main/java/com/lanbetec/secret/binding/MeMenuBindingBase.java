/*
 * Publishes ten menu views as final fields: eight ItemWidget rows and two user widgets. The
 * protected constructor stores each once; MeMenuBinding supplies them from its bindings array and
 * keeps all dirty tracking itself.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class MeMenuBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final com.torlevo.ui.me2.widget.ItemWidget calculatorItem;
    @NonNull
    public final com.torlevo.ui.me2.widget.ItemWidget cloudSyncItem;
    @NonNull
    public final com.torlevo.ui.me2.widget.ItemWidget fakePasswordItem;
    @NonNull
    public final com.torlevo.ui.me2.widget.ItemWidget fingerprintItem;
    @NonNull
    public final com.torlevo.ui.me2.widget.ItemWidget intruderItem;
    @NonNull
    public final com.torlevo.ui.me2.widget.ItemWidget noAdItem;
    @NonNull
    public final com.torlevo.ui.me2.widget.ItemWidget randomPasswordItem;
    @NonNull
    public final com.torlevo.ui.me2.widget.ItemWidget shakeToCloseItem;
    /**
     * userLoginIndicator is typed UserInfoIndicatorWidget and filled from R.id.userLoginWidget, so
     * its field, type and id names all differ.
     */
    @NonNull
    public final com.torlevo.ui.me2.widget.UserInfoIndicatorWidget userLoginIndicator;
    @NonNull
    public final com.torlevo.ui.me2.widget.UserUnLoginWidget userUnLoginView;

    /**
     * The ItemWidget parameters come in field-name order, calculatorItem through shakeToCloseItem,
     * and their slots are 3, 9, 6, 8, 4, 10, 7 and 5. Any reorder must be mirrored in
     * MeMenuBinding's casts.
     */
    protected MeMenuBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.torlevo.ui.me2.widget.ItemWidget calculatorItem
        , com.torlevo.ui.me2.widget.ItemWidget cloudSyncItem
        , com.torlevo.ui.me2.widget.ItemWidget fakePasswordItem
        , com.torlevo.ui.me2.widget.ItemWidget fingerprintItem
        , com.torlevo.ui.me2.widget.ItemWidget intruderItem
        , com.torlevo.ui.me2.widget.ItemWidget noAdItem
        , com.torlevo.ui.me2.widget.ItemWidget randomPasswordItem
        , com.torlevo.ui.me2.widget.ItemWidget shakeToCloseItem
        , com.torlevo.ui.me2.widget.UserInfoIndicatorWidget userLoginIndicator
        , com.torlevo.ui.me2.widget.UserUnLoginWidget userUnLoginView
        ) {
        // localFieldCount is 0 from MeMenuBinding, so ViewDataBinding tracks no observed fields.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned exactly once and no null check runs, so a view missing from the
        // layout surfaces only when a caller uses the field.
        this.calculatorItem = calculatorItem;
        this.cloudSyncItem = cloudSyncItem;
        this.fakePasswordItem = fakePasswordItem;
        this.fingerprintItem = fingerprintItem;
        this.intruderItem = intruderItem;
        this.noAdItem = noAdItem;
        this.randomPasswordItem = randomPasswordItem;
        this.shakeToCloseItem = shakeToCloseItem;
        this.userLoginIndicator = userLoginIndicator;
        this.userUnLoginView = userUnLoginView;
    }

}
