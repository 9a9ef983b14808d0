/*
 * Runs the encryption screen for a batch of files moved into a directory, then plays a completion
 * sequence. onCreate hands the paths to the presenter and builds a ProgressRunner whose simulated
 * progress drives the secret widget. The presenter's onProcessStart starts the runner, and
 * onTransferSucceed marks it finished and unlocks leaving. When progress ends, collapseProgress,
 * showResultAnimation and showDeleteDialogIfNeeded run in sequence, each from the previous
 * animation's end callback. canFinish gates the back button, onBackPressed and finish, so the
 * screen cannot close before the transfer succeeds.
 */
package com.torlevo.ui.dosecret;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.SecretSettingBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.directorydetail.DirectoryDetailPVActivity;
import com.torlevo.ui.dosecret.widget.EncryptionSettingWidget;
import com.torlevo.ui.encryptionsettings.EncryptionSettingsPVActivity;
import com.torlevo.util.DisplayUtils;
import com.torlevo.widget.DeleteSourceFileView;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoSecretPVActivity extends BaseBindingActivity<SecretSettingBinding> implements DoSecretContract.DoSecretView {
    private static Logger logger = LoggerFactory.getLogger("DoSecretActivity");

    DoSecretContract.DoSecretPresenter presenter;
    private ArrayList<String> filePaths;
    private String directoryId;
    /**
     * Set only by onTransferSucceed; until then every exit path is ignored.
     */
    private boolean canFinish;

    public static void start(Activity activity,
                             ArrayList<String> filePaths,
                             String directoryId, int requestCode) {
        // Uses backPressTarget 0, so nothing is opened when the user leaves.
        start(activity, filePaths, directoryId, requestCode, 0);
    }

    public static void start(Activity activity,
                             ArrayList<String> filePaths,
                             String directoryId, int requestCode, int backPressTarget) {
        Intent intent = new Intent(activity, DoSecretPVActivity.class);
        intent.putExtra("KEY_DIRECTORY_ID", directoryId);
        intent.putExtra("KEY_FILE_PATHES", filePaths);
        intent.putExtra("KEY_BACKPRESS_TARGET", backPressTarget);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A value of 0 opens nothing on exit; 1 opens the detail screen of the album named by
     * directoryId.
     */
    private int backPressTarget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePaths = getIntent().getStringArrayListExtra("KEY_FILE_PATHES");
        directoryId = getIntent().getStringExtra("KEY_DIRECTORY_ID");
        backPressTarget = getIntent().getIntExtra("KEY_BACKPRESS_TARGET", 0);
        setContentView(R.layout.activity_new_dosecret);

        presenter = new DoSecretContract.DoSecretPresenter();
        presenter.attach(this, this);
        presenter.encryptFiles(filePaths, directoryId);
        // Length of the progress animation depends on the number of files.
        int naturalDuration = 5000;
        // Fewer than 3 files take 1000ms, 3 to 4 take 2000ms, 5 to 9 take 3000ms, and 10 or more
        // keep 5000ms. With 4 files, each of the runner's 100 steps is posted 20ms apart.
        if (filePaths.size() >= 3 && filePaths.size() < 5) {
            naturalDuration = 2000;
        } else if (filePaths.size() >= 5 && filePaths.size() < 10) {
            naturalDuration = 3000;
        } else if (filePaths.size() < 3) {
            naturalDuration = 1000;
        }
        // The listener forwards each step to the secret widget and starts the collapse animation
        // once the runner has gone past 100.
        deleteProgress = new ProgressRunner(mHandler, naturalDuration);
        deleteProgress.setListener(new ProgressRunner.ProgressListener() {
            @Override
            public void update(int processed, int total) {
                binding.secretWidget.update(processed, total);
            }

            @Override
            public void onEnd() {
                collapseProgress();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow does nothing until the transfer has succeeded.
                if (canFinish) {
                    onBackPressed();
                }
            }
        });
        // The done message is prefixed with the file count; for example, 7 files gives "7 "
        // followed by the localized tip.
        binding.doneText.setText(filePaths.size() + " " + getString(R.string.do_secret_ok_tips));
        binding.encryptionSettingWidget.setOnActionListener(new EncryptionSettingWidget.ActionListener() {
            @Override
            public void onAction() {
                AnalyticsHelper.recordSimpleEvent("encrypt_success_encryptionsetting");
                EncryptionSettingsPVActivity.start(mActivity);
            }
        });
        showAdIfNeeded(binding.adContainer);
        checkAds();
        AnalyticsHelper.recordSimpleEvent("page_encrypt");
    }

    private void checkAds() {
        if (!User.isCurrentUserVip(mActivity)) {
            emptyAdHook(mActivity);
        }
    }

    public static void emptyAdHook(Context context) {

    }

    private void showAdIfNeeded(FrameLayout frameLayout) {
        if (User.isCurrentUserVip(mActivity)) return;    //VIP
    }

    private void collapseProgress() {
        // Shrinks the indicator to half size while moving it up 100px over 500ms; the result
        // animation starts only when this finishes.
        ViewCompat.animate(binding.encryptionIndicator)
                .translationYBy(-100)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        showResultAnimation();
                    }
                })
                .setDuration(500)
                .start();
    }

    private void showResultAnimation() {
        long fastTranslucentAnim = 250;
        // SecretWidget -> Done.
        ViewPropertyAnimatorCompat animatorCompat =
                ViewCompat.animate(binding.secretWidget).alpha(0).setDuration(fastTranslucentAnim)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        binding.secretWidget.setVisibility(View.GONE);
                    }
                });
        // The secret widget fades out over 250ms and is then removed from layout with GONE.
        animatorCompat.start();

        // Alpha is zeroed before the icon becomes visible, so it fades in instead of appearing at
        // full opacity.
        binding.doneIcon.setAlpha(0);
        binding.doneIcon.setVisibility(View.VISIBLE);
        ViewCompat.animate(binding.doneIcon).alpha(1).setDuration(fastTranslucentAnim)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                    }
                })
                .start();

        binding.doneText.setAlpha(0);
        binding.doneText.setVisibility(View.VISIBLE);
        // The text is lifted 100dp in 50ms, while its 250ms fade-in runs as a separate animation.
        ViewCompat.animate(binding.doneText).translationYBy(-DisplayUtils.dpToPx(this, 100))
                .setDuration(50)
                .start();
        ViewCompat.animate(binding.doneText).alpha(1).setDuration(fastTranslucentAnim)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        // Only after the done text is fully visible is the ad area revealed and
                        // the delete-source decision made.
                        binding.adContainer.setVisibility(View.VISIBLE);
                        showDeleteDialogIfNeeded();
                    }
                })
                .start();
    }

    ProgressRunner deleteProgress;
    @Override
    public void onProcessStart() {
        // Called by the presenter when processing begins; from here, run keeps re-posting itself
        // through mHandler.
        deleteProgress.run();
    }

    @Override
    public void onTransferSucceed() {
        canFinish = true;
        // Lets the runner move past 99 so it can reach 100 and end.
        deleteProgress.markFinished();
    }

    @Override
    public void onDeleteDone(boolean result) {
        if (result) {
            // Only a successful deletion shows a message; failure is silent.
            showErrorCode(R.string.delete_file_ok);
        }
    }

    DeleteSourceFileView dv;
    private void showDeleteDialogIfNeeded() {
        boolean isDelete = PrefManager.getInstance().getSystemKernelPref().getEncryptTypeRemoveAndEncryption();
        boolean isRemenberOption = PrefManager.getInstance().getSettingsPref().isRemenberOptionState();
        logger.info("checkDeleteWidget isDelete:{},isRemenberOption:{}", isDelete, isRemenberOption);
        // There are three outcomes. With the remember option on, sources are deleted or kept
        // according to the last saved choice and no dialog appears. With it off and
        // remove-and-encrypt set, nothing happens. Otherwise the delete dialog is offered.
        if (isRemenberOption) {
            //如果记住选项生效，则根据上次选择的删除源文件状态来处理
            if (PrefManager.getInstance().getSettingsPref().getLastDeleteSourceFileState()) {
                presenter.deleteSourceFiles(filePaths);
            }
        } else {
            if (isDelete) {
                return;
            }
            // A non-null dv means a dialog is already showing, so a second one is not stacked; a
            // finishing activity gets none.
            if (dv != null) return;
            if (isFinishing()) return;
            dv = new DeleteSourceFileView(mActivity);
            dv.setOnActionListener(new DeleteSourceFileView.DeleteSourceListener() {
                @Override
                public void onSecondaryClick() {
                    // Cancel.
                    dv.dismiss();
                    dv = null;
                }

                @Override
                public void onPrimaryClick() {
                    // dv is cleared on either button, so the guard above allows a later dialog.
                    dv.dismiss();
                    dv = null;
                    presenter.deleteSourceFiles(filePaths);
                    //如果当前的选择框是勾起的状态，则设置为不再弹出
                    if (PrefManager.getInstance().getSettingsPref().isRemenberOptionState()) {
                        // With the remember box ticked, confirming makes remove-and-encrypt the
                        // default and clears the remember flag, so later runs take the early
                        // return instead of showing the dialog.
                        PrefManager.getInstance().getSystemKernelPref().setEncryptTypeRemoveAndEncryption(true);
                        PrefManager.getInstance().getSettingsPref().setRemenberOptionState(false);
                    }
                }

                @Override
                public void onCheckChanged(boolean checked) {
                    // The checkbox state is saved at once, before either button is pressed.
                    PrefManager.getInstance().getSettingsPref().setRemenberOptionState(checked);
                }
            });
            dv.show(false);
        }
    }

    @Override
    public void updateProgress(int current, int total) {
    }

    @Override
    public void onBackPressed() {
        if (canFinish) {
            // The return target is opened before the result is set and this screen closes.
            navigateBack();
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    private void navigateBack() {
        if (backPressTarget == 0) {
            // No return target.
            return;
        }
        if (backPressTarget == 1) {
            DirectoryMetaDataItem dir =
                    (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(directoryId);
            DirectoryDetailPVActivity.start(mActivity, dir);
        }
        if (!User.isCurrentUserVip(mActivity)) {
            emptyHook();
        }
    }

    @Override
    public void finish() {
        // Calls to finish before the transfer has succeeded are ignored wherever they come from,
        // and every accepted finish reports RESULT_OK.
        if (canFinish) {
            setResult(RESULT_OK);
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackPrimaryEvent();
        trackSecondaryEvent();
        Map<String, String> params = new HashMap<>();
        // with_ad is "1" when anything has been added to the ad container, otherwise "0".
        params.put("with_ad", (binding.adContainer.getChildCount() > 0) ? "1" : "0");
        AnalyticsHelper.reportEventWithParams("page_addsuccess", params);
    }

    public static void emptyHook() {

    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    /**
     * Advances a fake progress from 1 to 100, holding at 99 until the transfer is marked finished.
     */
    static class ProgressRunner implements Runnable {
        interface ProgressListener {
            public void update(int processed, int total);

            public void onEnd();
        }

        private ProgressListener listener;
        private int progress;
        public int durationMs;
        private Handler mHandler;
        private boolean finished;

        /**
         * durationMs is spread over 100 steps, so each step waits durationMs / 100 ms with integer
         * division; for example, 1000 gives 10ms.
         */
        public ProgressRunner(Handler mHandler, int durationMs) {
            this.progress = 0;
            this.finished = false;
            this.mHandler = mHandler;
            this.durationMs = durationMs;
        }

        public void setListener(ProgressListener listener) {
            this.listener = listener;
        }

        public void markFinished() {
            finished = true;
        }

        @Override
        public void run() {
            // At 99 the counter freezes, re-posting itself at the same pace, until markFinished is
            // called; every other value advances by one.
            boolean shouldUpdate = progress == 99 && !finished ? false : true;
            if (shouldUpdate) {
                progress++;
                // Step 101 is never reported, so the listener sees 1 through 100 only.
                if (listener != null && progress <=100) {
                    listener.update(progress, 100);
                }
            }

            // After reporting 100 the runner posts once more. That run raises progress to 101,
            // stops re-posting and schedules onEnd one step later.
            if (progress <= 100) {
                mHandler.postDelayed(this, durationMs / 100);
            } else {
                if (listener != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onEnd();
                        }
                    }, durationMs / 100);
                }
            }
        }
    }
}
