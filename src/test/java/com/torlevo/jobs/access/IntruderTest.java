/*
 * Runs the intruder-selfie job end to end under Robolectric. It grants camera and storage
 * permissions, registers a front camera, resets a folder singleton and creates Picasso's provider.
 * It then enables the feature through the Me tab and the settings switch. A wrong PIN on the lock
 * screen must leave exactly one file in the app's intruder folder. The list screen must show that
 * file, and the detail screen's delete must remove it and close the screen.
 */
package com.torlevo.jobs.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;

import com.intruder.capture.MediaFolderQuery;
import com.torlevo.activity.IntruderPhotoItemsDetailPVActivity;
import com.torlevo.activity.IntruderPhotoItemsListPVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.settings.intruder.IntruderSettingPVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.lang.reflect.Field;

/** Job 9: intruder selfie switched on from the Me tab; a wrong PIN takes a front-camera photo, shown in the list and detail, deleted there. */
@RunWith(RobolectricTestRunner.class)
public class IntruderTest {

    @Test
    public void wrongPinTakesPhotoShownInList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.torlevo.TorleVoApp.getInstance().initKernelStorage();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is registered as front-facing, so a lookup for the front camera finds it.
        ShadowCamera.addCameraInfo(0, front);
        // The folder singleton outlives the test's app; this test's app gets its own.
        Field instance = MediaFolderQuery.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so null is passed as the target and the value is cleared to null.
        instance.set(null, null);
        // Robolectric does not create the library's provider that gives Picasso its context.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Ui.setPin("1234");
        PrefManager.getInstance().getVIP2FunctionPref().setIntruderFunctionEnable(true);

        IndexPVActivity index = Ui.unlock("1234", IndexPVActivity.class);
        Ui.tap(index, "Me");
        Ui.tap(index, "Intruder selfie");
        IntruderSettingPVActivity settings = Ui.follow(IntruderSettingPVActivity.class);
        // Clicking the state container is what turns the open state on, checked on the next line.
        Ui.click(settings, R.id.frStateContainer);
        assertTrue(AppPreferences.isIntruderOpenState(app));
        Ui.leave(settings);
        Ui.leave(index);

        // lockWith opens a new lock screen and types 0000, which is not the stored 1234, so this
        // is the failed attempt that should take the photo.
        Ui.lockWith("0000");
        File[] photos = new File(app.getFilesDir(), "intruder").listFiles();
        assertEquals(1, photos.length);

        index = Ui.unlock("1234", IndexPVActivity.class);
        Ui.tap(index, "Me");
        Ui.tap(index, "Intruder selfie");
        settings = Ui.follow(IntruderSettingPVActivity.class);
        // On this visit the state row is tapped instead, which leads to the photo list.
        Ui.click(settings, R.id.stvIntruderState);
        IntruderPhotoItemsListPVActivity list = Ui.follow(IntruderPhotoItemsListPVActivity.class);
        RecyclerView grid = Ui.first(list.getWindow().getDecorView(), RecyclerView.class);
        // The grid's adapter must hold one item, matching the one file on disk.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        IntruderPhotoItemsDetailPVActivity detail = Ui.follow(IntruderPhotoItemsDetailPVActivity.class);
        android.support.v4.view.ViewPager pager = detail.findViewById(R.id.viewPager);
        // Polls at most 200 times, 10 ms apart (about two seconds), running main-looper work each
        // round. It stops early once the pager has an adapter, and the delete is clicked either
        // way.
        for (int i = 0; i < 200 && pager.getAdapter() == null; i++) {
            Thread.sleep(10);
            Ui.idle();
        }
        Ui.click(detail, R.id.imgViewDelete);
        // The parent of the first photo is the intruder folder, which must be empty after the
        // delete.
        assertEquals(0, photos[0].getParentFile().listFiles().length);
        assertTrue(detail.isFinishing());
    }
}
