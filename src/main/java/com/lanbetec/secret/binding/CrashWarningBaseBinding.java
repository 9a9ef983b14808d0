/*
 * Holds a non-null, typed reference to the crash warning widget of a bound layout, so that callers
 * can reach it without a view lookup.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torlevo.ui.crash.CrashWarningWidget;

public abstract class CrashWarningBaseBinding extends ViewDataBinding {
    @NonNull
    public final CrashWarningWidget crashWarningWidget;

    /**
     * The subclass passes localFieldCount through to ViewDataBinding. It stores the widget exactly
     * as it received it.
     */
    protected CrashWarningBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                     , CrashWarningWidget crashWarningWidget
    ) {
        super(bindingComponent, root, localFieldCount);
        this.crashWarningWidget = crashWarningWidget;
    }
}
