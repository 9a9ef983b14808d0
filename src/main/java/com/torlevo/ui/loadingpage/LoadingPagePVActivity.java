/*
 * Shows the loading screen for a user name and sends the user on once the presenter finishes.
 * onCreate resolves the user type from the intent and records it in preferences. It then attaches
 * the presenter and starts loadContent. It also starts a separate thread that compares the backup
 * directory's file count with the count saved at the last quit. When the two counts differ, that
 * thread reports an analytics event and uploads the user action log. When the presenter calls
 * onLoadComplete, the activity opens the screen that matches the user type and closes itself.
 */
package com.torlevo.ui.loadingpage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lanbetec.secret.binding.IconTitleBinding;
import com.google.gson.Gson;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.main.FakeMainPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.model2.User;
import com.torlevo.keepsafe.R;
import com.torlevo.network.HttpClientManager;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.UserActionWriter;
import com.torlevo.ui.index.IndexPVActivity;
import com.evnemex.kernel.d.info.MetaDataItem.UserType;
import com.evnemex.kernel.media.FileUtils;
import com.evnemex.kernel.media.PermissionChecker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadingPagePVActivity extends BaseBindingActivity<IconTitleBinding> implements LoadingPageContract.LoadingPageView {
    private UserType userType;
    private LoadingPageContract.LoadingPagePresenter presenter;

    /**
     * The extra key must match the one onCreate reads; the user type is resolved from this name.
     */
    public static void start(Context context, String username) {
        Intent intent = new Intent(context, LoadingPagePVActivity.class);
        intent.putExtra("INTENT_KEY_USERNAME", username);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_loadingpage);
        this.userType = UserType.fromUserName(getIntent().getStringExtra("INTENT_KEY_USERNAME"));
        AppPreferences.setLastCrashUsername(this, null);
        AppPreferences.setLastNormalUsername(this, this.userType.getUserName());

        this.presenter = new LoadingPageContract.LoadingPagePresenter();
        // attach comes before loadContent because the presenter's background step reads its
        // context and its completion reads its view.
        this.presenter.attach(this, this);
        this.presenter.loadContent(this.userType);
        // check runs on its own plain thread, independent of the presenter's load, and is not tied
        // to the activity's lifecycle.
        check();
    }

    // Reports a changed file count in the secret directory since the last exit and uploads the action log.
    private void check() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int lastquitphotocount =
                        PrefManager.getInstance().getApplicationPref().getLastQuitFilesCount();
                // A saved count of zero or less skips everything. For example, last 5 and current
                // 7 gives a report and an upload attempt, while last 5 and current 5 gives
                // neither.
                if (lastquitphotocount > 0) {
                    List<File> files = FileUtils.listAllFiles(TorleVoApp.getKernel().getBackupDir());
                    int newquitphotocount = 0;
                    // If the listing is null the current count stays 0. So a saved count of 3
                    // against a null listing counts as a change.
                    if (files != null) {
                        newquitphotocount = files.size();
                    }
                    boolean newpermissionstate =
                            PermissionChecker.checkPermission(LoadingPagePVActivity.this
                                    .mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Every value is turned into a string with "" + so the map matches the
                    // analytics helper's String-to-String signature.
                    Map<String, String> params = new HashMap<>();
                    params.put("last", "" + lastquitphotocount);
                    params.put("last_sd_permission", "" + PrefManager.getInstance()
                            .getApplicationPref().getLastSdCardPermissionState());
                    params.put("current", "" + newquitphotocount);
                    params.put("current_sd_permission", "" + newpermissionstate);
                    Log.d("LoadingPageActivity", "checklast:" + new Gson().toJson(params));
                    // Only the file counts decide whether to report; the permission states just
                    // travel along as parameters.
                    if (lastquitphotocount != newquitphotocount) {
                        AnalyticsHelper.reportEventWithParams("secret_directory_changed", params);

                        File updatelogfile = UserActionWriter.getLogFile(LoadingPagePVActivity.this.mActivity);

                        // Nothing is uploaded when the log file is absent. clearLog runs only
                        // after uploadLog returns without throwing, so a failed upload leaves the
                        // log for a later attempt.
                        if (updatelogfile.exists()) {
                            String usertoken = "";
                            String authid = "";

                            // With no stored user, an empty token and auth id are sent.
                            User user = AppPreferences.getUser(mActivity);
                            if (user != null) {
                                usertoken = user.userId;
                                authid = user.authId;
                            }

                            try {
                                HttpClientManager.getInstance().getConfigService().uploadLog("didnothing", "", updatelogfile, usertoken, authid);

                                UserActionWriter.getInstance().clearLog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void onLoadComplete() {
        // Navigation comes before finish so the next screen is started while this activity still
        // has a valid context, and the loading page is not left behind.
        navigateToMain();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets a late presenter result find no view instead of calling a destroyed
        // activity.
        this.presenter.detach();
    }

    public void navigateToMain() {
        // Only USER_DEFAULT and USER_FAKEER open a screen. Any other type opens nothing, yet
        // onLoadComplete still calls finish.
        if (this.userType == UserType.USER_DEFAULT) {
            IndexPVActivity.start(this.mActivity);
        }
        if (this.userType == UserType.USER_FAKEER) {
            FakeMainPVActivity.start(this.mActivity);
        }
    }
}
