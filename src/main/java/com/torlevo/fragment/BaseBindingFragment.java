/*
 * Inflates the layout named by getLayoutId() through DataBindingUtil and keeps the result in
 * binding for subclasses. It also provides toasts, a LoadingView created on demand for the loading
 * calls, and Rx disposables that are cleared in onDestroy. The toast and loading calls do nothing
 * once the fragment has no context or activity.
 */
package com.torlevo.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torlevo.widget.LoadingView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A fragment whose view is the layout of getLayoutId(), inflated through DataBindingUtil into
 * binding. It also carries the MvpBase.BaseView answers (toasts, error codes, loading dialog) and
 * the disposables cleared in onDestroy.
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BaseFragment {
    protected T binding;

    /**
     * Created lazily by the first addDisposable call.
     */
    private CompositeDisposable disposables;

    private LoadingView loadingView;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            // clear() disposes every subscription and leaves the container usable.
            disposables.clear();
        }
        // Dismisses a dialog that is still showing, so it does not outlive the fragment.
        hideLoadingDialog();
        super.onDestroy();
    }

    public void addDisposable(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    public void showToast(int resId) {
        // A detached fragment has no context, so the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongToast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The code is a string resource id, as in BaseActivity.
     */
    public void showErrorCode(int errorCode) {
        showToast(errorCode);
    }

    public void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        if (loadingView == null) {
            // One LoadingView is created per fragment and reused by every later show and hide.
            loadingView = new LoadingView(getActivity());
        }
        loadingView.show();
    }

    public void hideLoadingDialog() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    /**
     * As in BaseActivity: ends the loading state.
     */
    public void endLoading() {
        hideLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    public void showLoading(boolean show) {
        if (show) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        if (getActivity() == null) {
            return;
        }
        if (loadingView == null) {
            // The flag reaches the LoadingView constructor only when the view is first created.
            // Later calls show the existing view, whatever the flag.
            loadingView = new LoadingView(getActivity(), isRefreshing);
        }
        loadingView.show();
    }
}
