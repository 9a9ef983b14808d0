/*
 * Makes both setContentView paths also fill the typed binding: a layout id is inflated through
 * DataBindingUtil without a parent and its root becomes the content, while a ready view is bound
 * in place.
 */
package com.torlevo.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

public class BaseBindingActivity<BD extends ViewDataBinding> extends BaseActivity {

    protected BD binding;

    @Override
    public void setContentView(int layoutResID) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), layoutResID, null, false );
        super.setContentView(binding.getRoot());
    }

    @Override
    public void setContentView(View view) {
        binding = DataBindingUtil.bind(view);
        super.setContentView(view);
    }
}
