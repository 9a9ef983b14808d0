package com.torlevo.ui.loadingpage;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase;
import com.torlevo.service.MonitorPVService;
import com.evnemex.kernel.d.info.MetaDataItem.UserType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadingPageContract {
    /**
     * Prepares the kernel for a user off the view, then tells the view when loading is complete.
     */
    public static class LoadingPagePresenter extends MvpBase.BasePresenter<LoadingPageView> {
        static Logger logger = LoggerFactory.getLogger("LoadingPagePresenterImpl");

        public void loadContent(final UserType usertype) {

            final Runnable click = new Runnable() {
                @Override
                public void run() {
                    // The view is read when the callback runs. If detach happened after onDestroy,
                    // completion is dropped.
                    if (view != null) {
                        view.onLoadComplete();
                    }
                }
            };
            logger.info("loadContent");
            c_2.ad(usertype).a(new e() {
                public UserType prepare(UserType usertype) {
                    logger.info("start prepare");
                    // The monitor service is started before the user is prepared.
                    MonitorPVService.startMonitor(context);
                    TorleVoApp.getKernel().prepareUser(usertype);

                    logger.info("prepare success.");
                    return usertype;
                }

                @Override
                public Object apply(Object o) {
                    return prepare((UserType) o);
                }
            }).a(new d_2() {

                public void onSuccess(UserType usertype) {
                    click.run();
                }

                @Override
                public void accept(Object o) {
                    onSuccess((UserType) o);
                }
            }, new d_2() {
                @Override
                public void accept(Object o) {
                    onError((Throwable) o);
                }

                // Errors are only printed. onLoadComplete is never called, so the screen stays on
                // loading.
                public void onError(Throwable e) {
                    if (e != null) {
                        e.printStackTrace();
                    }
                }

            });
        }

    }

    public interface LoadingPageView extends MvpBase.BaseView {
        void onLoadComplete();
    }
}
