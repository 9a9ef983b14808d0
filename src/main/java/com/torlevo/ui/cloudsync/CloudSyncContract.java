/*
 * Pairs the cloud sync view interface with a presenter that relays event-bus notifications and
 * runs server calls to delete cloud data and check download permission. attach must run first: it
 * stores the view and context and subscribes to bus events keyed 9 and 10, turning them into
 * onUploadStateChanged and onDownloadStateChanged. Network work runs on the io scheduler and
 * results come back on the main thread, where each reply checks view for null before using it.
 */
package com.torlevo.ui.cloudsync;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.appstate.PrefManager;
import com.torlevo.base.MvpBase;
import com.torlevo.cloudsync.service.DownloadPVService;
import com.torlevo.cloudsync.service.UploadPVService;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.error.UnknownErrorException;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CloudSyncContract {
    public interface CloudSyncView extends MvpBase.BaseView{

        void onUploadStateChanged();

        void onDownloadStateChanged();

        void showDownloadPrompt(boolean canDownload, String msg);

        void onDeleteResult(boolean isSuccess);
    }

    public static class CloudSyncPresenter extends MvpBase.BasePresenter<CloudSyncView> {
        @Override
        public void attach(CloudSyncView v, Context context) {
            super.attach(v, context);
            // The event's integer value is ignored, and its arrival alone triggers the view
            // callback. Both subscriptions are registered through addDisposable.
            addDisposable(ActionTracker.getInstance().toObservable(9, Integer.class).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer o) throws Exception {
                    handleEvent(o);
                }

                private void handleEvent(Integer event) {
                    if (view != null) {
                        view.onUploadStateChanged();

                    }
                }
            }));
            addDisposable(ActionTracker.getInstance().toObservable(10,Integer.class).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer o) throws Exception {
                    handleEvent(o);
                }

                private void handleEvent(Integer event) {
                    if (view != null) {
                        view.onDownloadStateChanged();
                    }
                }
            }));
        }
        //if there is remain files to be upload, then go ahead.
        public void startUploadIfNeeded() {
            // A count of zero or below does nothing. No sync-enabled, VIP or network check is made
            // here.
            int remainCount = PrefManager.getInstance().getCloudSyncPref().getNeedUploadFileCount();
            if (remainCount > 0){
                UploadPVService.startUploadService(context);
            }
        }

        public void refreshUserAndClean() {
            if (view != null) {
                // The refreshing indicator set here is ended by hideLoading in both the success
                // and error consumers.
                view.setRefreshing(true);
            }

            // Reads the stored user on the io thread, asks the server to delete its cloud data and
            // saves the returned user. A null reply keeps the stored user instead. Any exception
            // in the chain, including one from a missing stored user, reaches the error consumer
            // and reports onDeleteResult(false).
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer, User>() {
                        @Override
                        public User apply(final Integer integer) throws Exception {
                            User user = AppPreferences.getUser(context);
                            User userInfo = HttpClientManager.getInstance().getConfigService().deleteCloudData(user.userId, user.authId);
                            if (userInfo != null) {
                                AppPreferences.saveUser(context, userInfo);
                            }
                            return userInfo != null ? userInfo : user;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            if (view != null) {
                                view.hideLoading();
                                view.onDeleteResult(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view != null) {
                                view.hideLoading();
                                view.onDeleteResult(false);
                            }
                        }
                    });

        }

        /**
         * Guards against starting a second download while one is running.
         */
        public void startDownloadService() {
            if (!DownloadPVService.isDownloadRunning()){
                DownloadPVService.startDownloadService(context);
            }
        }

        /**
         * Checks run in order and the first failure is reported as a message: not VIP, download
         * already running, upload running, then no photos or videos in the cloud. Only when all of
         * them pass is the server asked about permission.
         */
        public void checkAndStartDownload() {

            final User userInfo = AppPreferences.getUser(context);
            if (!userInfo.isVipAccount()){
                view.showDownloadPrompt(false,context.getResources().getString(R.string.vip_only));
            } else if (DownloadPVService.isDownloadRunning()) {
                view.showDownloadPrompt(false,context.getResources().getString(R.string.download_service_is_running));
            } else if (UploadPVService.isRunning()) {
                view.showDownloadPrompt(false,context.getResources().getString(R.string.upload_service_is_running));
            } else if (userInfo.photoCount + userInfo.videoCount <= 0) { // no cloud data
                view.showDownloadPrompt(false,context.getResources().getString(R.string.no_cloud_date));
            } else {
                view.setRefreshing(true);

                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<Integer, Integer>() {
                            @Override
                            public Integer apply(Integer integer) throws Exception {
                                // Only whether this call throws matters, because its result is
                                // discarded and success leads to showDownloadPrompt(true, null).
                                HttpClientManager.getInstance().getConfigService().checkDownloadPermission(userInfo.userId, userInfo.authId);
                                return 1;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (view != null) {
                                    view.hideLoading();
                                    view.showDownloadPrompt(true,null);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An UnknownErrorException is shown as a refused download
                                // permission, and every other error is shown as a network error.
                                if (throwable instanceof UnknownErrorException) {
                                    if (view != null) {
                                        view.hideLoading();
                                        view.showDownloadPrompt(false,context.getResources().getString(R.string.you_are_not_permitted_downloading));
                                    }
                                } else {
                                    if (view != null) {
                                        view.hideLoading();
                                        //show can't down load
                                        view.showDownloadPrompt(false, context.getResources().getString(R.string.network_error));
                                    }
                                }
                            }
                        });
            }
        }
    }
}
