/*
 * Follows the two ways media enters the vault from the home screen: picking gallery files and
 * taking a camera shot. Each test walks the chain of screens with next and returnResult: home,
 * picker, album chooser, album screen and then the hiding screen. It then checks the kernel's
 * albums and the gallery. album finds an album among the kernel's albums by display name and fails
 * the test when none matches.
 */
package com.torlevo.jobs.content;

import static com.torlevo.jobs.content.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.backup.MediaStoreHelper;

import com.evnemex.kernel.VaultKernel;
import com.torlevo.ui.directorydetail.DirectoryDetailPVActivityV2;
import com.torlevo.ui.directoryselector.SelectDirectoryPVActivity;
import com.torlevo.ui.dosecret.DoSecretV2PVActivity;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.mediaselector.MediaSelectV2PVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImportJobsTest {

    /**
     * With duplicate names the first match wins; the cast expects every album from getAlbums to be
     * a DirectoryMetaDataItem.
     */
    static DirectoryMetaDataItem album(VaultKernel kernel, String name) {
        for (MetaDataItem item : kernel.getAlbums()) {
            if (name.equals(item.name)) {
                return (DirectoryMetaDataItem) item;
            }
        }
        throw new AssertionError("no album " + name);
    }

    @Test
    public void job14_importsGalleryPhotoAndVideoIntoAnAlbum() throws Exception {
        VaultKernel kernel = openVault();
        File photo = Gallery.photo(APP, "beach.png");
        File video = Gallery.video(APP, "clip.mp4");
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        click(home, "flAdd");
        click(home, "selectMediaRow");
        MediaSelectV2PVActivity select = next(home, MediaSelectV2PVActivity.class);
        // row lays the list out before looking up position 0, so the row has a view that can be
        // clicked.
        row(select, "recyclerView", 0).performClick();
        idle();
        click(select, "imgSelectAllFlag");
        click(select, "btnHide");
        // Once the picker's result reaches home, home starts the album chooser, which next then
        // picks up.
        returnResult(select, home);
        SelectDirectoryPVActivity albums = next(home, SelectDirectoryPVActivity.class);
        click(albums, "ivCreateFolder");
        // The new album Trip is created through the chooser's dialog and is the one chosen when
        // the result is returned.
        answer("Trip", "okButton");
        returnResult(albums, home);
        DirectoryDetailPVActivityV2 album = next(home, DirectoryDetailPVActivityV2.class);
        // The album screen in turn starts the hiding screen; the import itself completes later, so
        // both checks below poll.
        DoSecretV2PVActivity hiding = next(album, DoSecretV2PVActivity.class);
        DirectoryMetaDataItem trip = album(kernel, "Trip");
        waitFor("both files in the album", () -> kernel.findAlbumsByName(trip.getPathId()).size() == 2);
        // The done text counts both imported files, the photo and the video.
        waitFor("the done text", () -> "2 Files hidden".contentEquals(((TextView) find(hiding, "tvDone")).getText()));
        assertTrue("copy mode keeps the originals until the user says", photo.exists() && video.exists());
        // btnDelete in the dialog removes the originals; the photo's gallery row must then be gone
        // as well.
        answer(null, "btnDelete");
        waitFor("originals deleted", () -> !photo.exists() && !video.exists());
        assertNull(new MediaStoreHelper(APP).queryPhotoInfo(photo.getAbsolutePath()));

    }

    @Test
    public void job15_cameraCaptureGoesStraightIntoTheVault() throws Exception {
        VaultKernel kernel = openVault();
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        click(home, "flAdd");
        click(home, "takePhotoRow");
        // Home asks for a result from a camera app; none runs in the test, so the test plays its
        // part.
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the picture where the gallery row it was given says.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI points at a gallery row, and getPathFromUri turns it into that row's file
        // path, which is where the shot must be written.
        File shot = new File(new MediaStoreHelper(APP).getPathFromUri(output));
        // A fresh Gallery photo supplies real PNG bytes; it also leaves its own gallery row for
        // tmp.png, which is not imported.
        java.nio.file.Files.copy(Gallery.photo(APP, "tmp.png").toPath(), shot.toPath());
        // The result carries no data intent, so the app has to use the output URI it chose.
        shadowOf(home).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        idle();
        SelectDirectoryPVActivity albums = next(home, SelectDirectoryPVActivity.class);
        DirectoryMetaDataItem mine = album(kernel, APP.getString(com.torlevo.keepsafe.R.string.my_album));
        // The default album named by the my_album string is chosen for the shot.
        clickItem(albums, "rl_directories", mine.name);
        returnResult(albums, home);
        DirectoryDetailPVActivityV2 album = next(home, DirectoryDetailPVActivityV2.class);
        next(album, DoSecretV2PVActivity.class);
        // Exactly one item is expected: the shot, not tmp.png.
        waitFor("the shot in the album", () -> kernel.findAlbumsByName(mine.getPathId()).size() == 1);
        assertEquals(shot.getName(), kernel.findAlbumsByName(mine.getPathId()).get(0).name);
    }
}
