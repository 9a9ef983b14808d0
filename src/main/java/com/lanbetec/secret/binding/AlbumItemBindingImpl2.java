/*
 * Binds an album directory row layout and keeps its root RelativeLayout privately. It passes
 * sixteen views found by id to AlbumItemBinding3: frames, media and more-item widgets, a label and
 * selection views. The public constructor builds a seventeen-slot array with mapBindings. The
 * private one casts slots 1 to 16 in the superclass's argument order, clears the root's lookup
 * tag, attaches this binding to the root and schedules a first pass. No variables or observables
 * are bound, so each pass only clears mDirtyFlags under the object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds layout_album_directory_widget: the root carries the tag
 * "layout/layout_album_directory_widget_0", every other view is found by its id.
 */
public class AlbumItemBindingImpl2 extends AlbumItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indices follow the ids in alphabetical order, 1 to 16, and each must match the
        // position of the same view in the constructor's cast list.
        sViewsWithIds.put(R.id.bottomContainer, 1);
        sViewsWithIds.put(R.id.directoryNameText, 2);
        sViewsWithIds.put(R.id.frameContainer1, 3);
        sViewsWithIds.put(R.id.frameContainer2, 4);
        sViewsWithIds.put(R.id.frameContainer3, 5);
        sViewsWithIds.put(R.id.frameContainer4, 6);
        sViewsWithIds.put(R.id.frameContainer5, 7);
        sViewsWithIds.put(R.id.frameContainer6, 8);
        sViewsWithIds.put(R.id.mediaItemWidget1, 9);
        sViewsWithIds.put(R.id.mediaItemWidget2, 10);
        sViewsWithIds.put(R.id.mediaItemWidget3, 11);
        sViewsWithIds.put(R.id.mediaItemWidget4, 12);
        sViewsWithIds.put(R.id.mediaItemWidget5, 13);
        sViewsWithIds.put(R.id.moreItemWidget, 14);
        sViewsWithIds.put(R.id.selectAllImage, 15);
        sViewsWithIds.put(R.id.selectStateText, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AlbumItemBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is root slot 0 plus sixteen id slots, and any index put in sViewsWithIds must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AlbumItemBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that id has another type, so any
        // change to a frame or widget class in the layout must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.torlevo.activity.album.widget.MediaItemWidget) bindings[9]
            , (com.torlevo.activity.album.widget.MediaItemWidget) bindings[10]
            , (com.torlevo.activity.album.widget.MediaItemWidget) bindings[11]
            , (com.torlevo.activity.album.widget.MediaItemWidget) bindings[12]
            , (com.torlevo.activity.album.widget.MediaItemWidget) bindings[13]
            , (com.torlevo.activity.album.widget.MoreItemWidget) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings used to identify the root, before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a later invalidateAll sets the
        // bit again rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound: no variables, no expressions
    }
}
