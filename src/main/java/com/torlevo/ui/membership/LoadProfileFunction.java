package com.torlevo.ui.membership;

import b.a.c_2;
import b.a.e_2;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.model2.User;
import com.torlevo.util.AppPreferences;
import com.evnemex.kernel.da.manager.DataManager.DirectoryStats;

public class LoadProfileFunction {

    public interface LoadProfileView extends BaseView{

        void showProfile(User user, DirectoryStats directoryStats);
    }

    public static class LoadProfilePresenter extends BasePresenter<LoadProfileView> {

        /**
         * Loads directory stats and shows them with the saved user. Any failure is ignored, and
         * the view then gets no callback.
         */
        public void loadProfile() {
            c_2.a(new e_2<DirectoryStats>() {
                @Override
                public void a(b.a.d_2<DirectoryStats> emitter) {
                    try {
                        // Exceptions here are caught and routed to the empty error handler.
                        DirectoryStats directoryStats = TorleVoApp.getKernel().getDirectoryStats();
                        emitter.ac(directoryStats);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }
            })
                    .b(b.a.g.a_2.UD())
                    .a(b.a.a.b.a_2.Ug())
                    .a(new b.a.d.d_2<DirectoryStats>() {
                        @Override
                        public void accept(DirectoryStats directoryStats) {
                            // Read after the stats arrive, so it reflects the latest saved user.
                            // It is null when nobody is logged in and is passed on as is.
                            User user = AppPreferences.getUser(context);
                            if (view != null) {
                                view.showProfile(user, directoryStats);
                            }
                        }
                    }, new b.a.d.d_2<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                        }
                    });
        }

    }
}
