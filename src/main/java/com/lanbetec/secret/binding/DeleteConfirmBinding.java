/*
 * Holds two buttons, a checkbox and a text view as public final fields that
 * DeleteConfirmBindingImpl fills once from slots 1 to 4, in constructor order.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Views of widget_delete_source_file that the callers read, as final fields set once by the
 * constructor of DeleteConfirmBindingImpl.
 */
public abstract class DeleteConfirmBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnNo;
    /**
     * Slot 3 of the subclass's bindings array, the view found under R.id.chbRemeber.
     */
    @NonNull
    public final CheckBox chbRemeber;
    @NonNull
    public final TextView txtViewRemeber;

    /**
     * btnDelete and btnNo share the Button type, so the compiler cannot catch these two arguments
     * being swapped.
     */
    protected DeleteConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnDelete, Button btnNo, CheckBox chbRemeber, TextView txtViewRemeber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnNo = btnNo;
        this.chbRemeber = chbRemeber;
        this.txtViewRemeber = txtViewRemeber;
    }
}
