/*
 * Wraps each page layout inside the shared activity_base frame, which holds a toolbar with back
 * button and an ad container. onCreate runs BaseActivity's setup, inflates the frame and page
 * through setContentView(getLayoutId()), then applies title, back action, toolbar colour and
 * action bar, and calls initViews last so subclasses find both bindings ready. It keeps its own
 * disposable set, filled by its addDisposable and cleared in its onDestroy before the base
 * teardown.
 */
package com.torlevo.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.lanbetec.secret.binding.FrameIncludeBinding;
import com.torlevo.keepsafe.R;

public abstract class BaseTitledActivity<BD extends ViewDataBinding> extends BaseBindingActivity<BD> implements View.OnClickListener {
    private FrameIncludeBinding toolbarBinding;
    /**
     * Holds the inner page binding; the inherited binding field is instead bound to the frame root
     * when the frame goes to super.setContentView.
     */
    protected BD binding;
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the toolbar code below, since toolbarBinding is only assigned in
        // setContentView.
        setContentView(getLayoutId());

        if (!TextUtils.isEmpty(getTitleText())) {
            toolbarBinding.includedToolbar.titleText.setText(getTitleText());
        }

        toolbarBinding.includedToolbar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarBinding.includedToolbar.toolbar.setBackgroundColor(getResources().getColor(getToolbarColorRes()));

        setSupportActionBar(toolbarBinding.includedToolbar.toolbar);


        // Runs again now that the frame is set; isFullScreenStatusBar returns true here, so dark
        // icons are requested.
        if(shouldSetupStatusBar()){
            setupStatusBar();
        }
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        toolbarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The page root fills the frame's containerLayout.
        toolbarBinding.containerLayout.addView(binding.getRoot(), params);
        super.setContentView(toolbarBinding.getRoot());
    }

    protected abstract int getLayoutId();
    protected abstract void initViews();


    public int getToolbarColorRes() {
        return android.R.color.white;
    }


    /**
     * Needs setContentView to have run; toolbarBinding is null before that.
     */
    public ImageView getBackIcon(){
        return toolbarBinding.includedToolbar.backIcon;
    }

    /**
     * Does nothing before setContentView has built the frame.
     */
    public void addRootView(View view) {
        if (toolbarBinding != null) {
            toolbarBinding.adContainer.addView(view);
        }
    }

    public abstract String getTitleText();

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the super result is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public FrameIncludeBinding getToolbarBinding() {
        return toolbarBinding;
    }


    @Override
    public void addDisposable(Disposable d) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(d);
    }

    @Override
    public boolean isFullScreenStatusBar(){
        return true;
    }

    @Override
    protected void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }


}
