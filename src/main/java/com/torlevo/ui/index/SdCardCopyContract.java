package com.torlevo.ui.index;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.media.PermissionChecker;
import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.base.MvpBase;
import com.torlevo.pref.Copy2SdCardPref;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Until the storage permission is granted the vault lives in the app's own files (the fallback
 * store). Once it is granted the primary store on the SD card is opened and the fallback's files
 * are moved into it.
 */
public class SdCardCopyContract {

    public interface SdCardCopyView extends MvpBase.BaseView {
        void showCopyStatus(boolean copying);
    }

    public static class SdCardCopyPresenter extends MvpBase.BasePresenter<SdCardCopyView> {

        private static final String WRITE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

        /**
         * Copies when the permission is granted now and either it was not granted at the last
         * record or no copy has finished yet.
         */
        public void checkAndCopyToSdCard() {
            if (context == null || !PermissionChecker.checkPermission(context, WRITE_PERMISSION)) {
                return;
            }
            Copy2SdCardPref pref = PrefManager.getInstance().getCopy2SdCardPref();
            if (!pref.getLastSDCardPremissionState() || !pref.getCopy2SDCardState()) {
                copyToSdCard();
            }
        }

        public void recordSdCardPermission() {
            if (context == null) {
                return;
            }
            PrefManager.getInstance().getCopy2SdCardPref()
                    .setLastSDCardPremissionState(PermissionChecker.checkPermission(context, WRITE_PERMISSION));
        }

        /**
         * Runs on the io scheduler and reports true once the primary store holds the fallback's
         * files, false on any failure.
         */
        public void copyToSdCard() {
            addDisposable(Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, Boolean>() {
                @Override
                public Boolean apply(Integer ignore) {
                    TorleVoApp.getInstance().initKernelStorage();
                    VaultKernel fallback = KernelManager.getInstance().getFallbackStore();
                    VaultKernel primary = KernelManager.getInstance().getPrimaryStore();
                    if (primary == null) {
                        return false;
                    }
                    if (fallback != null && fallback != primary) {
                        primary.setHidden(fallback.getCacheDir(), true);
                    }
                    PrefManager.getInstance().getCopy2SdCardPref().setCopy2SDCardState(true);
                    PrefManager.getInstance().getCopy2SdCardPref().setLastSDCardPremissionState(true);
                    return true;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean copied) {
                    if (view != null) {
                        view.showCopyStatus(copied);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.showCopyStatus(false);
                    }
                }
            }));
        }
    }
}
