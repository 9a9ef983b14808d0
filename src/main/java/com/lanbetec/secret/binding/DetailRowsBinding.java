/*
 * Holds seven label text views and five row layouts as public final fields, each set once by the
 * constructor and never reassigned. sixthLabel and seventhLabel have no matching row field.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of layout_detail_info that the callers read, as final fields set once by the constructor
 * of FileInfoBinding.
 */
public abstract class DetailRowsBinding extends ViewDataBinding {
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final RelativeLayout fifthRow;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final RelativeLayout firstRow;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final RelativeLayout fourthRow;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final RelativeLayout secondRow;
    @NonNull
    public final TextView seventhLabel;
    @NonNull
    public final TextView sixthLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final RelativeLayout thirdRow;

    /**
     * Parameters follow the alphabetical order of the names, not row order: a subclass passes
     * fifthLabel first and thirdRow last, twelve views in all. All labels share TextView and all
     * rows share RelativeLayout, so a misordered call within one type compiles and silently fills
     * the wrong field.
     */
    protected DetailRowsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView fifthLabel, RelativeLayout fifthRow, TextView firstLabel, RelativeLayout firstRow, TextView fourthLabel, RelativeLayout fourthRow, TextView secondLabel, RelativeLayout secondRow, TextView seventhLabel, TextView sixthLabel, TextView thirdLabel, RelativeLayout thirdRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fifthLabel = fifthLabel;
        this.fifthRow = fifthRow;
        this.firstLabel = firstLabel;
        this.firstRow = firstRow;
        this.fourthLabel = fourthLabel;
        this.fourthRow = fourthRow;
        this.secondLabel = secondLabel;
        this.secondRow = secondRow;
        this.seventhLabel = seventhLabel;
        this.sixthLabel = sixthLabel;
        this.thirdLabel = thirdLabel;
        this.thirdRow = thirdRow;
    }
}
