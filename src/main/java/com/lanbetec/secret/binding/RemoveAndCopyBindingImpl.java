/*
 * Binds the remove-and-copy layout with no expressions. A 21-entry static id table gives each view
 * its slot, and mapBindings fills a 22-slot array from the root. The private constructor casts the
 * slots into RemoveAndCopyBinding's fields in that class's type-grouped order and keeps the root
 * ConstraintLayout itself. invalidateAll, hasPendingBindings and executeBindings share one
 * lock-guarded dirty flag, which this class only ever sets to -1, 1 or 0.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class RemoveAndCopyBindingImpl extends RemoveAndCopyBinding {

    // Included layouts
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Private to this class. It starts at -1 (every bit set) and is later read only inside
     * synchronized blocks.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots follow layout order, not field order. R.id.chbRemoveAndHide takes slot 7 and
        // R.id.chbCopyAndHide takes slot 15, and the constructor passes them as removeCheckBox and
        // copyCheckBox.
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.cvRemoveAndHide, 5);
        sViewsWithIds.put(R.id.txtViewRemoveAndHideTitle, 6);
        sViewsWithIds.put(R.id.chbRemoveAndHide, 7);
        sViewsWithIds.put(R.id.txtViewRemoveAndHideTips, 8);
        sViewsWithIds.put(R.id.viewGap, 9);
        sViewsWithIds.put(R.id.txtViewAdavantage, 10);
        sViewsWithIds.put(R.id.txtViewAdavantageV1, 11);
        sViewsWithIds.put(R.id.txtViewAdavantageV2, 12);
        sViewsWithIds.put(R.id.cvCopyAndHide, 13);
        sViewsWithIds.put(R.id.txtViewCopyAndHideTitle, 14);
        sViewsWithIds.put(R.id.chbCopyAndHide, 15);
        sViewsWithIds.put(R.id.txtViewCopyAndHideTips, 16);
        sViewsWithIds.put(R.id.viewGap1, 17);
        sViewsWithIds.put(R.id.txtViewDisAdavantage, 18);
        sViewsWithIds.put(R.id.txtViewDisAdavantageV1, 19);
        sViewsWithIds.put(R.id.txtViewDisAdavantageV2, 20);
        sViewsWithIds.put(R.id.btnConfirm, 21);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    // Ctor.
    public RemoveAndCopyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is slot 0 for the root plus the 21 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private RemoveAndCopyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException. The first argument, bindings[21] from R.id.btnConfirm, becomes
        // confirmButton.
        super(bindingComponent, root, 0,
                (Button) bindings[21],
                (CheckBox) bindings[15],
                (CheckBox) bindings[7],
                (CardView) bindings[13],
                (CardView) bindings[5],
                (ImageButton) bindings[3],
                (RelativeLayout) bindings[2],
                (Toolbar) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[16],
                (TextView) bindings[14],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (View) bindings[9],
                (View) bindings[17]);
        // The root comes from slot 0 and is kept here because the base declares no root field.
        this.mRoot = (ConstraintLayout) bindings[0];
        // The plain tag is cleared before setRootTag attaches this binding to the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (localFieldCount is 0), so no change is ever handled.
        return false;
    }
}
