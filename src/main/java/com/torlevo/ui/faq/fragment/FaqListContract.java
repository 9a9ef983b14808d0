/*
 * A contract that pairs an FAQ list view with a presenter. loadFaqs sets the view to refreshing,
 * fetches the links from the config service on an IO thread, and delivers the result or the error
 * on the main thread. Both outcomes end the loading state first.
 */
package com.torlevo.ui.faq.fragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.torlevo.model2.WebLink;
import com.torlevo.network.HttpClientManager;

import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FaqListContract {

	public interface FaqListView extends MvpBase.BaseView {
		void showFaqs(List<WebLink> links);

		void onError();
	}

	public static class FaqListPresenter extends MvpBase.BasePresenter<FaqListView> {

		public void loadFaqs() {
			// The view is checked for null here and in each callback, because it can be detached
			// while the request is still running.
			if (view != null) {
				view.setRefreshing(true);
			}

			// Fetch on a background scheduler, deliver on the main thread
			Observable.just(1)
					.subscribeOn(Schedulers.io())
					.map(new Function<Integer, List<WebLink>>() {
						@Override
						public List<WebLink> apply(Integer integer) throws Exception {
							// Any exception thrown here goes to the error consumer below instead
							// of crashing.
							return HttpClientManager.getInstance().getConfigService().getFaqLinks();
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<List<WebLink>>() {
						@Override
						public void accept(List<WebLink> webLinks) throws Exception {
							onFaqsLoaded(webLinks);
						}

						private void onFaqsLoaded(List<WebLink> links) {
							if (view != null) {
								view.endLoading();
								view.showFaqs(links);
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							onFaqsError(throwable);
						}

						private void onFaqsError(Throwable throwable) {
							if (view != null) {
								view.endLoading();
								view.onError();
							}
						}
					});
		}
	}
}
