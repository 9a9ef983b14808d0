/*
 * A contract that pairs a feedback view with a presenter. The presenter sends the text and the
 * reply email on an IO thread and reports whether the send succeeded on the main thread.
 */
package com.torlevo.ui.faq.fragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.torlevo.network.MailApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackContract {

	public interface FeedbackView extends MvpBase.BaseView {
		void showResult(boolean success);
	}

	public static class FeedbackPresenter extends MvpBase.BasePresenter<FeedbackView> {

		public void sendFeedback(final String content, final String email) {
			if (view != null) {
				view.setRefreshing(true);
			}

			// Send on a background scheduler, deliver on the main thread
			Observable.just(1)
					.subscribeOn(Schedulers.io())
					.map(new Function<Integer, Boolean>() {
						@Override
						public Boolean apply(Integer integer) throws Exception {
							// Note the order: email comes first and content second, which is the
							// reverse of this method's own parameters.
							return MailApi.sendFeedback(email, content);
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) throws Exception {
							onSendResult(aBoolean);
						}

						// The view is checked again because it may have been detached while the
						// mail was being sent.
						private void onSendResult(Boolean aBoolean) {
							if (view != null) {
								view.endLoading();
								view.showResult(aBoolean);
							}
						}
					});
		}


	}
}
