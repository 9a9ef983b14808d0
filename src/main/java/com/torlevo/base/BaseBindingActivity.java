/*
 * Activity base that keeps a data-binding object for whatever layout is set, so subclasses reach
 * their views through binding once setContentView has been called.
 */
package com.torlevo.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

/**
 * This extends com.torlevo.activity.BaseActivity, not the BaseActivity in this package.
 */
public class BaseBindingActivity<T extends ViewDataBinding> extends com.torlevo.activity.BaseActivity {
    protected T binding;

    @Override
    public void setContentView(int layoutResId) {
        // Inflating through DataBindingUtil and then passing its root to super makes binding and
        // the displayed view tree the same objects.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), layoutResId, null, false);
        super.setContentView(binding.getRoot());
    }

    @Override
    public void setContentView(View view) {
        binding = DataBindingUtil.bind(view);
        super.setContentView(view);
    }
}
