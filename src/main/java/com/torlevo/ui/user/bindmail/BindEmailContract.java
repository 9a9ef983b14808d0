/*
 * Holds the view and presenter for binding a security email in two steps: sendCode asks the server
 * to mail a code, then bindEmail submits the address and code. Each call puts the view into
 * refreshing, runs the blocking service call on the io scheduler and reports back on the main
 * thread, where endLoading comes before the result callback. Every callback checks view for null
 * before touching it.
 */
package com.torlevo.ui.user.bindmail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.torlevo.appstate.PrefManager;
import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;

public class BindEmailContract {

	public interface BindEmailView extends MvpBase.BaseView {

		void setInputEnabled(boolean enabled);

		void onBindSuccess();

		void onBindFailure(int errorCode);
	}

	public static class BindEmailPresenter extends MvpBase.BasePresenter<BindEmailView> {

		public void sendCode(final String email) {
			if (view != null) {
				view.setRefreshing(true);
			}

			// just(1) is only a trigger that moves the service call off the main thread; the
			// integer itself is ignored.
			Observable.just(Integer.valueOf(1)).subscribeOn(
					Schedulers.io()).map(
					new Function<Integer, Boolean>() {
						@Override
						public Boolean apply(Integer integer) {
							return HttpClientManager.getInstance()
									.getConfigService()
									.sendEmailCode(email, "bindemail");
						}
					}).observeOn(AndroidSchedulers.mainThread()).subscribe(
					new Consumer<Boolean>() {
						@Override
						public void accept(Boolean sent) {
							if (view != null) {
								view.endLoading();
								// The server's answer decides whether the view allows code entry,
								// and any error turns it off.
								view.setInputEnabled(sent.booleanValue());
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable error) {
							if (view != null) {
								view.endLoading();
								view.setInputEnabled(false);
							}
						}
					});
		}

		public void bindEmail(final String email, final String code) {
			if (view != null) {
				view.setRefreshing(true);
			}

			Observable.just(Integer.valueOf(1)).subscribeOn(
					Schedulers.io()).map(
					new Function<Integer, User>() {
						@Override
						public User apply(Integer integer) {
							User user = AppPreferences.getUser(context);
							User boundUser = HttpClientManager.getInstance()
									.getConfigService()
									.bindSecurityEmail(user.userId,
											user.authId, email, code);
							// The stored user and the kernel preference are updated only when the
							// server returns a user. RxJava 2 rejects a null from map, so a null
							// result reaches the error consumer as a NullPointerException and the
							// screen reports failure. Any exception thrown in this mapper ends
							// there too.
							if (boundUser != null) {
								user.secureEmail = boundUser.getDisplayEmail();
								AppPreferences.saveUser(
										context, user);
								PrefManager.getInstance()
										.getSystemKernelPref()
										.setSecurityEmail(boundUser.getDisplayEmail());
							}
							return boundUser;
						}
					}).observeOn(AndroidSchedulers.mainThread()).subscribe(
					new Consumer<User>() {
						@Override
						public void accept(User user) {
							if (view != null) {
								view.endLoading();
								view.onBindSuccess();
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable error) {
							error.printStackTrace();
							if (view != null) {
								view.endLoading();
								// The same code -1 is passed for every error, whatever the cause.
								view.onBindFailure(-1);
							}
						}
					});
		}
	}
}
