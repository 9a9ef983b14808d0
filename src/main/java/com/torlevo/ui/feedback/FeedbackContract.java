/*
 * Pairs the feedback view interface with its presenter and holds the numeric feedback types. Each
 * presenter method marks the view as refreshing, then runs a network post from HttpClientManager's
 * config service on an io thread. Back on the main thread it ends loading and reports true if the
 * post returned and false if it threw. Every callback first checks that a view is still attached,
 * so a view gone before the request ends receives no result.
 */
package com.torlevo.ui.feedback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.torlevo.base.MvpBase;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.UserActionWriter;

import java.io.File;

public class FeedbackContract {

	/**
	 * Sent as the type of a plain feedback post; TYPE_NONE is used when the category is not a
	 * single choice.
	 */
	public static int TYPE_NONE = 0;
	public static int TYPE_ISSUE = 1;
	public static int TYPE_SUGGESTION = 2;


	public interface FeedbackView extends MvpBase.BaseView {

		void onFeedbackResult(boolean isSuccessed);

		void onFileFeedbackResult(boolean isSuccessed);
	}

	public static class FeedbackPresenter extends MvpBase.BasePresenter<FeedbackView> {

		public void sendFeedback(final boolean isIssue, final boolean isSuggestion, final String message,
								 final String email) {
			// Only one checked box selects a type; none or both leave TYPE_NONE
			int type = TYPE_NONE;
			// For example isIssue true with isSuggestion false gives 1, while both true gives 0.
			if (!isSuggestion && isIssue) {
				type = TYPE_ISSUE;
			}
			if (!isIssue && isSuggestion) {
				type = TYPE_SUGGESTION;
			}
			if (view != null) {
				view.setRefreshing(true);
			}
			final int feedbackType=type;
			// The emitted 1 only carries the work onto the io thread and is never read. Any
			// exception thrown inside map reaches the error consumer instead of the success one.
			Observable.just(1)
					.subscribeOn(Schedulers.io())
					.map(new Function<Integer, Integer>() {
						@Override
						public Integer apply(Integer integer) {
							User user = AppPreferences.getUser(context);
							// With no stored user the ids go out as null, whereas
							// sendReportWithFile sends empty strings in that case.
							String userId = null, authId = null;
							if (user != null) {
								userId = user.userId;
								authId = user.authId;
							}
							HttpClientManager.getInstance().getConfigService()
									.postFeedback(feedbackType, message, email, userId, authId);
							return 1;
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Integer>() {
						@Override
						public void accept(Integer value) {
							if (view != null) {
								view.endLoading();
								view.onFeedbackResult(true);
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable value) {
							if (view != null) {
								view.endLoading();
								view.onFeedbackResult(false);
							}
						}
					});
		}

		public void sendReportWithFile(final String type,  final  String message){
			if (view != null) {
				view.setRefreshing(true);
			}
			// Same pipeline as sendFeedback, but it attaches the log file from UserActionWriter
			// and reports through onFileFeedbackResult.
			Observable.just(1)
					.subscribeOn(Schedulers.io())
					.map(new Function<Integer, Integer>() {
						@Override
						public Integer apply(Integer integer) {
							String userId = "", authId = "";
							User user = AppPreferences.getUser(context);
							if (user != null) {
								userId = user.userId;
								authId = user.authId;
							}
							File file = UserActionWriter.getLogFile(context);
							HttpClientManager.getInstance().getConfigService().postFileFeedback(type, message, file,userId, authId);
							return 1;
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Integer>() {
						@Override
						public void accept(Integer value) {
							// The log is cleared only after a successful upload, so a failed
							// report keeps it for the next one. This runs even when the view is
							// gone.
							UserActionWriter.getInstance().clearLog();
							if (view != null) {
								view.endLoading();
								view.onFileFeedbackResult(true);
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) {
							if (view != null) {
								view.endLoading();
								view.onFileFeedbackResult(false);
							}
						}
					});

		}
	}
}
