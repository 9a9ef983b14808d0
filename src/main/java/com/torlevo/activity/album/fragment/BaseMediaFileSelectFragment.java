/*
 * Base for the picker's list fragments. Once the view exists it subscribes to bus event 5 and
 * calls the subclass's onDataChanged on each event. notifySelectionChanged posts that same event,
 * so a selection made in one fragment refreshes every subscribed fragment. setEmptyState swaps the
 * list for the empty view, and subclasses supply both views and the refresh.
 */
package com.torlevo.activity.album.fragment;

import android.Manifest;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.widget.WidgetMediaEmptyView;
import com.evnemex.kernel.media.PermissionChecker;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

/**
 *
 * 包含RecyclerView的Fragment基类, 实现Empty, 缺省数据刷新
 */
public abstract class BaseMediaFileSelectFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> {


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerRefreshListener();
    }

    private void registerRefreshListener(){
        // The subscription is passed to addDisposable rather than kept in a field.
        addDisposable(ActionTracker.getInstance().toObservable(5, String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        onDataChanged();
                    }
                }));
    }

    protected void setEmptyState(boolean isEmpty){
        getRecyclerView().setVisibility(isEmpty?View.GONE:View.VISIBLE);
        getEmptyView().setVisibility(isEmpty?View.VISIBLE:View.GONE);
        // This check runs whether or not the list is empty. Without storage write permission the
        // empty view's empty-state content is hidden instead of shown.
        if(!PermissionChecker.checkPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            getEmptyView().hideEmptyState();
            return ;
        }
        getEmptyView().showEmptyState();
    }

    protected abstract void onDataChanged();
    protected abstract View getRecyclerView();
    protected abstract WidgetMediaEmptyView getEmptyView();
    /**
     * Posts event 5, which comes back to onDataChanged here and in every other subscribed
     * fragment.
     */
    protected void notifySelectionChanged(){
        ActionTracker.getInstance().post(5,"");
    }
}
