/*
 * Shows a guide screen that lists four permission items and a button that opens the system
 * settings page for this app, where the user can grant access by hand. start() opens it with
 * startActivityForResult, so the caller gets back the request code it passed in. Analytics events
 * are logged when the screen is shown and when it is closed with Back.
 */
package com.torlevo.ui.others;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.PermissionAccessBinding;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;

public class RequestPermissionPVActivity extends BaseBindingActivity<PermissionAccessBinding> {

    /**
     * The requestCode is handed straight to startActivityForResult, so the calling activity's
     * onActivityResult receives it when this screen finishes.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RequestPermissionPVActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_requestpermission);
        setupPermissionItems();
        // Logged on every onCreate, including when the activity is recreated.
        AnalyticsHelper.recordSimpleEvent("page_storage_guideshow");
    }

    private void setupPermissionItems() {
        binding.readPhotoPermission.setItem(R.mipmap.ic2_request_permission_photos, getString(R.string.request_permission_read_medias_and_encrypt), true);
        binding.backAndStorePermission.setItem(R.mipmap.ic2_request_permission_backandstore, getString(R.string.request_permission_backup_and_restore), true);
        binding.intruderPermission.setItem(R.mipmap.ic2_request_permission_intruder, getString(R.string.request_permission_intruder), true);
        binding.morePermission.setItem(R.mipmap.ic2_request_permission_more, getString(R.string.request_permission_more), true);

        binding.accessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create a new Intent object
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Set the Intent's data to the package name
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                // Start the Intent
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The close event is logged only on Back; leaving through the settings button does not log
        // it.
        super.onBackPressed();
        AnalyticsHelper.recordSimpleEvent("storage_guideshow_close");
    }
}
