package com.torlevo.ui.localsecretdirectorylist;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase;
import com.evnemex.kernel.backup.VaultFinder;
import com.evnemex.kernel.model.MetaDataBundle;
import com.evnemex.kernel.media.FileUtils;
import com.quavetia.commonlibrary.event.action.ActionTracker;

import java.util.List;

public class LocalSecretDirectoryContract {
    /**
     * Searches for directories and imports them away from the caller. Results reach the view only
     * while it is attached.
     */
    public static final class LocalSecretDirectoryPresenter extends MvpBase.BasePresenter<LocalSecretDirectoryContract.LocalSecretDirectoryView> {
        public void loadDirectories() {
            if (this.view != null) {
                this.view.setRefreshing(true);
            }
            // The emitted 1 is only a trigger, and queryDirectories ignores it.
            c_2.ad(1).b(b.a.g.a_2.UD()).a(new e() {
                public List<MetaDataBundle> queryDirectories(Integer id) {
                    return VaultFinder.getInstance().findDirectories();
                }

                @Override
                public Object apply(Object o) {
                    return queryDirectories((Integer) o);
                }
            }).a(b.a.a.b.a_2.Ug()).a(new d_2() {
                public void deliverDirectories(List<MetaDataBundle> directories) {
                    // Checked at delivery because the activity may have been destroyed meanwhile.
                    // In that case the result is dropped.
                    if (LocalSecretDirectoryPresenter.this.view != null) {
                        LocalSecretDirectoryPresenter.this.view.showLoading();
                        LocalSecretDirectoryPresenter.this.view.onDirectoriesLoaded(true, directories, 0);
                    }
                }

                @Override
                public void accept(Object o) {
                    deliverDirectories((List) o);
                }
            }, new d_2() {
                public void onError(Throwable error) {
                    if (LocalSecretDirectoryPresenter.this.view != null) {
                        LocalSecretDirectoryPresenter.this.view.showLoading();
                        // Failure sends ok=false, a null list and quota -1. Success always sends
                        // quota 0.
                        LocalSecretDirectoryPresenter.this.view.onDirectoriesLoaded(false, null, -1);
                    }
                }

                @Override
                public void accept(Object o) {
                    onError((Throwable) o);
                }
            });
        }

        public void deleteDirectory(final MetaDataBundle secretDirectory) {
            if (this.view != null) {
                this.view.setRefreshing(true);
            }
            // As with loading, the 1 only starts the chain.
            c_2.ad(1).b(b.a.g.a_2.UD()).a(new e() {
                public Integer doDelete(Integer id) {
                    // The import and reload run before the delete. If either throws, deleteFile is
                    // never reached and the directory stays on disk.
                    TorleVoApp.getKernel().importDirectory(secretDirectory.directory, false);
                    TorleVoApp.getKernel().reloadFiles();
                    FileUtils.deleteFile(secretDirectory.directory);
                    // The return value only marks completion. onDeleted ignores it and always
                    // reports true.
                    return 1;
                }

                @Override
                public Object apply(Object o) {
                    return doDelete((Integer) o);
                }
            }).a(b.a.a.b.a_2.Ug()).a(new d_2() {
                public void onDeleted(Integer ok) {
                    if (LocalSecretDirectoryPresenter.this.view != null) {
                        LocalSecretDirectoryPresenter.this.view.showLoading();
                        // Tracking happens only while a view is attached.
                        ActionTracker.getInstance().track(1, "");
                        LocalSecretDirectoryPresenter.this.view.onDeleteResult(true);
                    }
                }

                @Override
                public void accept(Object o) {
                    onDeleted((Integer) o);
                }
            }, new d_2() {
                public void onError(Throwable error) {
                    if (LocalSecretDirectoryPresenter.this.view != null) {
                        LocalSecretDirectoryPresenter.this.view.showLoading();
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
        void onDeleteResult(boolean z);

        void onDirectoriesLoaded(boolean z, List<MetaDataBundle> list, int i);
    }
}
