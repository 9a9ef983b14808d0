/*
 * Builds and shows AlertDialogs for the vault screens and reports the answer through small
 * callback interfaces. Each public method returns at once, showing nothing, when the activity is
 * null or finishing. Each callback call is null-checked, so a null callback only means the answer
 * goes nowhere. The two detail dialogs share one private builder around a FileDetailView.
 */
package com.torlevo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.torlevo.keepsafe.R;
import com.torlevo.widget.FileDetailView;

/**
 * The app's simple dialogs: confirm, delete-directory (with a recycle-bin choice), unhide choice
 * and file details.
 */
public class DialogUtil {

    /**
     * onCancel serves both the cancel button and a dialog cancelled without any button.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    public interface MultiChoiceCallback {
        /**
         * checked: move the files to the recycle bin instead of deleting them for good.
         */
        void onConfirm(boolean checked);

        void onCancel();
    }

    public interface SingleChoiceCallback {
        /**
         * 0: restore each file to where it came from; 1: restore into a folder named after the
         * directory.
         */
        void onSelect(int type);

        void onCancel();
    }

    public static void showConfirmDialog(Activity activity, String title, String message, String ok, String cancel, final ConfirmCallback callback) {
        // Skipping a finishing activity means no dialog is attached to an activity that is
        // closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .show();
    }

    /**
     * Confirms deleting a directory. With hasFiles the dialog offers (checked) to move the files
     * to the recycle bin; without files the answer is always false. message replaces the default
     * text when not null.
     */
    public static void showMultiChoiceDialog(Activity activity, final MultiChoiceCallback callback, boolean hasFiles, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.mv_directory_delete)
                .setMessage(message != null ? message : activity.getString(R.string.dialog_message_delete_directory));
        // Final so the button listener can read it; null when there are no files, which makes the
        // reported choice false.
        final CheckBox checkBox;
        if (hasFiles) {
            checkBox = new CheckBox(activity);
            checkBox.setText(R.string.dialog_checkbox_move_to_recycle_bin);
            // Checked by default, so confirming without touching it picks the recycle bin.
            checkBox.setChecked(true);
            LinearLayout container = new LinearLayout(activity);
            // Side padding of 20 dp, converted by DisplayUtils.dpToPx; at density 2 that is 40 px.
            int padding = DisplayUtils.dpToPx(activity, 20f);
            container.setPadding(padding, 0, padding, 0);
            container.addView(checkBox);
            builder.setView(container);
        } else {
            checkBox = null;
        }
        builder.setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    // The checkbox state is read when the button is pressed, not when the dialog
                    // is built.
                    callback.onConfirm(checkBox != null && checkBox.isChecked());
                }
            }
        }).setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }).show();
    }

    /**
     * Asks where to unhide a directory: type 0 = each file's original place, 1 = a folder named
     * after the directory.
     */
    public static void showSingleChoiceDialog(Activity activity, final SingleChoiceCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The order of these options fixes the type values. setItems passes the tapped row's index
        // as which, so the first row gives 0 and the second gives 1, as SingleChoiceCallback
        // documents. Reordering the rows swaps their meanings.
        String[] options = {
                activity.getString(R.string.dialog_option_restore_to_original),
                activity.getString(R.string.dialog_option_restore_into_folder)
        };
        new AlertDialog.Builder(activity)
                .setTitle(R.string.mv_tip_unhide)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            // setItems dismisses the dialog after a tap, so choosing a row does
                            // not also trigger onCancel.
                            callback.onSelect(which);
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .show();
    }

    /**
     * The details of a vault file (FileDetailView); hiddenItem applies its vault styling.
     */
    public static void showMediaDialog(Activity activity, FileMetaDataItem item, boolean hiddenItem) {
        // A null item shows nothing, the same as a null or finishing activity.
        if (activity == null || activity.isFinishing() || item == null) {
            return;
        }
        FileDetailView detailView = new FileDetailView(activity);
        detailView.bind(item, hiddenItem);
        showDetailDialog(activity, detailView);
    }

    /**
     * The details of a device video.
     */
    public static void showPreviewDialog(Activity activity, AndroidVideoInfo info) {
        if (activity == null || activity.isFinishing() || info == null) {
            return;
        }
        FileDetailView detailView = new FileDetailView(activity);
        // Device videos use setAndroidVideo instead of bind; the dialog around them is the same.
        detailView.setAndroidVideo(info);
        showDetailDialog(activity, detailView);
    }

    /**
     * No activity check here; both callers do it before building the view. The positive button has
     * no listener, so it only closes the dialog.
     */
    private static void showDetailDialog(Activity activity, FileDetailView detailView) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.mv_tip_detail)
                .setView(detailView)
                .setPositiveButton(R.string.dialog_btn_confirm, null)
                .show();
    }
}
