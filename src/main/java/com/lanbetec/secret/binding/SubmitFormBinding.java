/*
 * Binds a form layout: a ConstraintLayout root with two CardViews, two EditTexts and a submit
 * Button. mapBindings fills a six-slot array from the five IDs below. The private constructor
 * passes slots 5, 1, 3, 2 and 4 to the base class, keeps slot 0 as the root and calls
 * invalidateAll. The overrides track one pending flag and take no variables or observed fields.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torlevo.keepsafe.R;

public class SubmitFormBinding extends AbstractSubmitFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The content card and its edit take slots 1 and 2, the email pair takes 3 and 4, and the
        // button takes 5.
        viewsWithIds.put(R.id.cvContent, 1);
        viewsWithIds.put(R.id.edtContent, 2);
        viewsWithIds.put(R.id.cvEmail, 3);
        viewsWithIds.put(R.id.edtEmail, 4);
        viewsWithIds.put(R.id.btnSubmit, 5);
    }

    public SubmitFormBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                includes, viewsWithIds));
    }
    private SubmitFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants the button first and the cards before the edits, so slot 5
        // leads and slots 1, 3, 2, 4 follow. Cards and edits share a type within each pair, so a
        // swap would still compile.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (CardView) bindings[1]
            , (CardView) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
