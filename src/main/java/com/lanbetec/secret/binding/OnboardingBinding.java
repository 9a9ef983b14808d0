/*
 * Binds the onboarding screen: a RelativeLayout root with a skip TextView, two ImageViews and a
 * Button. mapBindings fills a five-slot array from the IDs registered below. The private
 * constructor passes slots 1 to 4 to the base class, keeps slot 0 as the root, then calls
 * invalidateAll. The dirty-flag overrides track that pending pass; there are no variables or
 * observed fields.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class OnboardingBinding extends AbstractOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.txtViewSkip, 1);
        viewsWithIds.put(R.id.imgViewLeftBg, 2);
        viewsWithIds.put(R.id.btnGetStart, 3);
        viewsWithIds.put(R.id.imgViewBg, 4);
    }

    public OnboardingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                includes, viewsWithIds));
    }
    private OnboardingBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. Slot 3 is the button, slot 4
        // (ID imgViewBg) fills leftBackgroundImage, slot 2 (ID imgViewLeftBg) fills
        // backgroundImage, and slot 1 is the skip text.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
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

    /**
     * Returns false for every ID, telling the framework this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
