/*
 * Binds the file detail layout to FileDetailBaseBinding's fields and nests the binding of an
 * included options layout. mapBindings fills 28 slots: the root, two tagged containers, the
 * include and 24 id'd views. The private constructor casts these slots positionally. Invalidation,
 * the pending check and execution all pass on to the included binding, so parent and child rebind
 * together. The layout has no variables and no observed fields.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class FileDetailBinding extends FileDetailBaseBinding {
    /**
     * Sized to 28, the same slot count that mapBindings receives below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new android.databinding.ViewDataBinding.IncludedLayouts(28);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // States that slot 1 (the llOptions container) includes layout_file_detail_option, and
        // that the binding inflated for it goes into slot 3. That is why bindings[3] is cast to
        // AbstractOptionsBarBinding.
        sIncludes.setIncludes(1
                , new String[]{"layout_file_detail_option"}
                , new int[]{3}
                , new int[]{R.layout.layout_file_detail_option});
        sViewsWithIds =
                new android.util.SparseIntArray();
        // The ids take slots 4 to 27, 24 views in all. Slots 0 to 3 are left for the root, the two
        // tagged containers and the include.
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.collapse_layout, 5);
        sViewsWithIds.put(R.id.iv_directory_cover, 6);
        sViewsWithIds.put(R.id.ivMenuCover, 7);
        sViewsWithIds.put(R.id.tv_directory_info, 8);
        sViewsWithIds.put(R.id.appbar_layout_toolbar, 9);
        sViewsWithIds.put(R.id.ivMoreMenu, 10);
        sViewsWithIds.put(R.id.ivGalleryMode, 11);
        sViewsWithIds.put(R.id.ivModify, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.rv_content, 14);
        sViewsWithIds.put(R.id.flAdContainer, 15);
        sViewsWithIds.put(R.id.llSelection, 16);
        sViewsWithIds.put(R.id.selectionView, 17);
        sViewsWithIds.put(R.id.f_btn, 18);
        sViewsWithIds.put(R.id.tipsClickWidget, 19);
        sViewsWithIds.put(R.id.txtViewClickTips, 20);
        sViewsWithIds.put(R.id.imgViewArrow, 21);
        sViewsWithIds.put(R.id.cl_float_menu, 22);
        sViewsWithIds.put(R.id.ivMenuBG, 23);
        sViewsWithIds.put(R.id.tvAddVideos, 24);
        sViewsWithIds.put(R.id.ft_other_file, 25);
        sViewsWithIds.put(R.id.ft_video, 26);
        sViewsWithIds.put(R.id.ft_picture, 27);
    }

    // runtime
    private long mDirtyFlags = -1L;

    public FileDetailBinding(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 28 slots cover index 0 (the root), 1 and 2 (llOptions and rlBottom, found by tag because
        // their ids are not in the map), 3 (the included binding) and 4 to 27 (the mapped ids).
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FileDetailBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Each slot is cast against the parent's parameter order. For example, slot 22
        // (cl_float_menu) becomes clFloatMenu, slot 0 becomes rootLayout, and slot 2 becomes
        // rlBottom. A slot whose view type differs fails here with a ClassCastException. This
        // binding passes 1 as its local field count.
        super(bindingComponent, root, 1
                , (android.support.design.widget.AppBarLayout) bindings[4]
                , (android.support.v7.widget.Toolbar) bindings[9]
                , (android.support.constraint.ConstraintLayout) bindings[22]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.support.design.widget.CollapsingToolbarLayout) bindings[5]
                , (com.torlevo.widget.CustomFloatActionButton) bindings[18]
                , (android.widget.FrameLayout) bindings[15]
                , (android.support.design.widget.FloatingActionButton) bindings[25]
                , (android.support.design.widget.FloatingActionButton) bindings[27]
                , (android.support.design.widget.FloatingActionButton) bindings[26]
                , (android.widget.ImageView) bindings[21]
                , (AbstractOptionsBarBinding) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[14]
                , (com.torlevo.widget.SelectionHelperView) bindings[17]
                , (android.support.constraint.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
        );
        // Only slots 0, 1 and 2 are located by tag rather than by id, so only their tags are
        // cleared here.
        this.rootLayout.setTag(null);
        this.llOptions.setTag(null);
        this.rlBottom.setTag(null);
        setRootTag(root);
        // The initial -1L is replaced with 0x2, and the included binding is invalidated too,
        // before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 where the single-view bindings here use 0x1. Only whether the word is
            // nonzero is ever tested.
            this.mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty as well, so both rebind in the next pass.
        this.layoutFileDetailOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts. The method returns true if either this
        // binding or the child still has dirty flags.
        if (this.layoutFileDetailOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
                  }
        // Runs the included binding's pending bindings in the same pass, after this binding's own
        // flags have been cleared.
        executeBindingsOn(this.layoutFileDetailOption);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout defines no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never reported.
        return false;
    }
}
