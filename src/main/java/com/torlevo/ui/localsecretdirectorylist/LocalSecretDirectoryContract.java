/*
 * Loads and removes other vault directories for a list screen. Both presenter methods follow the
 * same pattern. Each first marks the view as refreshing and does its work on an IO thread. Each
 * then switches to the main thread, ends loading on the view and reports the outcome through one
 * of the two view callbacks. Observable.just(1) only starts each chain; its value is never used.
 */
package com.torlevo.ui.localsecretdirectorylist;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase;
import com.evnemex.kernel.backup.VaultFinder;
import com.evnemex.kernel.model.MetaDataBundle;
import com.evnemex.kernel.media.FileUtils;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LocalSecretDirectoryContract {
    public static final class LocalSecretDirectoryPresenter extends MvpBase.BasePresenter<LocalSecretDirectoryContract.LocalSecretDirectoryView> {
        /**
         * Success reports (true, list, 0) and failure reports (false, null, -1). The quota
         * argument is only ever 0 or -1 from here.
         */
        public void loadDirectories() {
            if (this.view != null) {
                this.view.setRefreshing(true);
            }
            // subscribeOn(io) puts the VaultFinder lookup on a background thread; the trigger
            // value 1 is ignored by queryDirectories.
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function() {
                public List<MetaDataBundle> queryDirectories(Integer id) {
                    return VaultFinder.getInstance().getOtherVaults();
                }

                @Override
                public Object apply(Object o) {
                    return queryDirectories((Integer) o);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public void deliverDirectories(List<MetaDataBundle> directories) {
                    // The view is checked again on the main thread because it may have been
                    // detached while the lookup ran; with no view the result is dropped.
                    if (LocalSecretDirectoryPresenter.this.view != null) {
                        LocalSecretDirectoryPresenter.this.view.endLoading();
                        LocalSecretDirectoryPresenter.this.view.onDirectoriesLoaded(true, directories, 0);
                    }
                }

                @Override
                public void accept(Object o) {
                    // Raw cast: the map step always emits the list that getOtherVaults returned.
                    deliverDirectories((List) o);
                }
            }, new Consumer() {
                public void onError(Throwable error) {
                    if (LocalSecretDirectoryPresenter.this.view != null) {
                        LocalSecretDirectoryPresenter.this.view.endLoading();
                        LocalSecretDirectoryPresenter.this.view.onDirectoriesLoaded(false, null, -1);
                    }
                }

                @Override
                public void accept(Object o) {
                    onError((Throwable) o);
                }
            });
        }

        /**
         * The bundle is captured as final so the background step can use it after this method
         * returns.
         */
        public void deleteDirectory(final MetaDataBundle secretDirectory) {
            if (this.view != null) {
                this.view.setRefreshing(true);
            }
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function() {
                public Integer doDelete(Integer id) {
                    // The kernel's hidden flag is cleared and refreshed before the files go. If
                    // setHidden or refresh throws, FileUtils.delete is skipped and the error
                    // consumer reports false.
                    TorleVoApp.getKernel().setHidden(secretDirectory.directory, false);
                    TorleVoApp.getKernel().refresh();
                    FileUtils.delete(secretDirectory.directory);
                    // The 1 only marks completion; onDeleted ignores it.
                    return 1;
                }

                @Override
                public Object apply(Object o) {
                    return doDelete((Integer) o);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public void onDeleted(Integer ok) {
                    if (LocalSecretDirectoryPresenter.this.view != null) {
                        LocalSecretDirectoryPresenter.this.view.endLoading();
                        // The tracker event is sent only on success and only while a view is still
                        // attached.
                        ActionTracker.getInstance().track(1, "");
                        LocalSecretDirectoryPresenter.this.view.onDeleteResult(true);
                    }
                }

                @Override
                public void accept(Object o) {
                    onDeleted((Integer) o);
                }
            }, new Consumer() {
                public void onError(Throwable error) {
                    if (LocalSecretDirectoryPresenter.this.view != null) {
                        LocalSecretDirectoryPresenter.this.view.endLoading();
                        LocalSecretDirectoryPresenter.this.view.onDeleteResult(false);
                    }
                }

                @Override
                public void accept(Object o) {
                    onError((Throwable) o);
                }
            });
        }
    }

    public interface LocalSecretDirectoryView extends MvpBase.BaseView {
        void onDeleteResult(boolean ok);

        /**
         * userQuota is whatever the presenter passes: 0 on success and -1 on failure.
         */
        void onDirectoriesLoaded(boolean ok, List<MetaDataBundle> directories, int userQuota);
    }
}
