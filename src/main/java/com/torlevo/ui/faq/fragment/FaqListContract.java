package com.torlevo.ui.faq.fragment;

import b.a.c_2;
import b.a.d.d_2;
import b.a.d.e;

import com.torlevo.base.MvpBase;
import com.torlevo.model2.WebLink;
import com.torlevo.network.HttpClientManager;

import java.util.List;

public class FaqListContract {

	public interface FaqListView extends MvpBase.BaseView {
		void showFaqs(List<WebLink> links);

		void onError();
	}

	public static class FaqListPresenter extends MvpBase.BasePresenter<FaqListView> {

		/**
		 * Results are dropped when no view is attached at the time of delivery.
		 */
		public void loadFaqs() {
			if (view != null) {
				view.setRefreshing(true);
			}

			// Fetch on a background scheduler, deliver on the main thread
			c_2.ad(1)
					.b(b.a.g.a_2.UD())
					.a(new e<Integer, List<WebLink>>() {
						@Override
						public List<WebLink> apply(Integer integer) throws Exception {
							return HttpClientManager.getInstance().getConfigService().getFaqLinks();
						}
					})
					.a(b.a.a.b.a_2.Ug())
					.a(new d_2<List<WebLink>>() {
						@Override
						public void accept(List<WebLink> webLinks) throws Exception {
							onFaqsLoaded(webLinks);
						}

						private void onFaqsLoaded(List<WebLink> links) {
							if (view != null) {
								// Both the success path and the error path call showLoading before
								// handing over the result.
								view.showLoading();
								view.showFaqs(links);
							}
						}
					}, new d_2<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							onFaqsError(throwable);
						}

						private void onFaqsError(Throwable throwable) {
							if (view != null) {
								view.showLoading();
								view.onError();
							}
						}
					});
		}
	}
}
