/*
 * Minimal MVP scaffolding. BaseView lists the loading and error callbacks a screen offers, and
 * BasePresenter holds that view and a context between attach and detach, collecting Rx
 * subscriptions so that detach can cancel them.
 */
package com.torlevo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class MvpBase {

    public interface BaseView {
        public void endLoading();
        public void setRefreshing(boolean isRefreshing);
        public void showErrorCode(int code);
        public void hideLoading();
        public void showLoading(boolean show);
    }

    public static class BasePresenter<T extends MvpBase.BaseView> {
        protected Context context;
        protected T view;
        protected io.reactivex.disposables.CompositeDisposable compositeDisposable;
        protected Handler mHandler = new Handler(Looper.getMainLooper());

        /**
         * Must be called before the presenter touches view or context; both are null until then
         * and become null again after detach.
         */
        public void attach(T view, Context context) {
            this.view = view;
            this.context = context;
        }

        public void detach() {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            this.view = null;
            this.context = null;
        }

        /**
         * The composite is created lazily on the first add; detach clears it, and a cleared
         * composite still accepts later adds.
         */
        public void addDisposable(io.reactivex.disposables.Disposable disposable) {
            if (compositeDisposable == null) {
                compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
            }
            compositeDisposable.add(disposable);
        }

        /**
         * Posts to the main-looper handler, so the runnable runs later on the UI thread even when
         * this is called from it.
         */
        protected void runOnUIThread(Runnable r) {
            mHandler.post(r);
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }
    }
}
