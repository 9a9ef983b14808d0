/*
 * Binds a settings layout whose root is itself one of the typed fields. mapBindings fills a
 * 17-slot array, and the private constructor passes slot 0 as scrollView together with slots 1 to
 * 16 into SettingsBindingBase. Unlike the other bindings here it keeps no separate root field, so
 * tag clearing goes through the inherited scrollView. mDirtyFlags tracks pending work between
 * invalidateAll and executeBindings.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class SettingsBinding extends SettingsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Sixteen ids map to slots 1 to 16. Slot 0 is left for the root ScrollView, which the
        // constructor reads without an id entry.
        sViewsWithIds.put(R.id.loginWidget, 1);
        sViewsWithIds.put(R.id.userWidget, 2);
        sViewsWithIds.put(R.id.frAdContainer, 3);
        sViewsWithIds.put(R.id.vipWidget, 4);
        sViewsWithIds.put(R.id.llCloudSync, 5);
        sViewsWithIds.put(R.id.stvCloudSync, 6);
        sViewsWithIds.put(R.id.llSettingContent, 7);
        sViewsWithIds.put(R.id.stvIconDisguise, 8);
        sViewsWithIds.put(R.id.stvTheme, 9);
        sViewsWithIds.put(R.id.stvFakePassword, 10);
        sViewsWithIds.put(R.id.stvBreakAlert, 11);
        sViewsWithIds.put(R.id.llSettingTop, 12);
        sViewsWithIds.put(R.id.stvSettings, 13);
        sViewsWithIds.put(R.id.llFakeSetting, 14);
        sViewsWithIds.put(R.id.stvChangeFakePassword, 15);
        sViewsWithIds.put(R.id.stvAboutUs, 16);
    }
    private long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so slot 3 (frAdContainer) goes first as
        // adContainer and slot 0 goes seventh as scrollView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.torlevo.ui.index.widget.LoginWidget) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (com.torlevo.widget.SettingItemView) bindings[16]
            , (com.torlevo.widget.SettingItemView) bindings[11]
            , (com.torlevo.widget.SettingItemView) bindings[15]
            , (com.torlevo.widget.SettingItemView) bindings[6]
            , (com.torlevo.widget.SettingItemView) bindings[10]
            , (com.torlevo.widget.SettingItemView) bindings[8]
            , (com.torlevo.widget.SettingItemView) bindings[13]
            , (com.torlevo.widget.SettingItemView) bindings[9]
            , (com.torlevo.ui.index.widget.UserWidget) bindings[2]
            , (com.torlevo.ui.me.widget.VipWidget) bindings[4]
            );
        // Reads the inherited field, which super has just set from slot 0, so this clears the same
        // view that the other bindings call mboundView0.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the one bit this binding uses is set; requestRebind then schedules the
                // pass.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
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
