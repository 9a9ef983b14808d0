/*
 * Binds the feedback report form: a ConstraintLayout root with a header (back button, title,
 * report text, divider), two custom check boxes, a content field, an email row and a submit
 * button. ViewDataBinding.mapBindings fills a fourteen-slot array, slot 0 with the root and slots
 * 1 to 13 from viewsWithIds. The private constructor casts thirteen of them into
 * ReportFormBindingBase. The binding accepts no variables and observes no fields, so the
 * lock-guarded dirty flag is its only state: invalidateAll() sets it, hasPendingBindings() reads
 * it and executeBindings() clears it.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.feedback.widget.WidgetCustomCheckBox;

public class ReportFormBinding extends ReportFormBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        ReportFormBinding.viewsWithIds.put(R.id.rlTopContainer, 1);
        ReportFormBinding.viewsWithIds.put(R.id.flBack, 2);
        ReportFormBinding.viewsWithIds.put(R.id.imgViewBack, 3);
        ReportFormBinding.viewsWithIds.put(R.id.txtViewTitle, 4);
        ReportFormBinding.viewsWithIds.put(R.id.txtViewReportLost, 5);
        ReportFormBinding.viewsWithIds.put(R.id.viewLine, 6);
        ReportFormBinding.viewsWithIds.put(R.id.btnSubmit, 7);
        ReportFormBinding.viewsWithIds.put(R.id.customCheckBoxSuggestion, 8);
        ReportFormBinding.viewsWithIds.put(R.id.customCheckBoxIssuse, 9);
        ReportFormBinding.viewsWithIds.put(R.id.edtTextContent, 10);
        ReportFormBinding.viewsWithIds.put(R.id.llEmail, 11);
        ReportFormBinding.viewsWithIds.put(R.id.edtTextEmail, 12);
        ReportFormBinding.viewsWithIds.put(R.id.lineBelowEmail, 13);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ReportFormBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen mapped ids plus the root slot.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ReportFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order. Each
        // cast throws ClassCastException if the layout's view at that slot has another type.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[7], (WidgetCustomCheckBox) bindings[9], (WidgetCustomCheckBox) bindings[8], (android.widget.EditText) bindings[10], (android.widget.EditText) bindings[12], (android.widget.FrameLayout) bindings[2], (android.widget.ImageView) bindings[3], (android.view.View) bindings[13], (android.widget.LinearLayout) bindings[11], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.view.View) bindings[6]);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the 64-bit flag inside the lock means a concurrent hasPendingBindings() sees
        // either the old value or 0, never a torn write.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
