/*
 * Runs the start-up work for a chosen user type and tells the view when it is done. The
 * presenter's loadContent starts the monitor service with the presenter's context and sets the
 * kernel owner to the user type. Both steps run on an IO thread. The result is then delivered on
 * the main thread, where the attached view gets onLoadComplete. The view interface declares that
 * one callback.
 */
package com.torlevo.ui.loadingpage;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase;
import com.torlevo.service.MonitorPVService;
import com.evnemex.kernel.d.info.MetaDataItem.UserType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadingPageContract {
    public static class LoadingPagePresenter extends MvpBase.BasePresenter<LoadingPageView> {
        static Logger logger = LoggerFactory.getLogger("LoadingPagePresenterImpl");

        public void loadContent(final UserType usertype) {

            // The view is read when the result arrives, not when loadContent is called, so if no
            // view is attached at that point the callback does nothing.
            final Runnable click = new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.onLoadComplete();
                    }
                }
            };
            logger.info("loadContent");
            // The raw Function's apply casts and hands off to prepare, which returns the same user
            // type, so the value only carries timing. subscribeOn(io) moves prepare off the main
            // thread, and observeOn(mainThread) brings the result back to the main thread for the
            // view.
            Observable.just(usertype).map(new Function() {
                public UserType prepare(UserType usertype) {
                    logger.info("start prepare");
                    // context is the presenter's base-class field, so attach must have run before
                    // this background step reads it.
                    MonitorPVService.startMonitor(context);
                    TorleVoApp.getKernel().setOwner(usertype);

                    logger.info("prepare success.");
                    return usertype;
                }

                @Override
                public Object apply(Object o) {
                    return prepare((UserType) o);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

                public void onSuccess(UserType usertype) {
                    click.run();
                }

                @Override
                public void accept(Object o) {
                    onSuccess((UserType) o);
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    onError((Throwable) o);
                }

                // A failure is only printed; onLoadComplete is never called, so the view gets no
                // signal on this path.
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
