/*
 * Exposes three row layouts of a bottom menu as public final fields that a subclass constructor
 * fills once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views of layout_bottom_more_widget that the callers read, as final fields set once by the
 * constructor of TripleImageActionBindingImpl.
 */
public abstract class TripleImageActionBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    public final RelativeLayout rlRename;
    @NonNull
    public final RelativeLayout rlSetAsCover;

    protected TripleImageActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlDetail, RelativeLayout rlRename, RelativeLayout rlSetAsCover) {
        // _localFieldCount tells the library how many observable objects the binding may watch.
        // Rows are stored as passed, so one missing from the layout is held as null despite
        // @NonNull.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlDetail = rlDetail;
        this.rlRename = rlRename;
        this.rlSetAsCover = rlSetAsCover;
    }
}
