/*
 * Imports the files whose paths come in the launching intent into the directory named by its id,
 * and shows progress while a ParallelFileTask runs. The task listener drives the flow: onProgress
 * records the total and marks the import as running, and each onItemResult advances the counter
 * and collects the path of each successful file. onComplete clears the running flag. When the
 * counter reaches the total, the view switches to a done state. Its OK button, like the back key
 * once the import has stopped, returns the collected paths as the activity result.
 */
package com.torlevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.ProgressStateBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.ParallelFileTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SecretActivity extends BaseBindingActivity<ProgressStateBinding> {

    /**
     * Paths from the KEY_FILE_PATHES extra. Entries whose file no longer exists are dropped before
     * the task starts.
     */
    private ArrayList<String> filePaths;
    private String directoryId;
    /**
     * Absolute paths of the files the task reported as successful, sent back under
     * INTENT_RESULT_KEY.
     */
    private ArrayList<String> addedFilePaths = new ArrayList<>();
    /**
     * True from the task's onProgress until onComplete. Back presses are ignored while it is set.
     */
    private boolean importing;
    /**
     * Creation time, which onDestroy uses to report how long the screen stayed open.
     */
    private long mStartTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStartTime = System.currentTimeMillis();
        setContentView(R.layout.activity_dosecret);
        readIntentExtras();
        importFiles();
        setupAdLayout(binding.adContainer);

    }

    private void readIntentExtras() {
        filePaths = getIntent().getStringArrayListExtra("KEY_FILE_PATHES");
        directoryId = getIntent().getStringExtra("KEY_DIRECTORY_ID");
    }

    private void importFiles() {
        List<File> files = new ArrayList<>();

        for (String filePath : filePaths) {
            File file = new File(filePath);
            if (file.exists()) {
                files.add(file);
            }
        }

        ParallelFileTask fileTask = new ParallelFileTask(files, directoryId);
        fileTask.setListener(new BaseTask.TaskListener() {
            // done counts every result, successful or not, so the bar reaches the total even when
            // some files fail.
            private int done = 0;
            private int total;

            @Override
            public void onProgress(int totalCount) {
                total = totalCount;
                updateProgress(0, total);
                importing = true;
            }

            @Override
            public void onItemResult(boolean successful, Object item) {

                done++;

                updateProgress(done, total);

                // Only non-null successful items are kept. The item is cast to File, so the task
                // has to report File objects.
                if (successful && item != null) {
                    File file = (File) item;
                    addedFilePaths.add(file.getAbsolutePath());
                }
            }

            @Override
            public void onComplete() {
                trackPrimaryEvent();
                importing = false;
            }
        });
        fileTask.process();
    }

    /**
     * Skips view updates once the activity is finishing, so late results don't touch a closing
     * screen.
     */
    private void updateProgress(int done, int total) {
        if (!isFinishing()) {
            showProgressState(done, total);
        }
    }


    @Override
    public void onBackPressed() {
        // While the import runs, back does nothing. After it ends, back returns the collected
        // paths as RESULT_OK, the same as the OK button.
        if (!importing) {
            setResult(Activity.RESULT_OK, buildResultIntent());
            finish();
        }

    }

    private Intent buildResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_RESULT_KEY", addedFilePaths);
        return intent;
    }

    /**
     * trackPrimaryEvent runs on every finish, whether it comes from the back key, the OK button or
     * any other caller.
     */
    @Override
    public void finish() {
        super.finish();
        trackPrimaryEvent();
    }

    private void showProgressState(int done, int total) {


        // done >= total selects the done state. For example, with a total of 5 the fifth result
        // gives 5 >= 5. Before that, the bar and a label such as "3/5" are shown.
        boolean doneState = done >= total;
        setProgressViewsVisible(!doneState);

        if (!doneState) {
            binding.progressBar.setMax(total);
            binding.progressBar.setProgress(done);
            binding.indicatorText.setText(String.format("%d/%d", done, total));
        } else {
            // The OK listener is set again on each done-state update, and returns the paths
            // collected up to the tap.
            binding.resultText.setText(getString(R.string.file_add_success_tips, String.valueOf(total)));
            binding.okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(Activity.RESULT_OK, buildResultIntent());
                    finish();
                }
            });
        }
    }


    private void setProgressViewsVisible(boolean visible) {
        if (visible) {
            binding.okButton.setVisibility(View.INVISIBLE);
            binding.doneImage.setVisibility(View.GONE);
            binding.progressImage.setVisibility(View.VISIBLE);

            binding.doneContainer.setVisibility(View.GONE);
            binding.progressContainer.setVisibility(View.VISIBLE);
        } else {
            binding.okButton.setVisibility(View.VISIBLE);
            binding.doneImage.setVisibility(View.VISIBLE);
            binding.progressImage.setVisibility(View.GONE);

            binding.doneContainer.setVisibility(View.VISIBLE);
            binding.progressContainer.setVisibility(View.GONE);
        }
    }

    private void setupAdLayout(final FrameLayout bottomAdLayout) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The elapsed milliseconds are cast to int before being sent as a string.
        AnalyticsHelper.recordEvent("secret_activity_residence_time", String.valueOf((int) (System.currentTimeMillis() - mStartTime)));
    }
}
