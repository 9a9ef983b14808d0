/*
 * Binds a media thumbnail layout whose CardView in slot 0 holds three ImageViews found by id.
 * mapBindings fills a four-slot array in one walk of the view tree; slots 1 to 3 go to the base
 * class's three image fields in order, while the card stays in a private field because the base
 * class has no place for it. The constructor then clears the card's tag, tags the root with this
 * binding and schedules the first rebind.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.torlevo.keepsafe.R;

public class MediaThumbBinding extends AbstractMediaThumbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.ivSelectFlag, 2);
        sViewsWithIds.put(R.id.ivVideoFlag, 3);
    }

    @NonNull
    private final CardView cardContainer;
    private long mDirtyFlags = -1L;

    public MediaThumbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MediaThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 match ivCover, ivSelectFlag and ivVideoFlag from the map above,
        // becoming firstImage, secondImage and thirdImage.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        // Stores this binding on the root's tag so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
