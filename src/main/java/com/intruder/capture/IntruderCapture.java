/*
 * Finds the first front-facing camera, opens it, runs a preview into an off-screen texture and
 * takes one JPEG, whose bytes go to a new time-named file from MediaFolderQuery. capture returns
 * before the picture exists; the picture arrives later in the callback, which releases the camera
 * and then saves. Open, preview and write errors are logged, not thrown.
 */
package com.intruder.capture;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.evnemex.kernel.media.Logger2;
import com.intruder.capture.util.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one photo with the front camera (the person at the screen) into MediaFolderQuery's
 * folder. Without a front camera or the camera permission nothing happens.
 */
public class IntruderCapture {
    private static final Logger2.TaggedLogger logger = Logger2.forTag("IntruderCapture");

    public static void capture(Context context) {
        int cameraId = frontCameraId();
        // A negative id means no front camera was found; both checks come before Camera.open, so
        // nothing is opened when either fails.
        if (cameraId < 0 || !PermissionHelper.hasCameraPermission(context)) {
            return;
        }
        final Camera camera;
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            logger.logException(e);
            return;
        }
        try {
            // No preview is shown, but the camera takes pictures only while previewing.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera c) {
                    // The camera is freed before the file work, so a slow or failing write does
                    // not keep it held.
                    c.release();
                    save(data);
                }
            });
        } catch (IOException | RuntimeException e) {
            logger.logException(e);
            // Here the preview or takePicture threw, so no callback will release the camera;
            // without this it stays held.
            camera.release();
        }
    }

    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first index facing front, e.g. 1 on a device whose camera 0 faces back; -1
        // when none does.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }

    private static void save(byte[] jpeg) {
        // A null picture writes no file.
        if (jpeg == null) {
            return;
        }
        File file = MediaFolderQuery.getInstance().newPhotoFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            logger.logException(e);
        }
    }
}
