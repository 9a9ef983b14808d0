/*
 * Loads the data for a profile screen and gives it to the view on the main thread in one
 * showProfile call per successful load. Storage statistics come from the app kernel and are read
 * on an I/O thread; the saved user comes from preferences.
 */
package com.torlevo.ui.membership;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.model2.User;
import com.torlevo.util.AppPreferences;
import com.evnemex.kernel.da.manager.DataManager.DirectoryStats;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;

public class LoadProfileFunction {

    public interface LoadProfileView extends BaseView{

        void showProfile(User user, DirectoryStats directoryStats);
    }

    public static class LoadProfilePresenter extends BasePresenter<LoadProfileView> {

        public void loadProfile() {
            Observable.create(new ObservableOnSubscribe<DirectoryStats>() {
                @Override
                public void subscribe(ObservableEmitter<DirectoryStats> emitter) {
                    try {
                        // Runs on the io scheduler because of subscribeOn below, and any exception
                        // here goes to onError instead of escaping the worker thread.
                        DirectoryStats directoryStats = TorleVoApp.getKernel().getStorageOption();
                        emitter.onNext(directoryStats);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DirectoryStats>() {
                        @Override
                        public void accept(DirectoryStats directoryStats) {
                            // The user is read here, on the main thread after observeOn, and not
                            // in the background block; it may be null when no user is saved, and
                            // it is passed on unchanged.
                            User user = AppPreferences.getUser(context);
                            if (view != null) {
                                view.showProfile(user, directoryStats);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                        }
                    });
        }

    }
}
