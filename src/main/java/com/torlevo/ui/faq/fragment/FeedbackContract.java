package com.torlevo.ui.faq.fragment;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.base.MvpBase;
import com.torlevo.network.MailApi;

public class FeedbackContract {

	public interface FeedbackView extends MvpBase.BaseView {
		void showResult(boolean success);
	}

	public static class FeedbackPresenter extends MvpBase.BasePresenter<FeedbackView> {

		/**
		 * A send finishing after detach is dropped by the view null check.
		 */
		public void sendFeedback(final String content, final String email) {
			if (view != null) {
				view.setRefreshing(true);
			}

			// Send on a background scheduler, deliver on the main thread
			c_2.ad(1)
					.b(b.a.g.a_2.UD())
					.a(new e<Integer, Boolean>() {
						@Override
						public Boolean apply(Integer integer) throws Exception {
							return MailApi.sendFeedback(email, content);
						}
					})
					.a(b.a.a.b.a_2.Ug())
					.a(new d_2<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) throws Exception {
							onSendResult(aBoolean);
						}

						private void onSendResult(Boolean aBoolean) {
							if (view != null) {
								view.showLoading();
								view.showResult(aBoolean);
							}
						}
					});
		}


	}
}
