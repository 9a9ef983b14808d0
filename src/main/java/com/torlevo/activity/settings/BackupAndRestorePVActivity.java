/*
 * Manages a single backup file: it writes the vault into that file, restores from it, opens the
 * local directory list, and lets the user delete it. HandlerEngine.getBackupFile() is the shared
 * state, and the screen redraws itself from that file's existence. initViews runs at creation,
 * after a backup finishes and after a delete, so the delete row appears or disappears to match.
 * Backup and restore each build a fresh HandlerEngine and report through a
 * DatFileAccessor.ProgressListener, which shows and hides the loading dialog.
 */
package com.torlevo.activity.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.BackupRestoreBindingBase;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.localsecretdirectorylist.LocalSecretDirectoryListPVActivity;
import com.evnemex.kernel.backup.DatFileAccessor;
import com.evnemex.kernel.backup.HandlerEngine;
import com.evnemex.kernel.media.ToastUtils;

public class BackupAndRestorePVActivity extends BaseBindingActivity<BackupRestoreBindingBase> {
    public static void start(Context context) {
        Intent intent = new Intent(context, BackupAndRestorePVActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_backup_and_restore);
        initViews();
    }

    /**
     * Safe to call again, because each setOnClickListener replaces the previous listener rather
     * than adding one; the file-dependent rows are rebuilt every time.
     */
    private void initViews() {
        binding.titleText.setText(getTitleText());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.hostroyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalSecretDirectoryListPVActivity.start(mActivity);
            }
        });
        binding.backUpItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new engine that targets the fixed backup file, so a new
                // backup writes to the same file the restore and delete rows use.
                HandlerEngine engine = new HandlerEngine(HandlerEngine.getBackupFile());
                engine.setListener(new DatFileAccessor.ProgressListener() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                        // Re-running initViews after a successful backup makes the delete row
                        // visible, since the backup file now exists.
                        initViews();
                        ToastUtils.show(mActivity,
                                getString(R.string.toast_tips_backup_success));
                    }

                    @Override
                    public void onProgress(long total, long current) {

                    }

                    @Override
                    public void onError(int code) {
                        // On failure the dialog is hidden, and neither a toast nor a refresh
                        // follows.
                        hideLoadingDialog();
                    }
                });
                // The listener must be attached before writeBackup, or the start and completion
                // callbacks would not reach this screen.
                engine.writeBackup(TorleVoApp.getKernel().getBackupDir());
            }
        });
        binding.restoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no backup file the tap does nothing: no dialog and no message.
                if (!HandlerEngine.getBackupFile().exists())
                    return;
                HandlerEngine engine = new HandlerEngine(HandlerEngine.getBackupFile());
                engine.setListener(new DatFileAccessor.ProgressListener() {
                    // A refused (damaged) file reports an error before completing: no success then.
                    boolean failed;

                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        if (failed) {
                            return;
                        }
                        // The vault is re-read on a new thread, and all view work is posted back with
                        // runOnUiThread because views may only be touched on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // startSync runs on this background thread, so the loading dialog
                                // stays up until it returns and the success toast is posted.
                                TorleVoApp.getKernel().startSync();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoadingDialog();
                                        ToastUtils.show(mActivity,
                                                getString(R.string.toast_tips_unrecycler_success));
                                        trackPrimaryEvent();
                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void onProgress(long total, long current) {

                    }

                    @Override
                    public void onError(int code) {
                        failed = true;
                        hideLoadingDialog();
                    }
                });
                // Restores from the backup file into the kernel's backup directory; the loading
                // dialog shows once the engine reports onStart.
                engine.restoreBackup(TorleVoApp.getKernel().getBackupDir());
            }
        });
        // With a backup present the delete row becomes the last visible row, so the divider moves
        // from it onto the restore row; without a backup the restore row is last and loses its
        // divider.
        if (HandlerEngine.getBackupFile().exists()) {
            binding.deleteItem.setVisibility(View.VISIBLE);
            binding.deleteItem.setDividerVisible(false);
            binding.restoreItem.setDividerVisible(true);
            // The delete row's description shows the backup file's full path.
            binding.deleteItem.setDescription(HandlerEngine.getBackupFile().getAbsolutePath());
            binding.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mActivity)
                            .setTitle(R.string.dialog_title_tips)
                            .setMessage(R.string.dialog_message_delete_backup)
                            .setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The file is deleted only after confirmation, and
                                    // setCancelable(false) means only the two buttons close the
                                    // dialog; initViews then hides the delete row.
                                    HandlerEngine.getBackupFile().delete();
                                    initViews();
                                }
                            })
                            .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setCancelable(false)
                            .create().show();

                }
            });
        } else {
            binding.deleteItem.setVisibility(View.GONE);
            binding.restoreItem.setDividerVisible(false);
        }
        // The history row keeps its divider in both states because it always has a row after it.
        binding.hostroyItem.setDividerVisible(true);
    }

    public String getTitleText() {
        return getString(R.string.setting_backup_and_restore);
    }
}
