/*
 * Each test opens the vault through L, creates a user directory named Trip and fills it through
 * the kernel before starting one v1 screen. The screen is started either through its static start
 * method from a plain host activity or from a built intent. L's next checks which screen was asked
 * for and runs it, and waitFor polls until background kernel work shows up.
 */
package com.torlevo.jobs.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.torlevo.activity.DirectoryDetailPVActivity;
import com.torlevo.activity.DirectorySelectorPVActivity;
import com.torlevo.activity.RecyclerbinListPVActivity;
import com.torlevo.activity.SecretActivity;
import com.torlevo.jobs.content.Gallery;
import com.torlevo.jobs.content.Screens;
import com.torlevo.ui.photoviewer.GVPhotoPreviewPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/** Jobs 57-58: the v1 album, viewer, import and recycle-bin screens, each started by its own intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LegacyContentTest {

    @Test
    public void albumDetailOpensThePhotoInTheViewer() throws Exception {
        VaultKernel kernel = L.vault();
        DirectoryMetaDataItem trip = kernel.createDirectory(null, "Trip", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        L.importPhoto(trip.getPathId(), "a.png");
        Activity host = L.host();
        DirectoryDetailPVActivity.start(host, trip.getPathId());
        DirectoryDetailPVActivity detail = L.next(host, DirectoryDetailPVActivity.class);
        // L.click walks up to the first clickable ancestor, so clicking the row's image reaches
        // the item that opens the viewer.
        L.click(detail, "iv_content");
        L.next(detail, GVPhotoPreviewPVActivity.class);
    }

    @Test
    public void viewerShowsThePhotoAndItsDetails() throws Exception {
        VaultKernel kernel = L.vault();
        Gallery.install();
        DirectoryMetaDataItem trip = kernel.createDirectory(null, "Trip", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        // The cast relies on the import returning a GifMetaDataItem, which the viewer's start
        // method then takes in a one-item list at index 0.
        GifMetaDataItem photo = (GifMetaDataItem) L.importPhoto(trip.getPathId(), "a.png");
        Activity host = L.host();
        GVPhotoPreviewPVActivity.start(host, Collections.singletonList(photo), 0);
        GVPhotoPreviewPVActivity viewer = L.next(host, GVPhotoPreviewPVActivity.class);
        L.click(viewer, "ivMoreMenu");
        android.view.View details = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The details dialog is the latest one shown; 40*30 is the width and height importPhoto
        // gave the photo.
        assertTrue(L.withText(details, "a.png") != null && L.withText(details, "40*30") != null);
        L.click(viewer, "ivOptionMove");
        // Move is checked only through the intent started for result; the selector screen itself
        // is never opened.
        assertEquals(DirectorySelectorPVActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivityForResult().intent.getComponent().getClassName());
        L.click(viewer, "ivOptionUnlock");
        Screens.answer(null, "unhideButton");
        // Unhiding runs in the background: the directory must empty first, and only then is the
        // viewer expected to be finishing.
        L.waitFor("the photo out of the vault", () -> kernel.findAlbumsByName(trip.getPathId()).isEmpty());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void importScreenHidesTheGivenFiles() throws Exception {
        VaultKernel kernel = L.vault();
        DirectoryMetaDataItem trip = kernel.createDirectory(null, "Trip", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        java.io.File dcim = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(com.evnemex.kernel.KernelTestSupport.photo(dcim, "b.png", 20, 20).getPath());
        paths.add(com.evnemex.kernel.KernelTestSupport.photo(dcim, "c.png", 20, 20).getPath());
        // The screen reads the files to hide as a path list and the target as a directory id; both
        // photos are 20 by 20 and sit in DCIM.
        Intent intent = new Intent(L.APP, SecretActivity.class).putStringArrayListExtra("KEY_FILE_PATHES", paths)
                .putExtra("KEY_DIRECTORY_ID", trip.getPathId());
        SecretActivity secret = L.open(intent);
        L.waitFor("import", () -> kernel.findAlbumsByName(trip.getPathId()).size() == 2);
        // The result text appears only after the import, so it is polled separately from the
        // count.
        L.waitFor("done", () -> "2 files added to the vault".equals(L.text(secret, "txtViewResult")));
        L.click(secret, "btnOk");
        assertEquals(Activity.RESULT_OK, shadowOf(secret).getResultCode());
        assertEquals(2, shadowOf(secret).getResultIntent().getStringArrayListExtra("INTENT_RESULT_KEY").size());
    }

    @Test
    public void oldRecycleBinDeletesForGood() throws Exception {
        VaultKernel kernel = L.vault();
        DirectoryMetaDataItem trip = kernel.createDirectory(null, "Trip", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        FileMetaDataItem photo = L.importPhoto(trip.getPathId(), "a.png");
        kernel.recycleItem(photo);
        // The photo was moved to the bin through the kernel before the screen opens, so the bin's
        // row title shows a.png.
        RecyclerbinListPVActivity bin = L.open(new Intent(L.APP, RecyclerbinListPVActivity.class));
        assertEquals("a.png", L.text(bin, "txtViewTitle"));
        L.click(bin, "ivRemoveAll");
        L.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        L.waitFor("deleted", () -> kernel.getStorageConfig().listRecycledFiles().isEmpty());
        // Removing everything deletes the item for good, so looking it up by its path id then
        // gives null.
        assertEquals(null, kernel.getAlbumByName(photo.getPathId()));
    }
}
