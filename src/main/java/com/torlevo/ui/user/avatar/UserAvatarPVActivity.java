/*
 * Screen that shows the user's avatar as a square preview and lets the user replace it. Tapping
 * the more button asks for storage permission, then opens a bottom sheet to pick an image from the
 * gallery (request 1000) or take a photo (1001). Either path ends in a 1:1 crop (1002), whose
 * output file is passed to the upload presenter. imageUri holds the source image and cropOutputUri
 * the crop target between these activity results. The avatar is reloaded from stored user data on
 * each resume and after a successful upload.
 */
package com.torlevo.ui.user.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lanbetec.secret.binding.ToolbarAvatarBinding;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.user.avatar.bottomsheet.BottomSheetView;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.media.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserAvatarPVActivity extends BaseBindingActivity<ToolbarAvatarBinding>  implements AvatarUpload.UploadView {

    /**
     * Attached in onCreate; onResume then relies on it to load the avatar.
     */
    private AvatarUpload.UploadPresenter uploadPresenter;

    private Uri imageUri;
    private Uri cropOutputUri;

    public static void start(Context context) {
        Intent starter = new Intent(context, UserAvatarPVActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setavator);
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is required before the source sheet is shown; a denial only
                // shows a toast.
                requestStoragePermission(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        showAvatarSourceDialog();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        showLongToast(R.string.toast_tips_please_grant_permission);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing lets the system permission dialog appear without first
                        // showing a rationale.
                        token.continuePermissionRequest();
                    }
                });
            }
        });
        // Setting the height to the screen width makes the preview square, matching the 1:1 crop.
        adjustPreviewHeight();

        uploadPresenter = new AvatarUpload.UploadPresenter();
        uploadPresenter.attach(this, this);
    }

    private void adjustPreviewHeight() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.avatarView.getLayoutParams();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // On a screen 1080 pixels wide, the preview becomes 1080 by 1080.
        layoutParams.height = screenWidth;
        binding.avatarView.setLayoutParams(layoutParams);
    }


    private void showAvatarSourceDialog() {
        BottomSheetView bottomSheetView = new BottomSheetView(mActivity);
        bottomSheetView.setOnActionListener(new BottomSheetView.OnActionListener() {

            @Override
            public void onCancel() {
                bottomSheetView.dismiss();
            }

            @Override
            public void onChooseFromAlbum() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("image/*");
                // The result comes back to onActivityResult as request 1000 and is handled by
                // onGalleryResult.
                startActivityForResult(intent, 1000);
                bottomSheetView.dismiss();
            }

            @Override
            public void onTakePhoto() {
                requestPermissions(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Capture starts only when every requested permission is granted;
                        // otherwise a toast asks for camera permission.
                        if (report.areAllPermissionsGranted()) {
                            // The camera writes into this timestamped Uri, so onCameraResult can
                            // crop imageUri without reading the returned intent.
                            imageUri = PermissionChecker.createImageUri(mActivity,System.currentTimeMillis() + ".jpg");
                            PermissionChecker.startImageCapture(mActivity, 1001, imageUri);
                        }
                        else {
                            ToastUtils.show(mActivity,
                                    getString(R.string.toast_tips_please_grant_camera_permission));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }, "usercenter");
                bottomSheetView.dismiss();
            }
        });
        bottomSheetView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        uploadPresenter.loadAvatar();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes match those used to start the gallery, camera and crop activities; any other
        // code is ignored.
        switch (requestCode) {
            case 1000:
                onGalleryResult(resultCode, data);
                break;
            case 1001:
                onCameraResult(resultCode, data);
                break;
            case 1002:
                onCropResult(resultCode, data);
                break;
        }
    }

    private void onCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            startCrop();
        }
    }

    private void onGalleryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The picked content Uri becomes the crop source; a cancelled pick never reaches here
            // because its result is not OK.
            imageUri = data.getData();
            startCrop();
        }
    }

    private void onCropResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            MediaStoreHelper helper = new MediaStoreHelper(mActivity);
            // The crop writes to cropOutputUri, so the result intent is not needed; the file path
            // resolved from it is what the presenter uploads.
            String path = helper.getPathFromUri(cropOutputUri);
            Log.d("UserAvatarActivity", "Path:" + path);
            uploadPresenter.uploadAvatar(path);
        }
    }

    private void startCrop() {
        Log.d("UserAvatarActivity", "Uri:" + imageUri);
        MediaStoreHelper helper = new MediaStoreHelper(mActivity);
        helper.getPathFromUri(imageUri);
        // A fresh timestamped Uri for each crop keeps every output separate, and onCropResult
        // reads it back from this field.
        cropOutputUri = PermissionChecker.createImageUri(mActivity, System.currentTimeMillis()+".jpg");
        String destPath = helper.getPathFromUri(cropOutputUri);
        Log.d("UserAvatarActivity", "Path:" + destPath);
        // Crop output is square and at most 500 by 500 pixels, and it returns as request 1002.
        com.soundcloud.android.crop.Crop.of(imageUri, cropOutputUri).withAspect(1, 1).withMaxSize(500, 500).start(mActivity, 1002);
    }



    //interface callbacks
    @Override
    public void onAvatarSet(boolean success) {
        if (success) {
            showLongToast(R.string.set_avatar_success);
            // Reloads the stored user, which uploadAvatar has already updated with the new avatar
            // value, so the preview refreshes.
            uploadPresenter.loadAvatar();
        }
        else {
            showLongToast(R.string.set_avatar_failure);
        }
    }

    @Override
    public void onUserLoaded(User user) {
        // An empty avatar leaves the current preview unchanged; otherwise Picasso shows the
        // default placeholder until the image loads.
        if (!TextUtils.isEmpty(user.userAvatar)) {
            Picasso.get().load(user.userAvatar).placeholder(R.mipmap.ic2_user_default).into(binding.avatarView);
        }
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
}
