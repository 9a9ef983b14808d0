/*
 * Drives the album screen as a user would, to check the file jobs: browsing and renaming, moving
 * to another album, unhiding to the original place, sharing, and the recycle bin's restore and
 * empty paths. openTrip fills the shared fields (the kernel, the gallery photo and video, and the
 * Trip album), which items and item then read. openTrip must therefore run, directly or through
 * select, before either of them. select also enters edit mode and ticks one file, and
 * binAndOpenTrash bins that selection and opens the trash screen. Assertions read the kernel's
 * state, polling with waitFor where the work runs in the background.
 */
package com.torlevo.jobs.content;

import static com.torlevo.jobs.content.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.ui.directorydetail.DirectoryDetailPVActivityV2;
import com.torlevo.ui.directoryselector.SelectDirectoryPVActivity;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.trash.TrashPVActivity;
import com.torlevo.activity.recycler.RecyclerItemDetailPVActivity;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.backup.MediaStoreHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {

    /**
     * JUnit makes a new instance for each test, so these fields never carry over from one test to
     * another.
     */
    private VaultKernel kernel;
    private DirectoryMetaDataItem trip;
    private File photo;
    private File video;

    /** Trip holds a photo and a video; the album is opened from the home list. */
    private DirectoryDetailPVActivityV2 openTrip() throws Exception {
        kernel = openVault();
        photo = Gallery.photo(APP, "a.png");
        video = Gallery.video(APP, "v.mp4");
        // albumWith imports both gallery files into a new user album named Trip.
        trip = albumWith("Trip", photo, video);
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        // The home list shows albums by name; clicking Trip's row must start the album screen,
        // which next checks and then starts.
        rowWith(home, "rvContent", "Trip").performClick();
        idle();
        return next(home, DirectoryDetailPVActivityV2.class);
    }

    private List<MetaDataItem> items() {
        // The list is read fresh on each call, so renames, moves and bin actions show up at once.
        return kernel.findAlbumsByName(trip.getPathId());
    }

    private MetaDataItem item(String name) {
        for (MetaDataItem item : items()) {
            if (name.equals(item.name)) {
                return item;
            }
        }
        // Null means Trip has no item of that name, which the tests treat as the file having left
        // the album; with duplicate names the first match wins.
        return null;
    }

    private DirectoryDetailPVActivityV2 select(String name) throws Exception {
        DirectoryDetailPVActivityV2 album = openTrip();
        click(album, "ivEditMode");
        clickItem(album, "recyclerView", name);
        return album;
    }

    /** Moves the selected file to the recycle bin (the dialog's box ticked) and opens the bin. */
    private TrashPVActivity binAndOpenTrash(DirectoryDetailPVActivityV2 album) {
        // Button 2 of the bottom bar brings up the delete dialog; with its checkbox ticked,
        // confirming sends the file to the bin.
        action(album, 2);
        first(dialog(), android.widget.CheckBox.class).setChecked(true);
        answer(null, "confirmButton");
        // Exactly one recycled file is expected, since only the selected photo was binned.
        waitFor("the photo in the bin", () -> kernel.getStorageConfig().listRecycledFiles().size() == 1);
        return start(TrashPVActivity.class, new Intent(APP, TrashPVActivity.class));
    }

    @Test
    public void job20_browsesSelectsAndRenamesAFile() throws Exception {
        DirectoryDetailPVActivityV2 album = openTrip();
        // Trip holds a photo and a video, so the list shows 2 items.
        assertEquals(2, count(album, "recyclerView"));
        click(album, "ivEditMode");
        clickItem(album, "recyclerView", "a.png");
        // Button 4 opens a popup whose rename entry asks for the new name in a dialog.
        action(album, 4);
        click(popup(), "rlRename");
        answer("sea.png", "okButton");
        assertNull(item("a.png"));
        assertNotNull(item("sea.png"));
    }

    @Test
    public void job23_movesAFileToAnotherAlbum() throws Exception {
        DirectoryDetailPVActivityV2 album = select("a.png");
        // Button 1 starts the album picker; once the picker's result is handed back to the album
        // screen, the move runs.
        action(album, 1);
        SelectDirectoryPVActivity albums = next(album, SelectDirectoryPVActivity.class);
        clickItem(albums, "rl_directories", APP.getString(R.string.my_album));
        returnResult(albums, album);
        waitFor("the photo moved", () -> item("a.png") == null);
        DirectoryMetaDataItem mine = AlbumJobsTest.album(kernel, APP.getString(R.string.my_album));
        // get(0) relies on the moved photo being the only item in that album.
        assertEquals("a.png", kernel.findAlbumsByName(mine.getPathId()).get(0).name);
    }

    @Test
    public void job24_unhidesAFileToItsOriginalPlace() throws Exception {
        DirectoryDetailPVActivityV2 album = select("a.png");
        // The original is removed first, so finding the file again proves unhide wrote it back
        // rather than leaving the old copy in place.
        assertTrue("the user had the original removed", photo.delete());
        action(album, 0);
        click(dialog(), "originPathLayout");
        answer(null, "unhideButton");
        waitFor("the photo back in the gallery", () -> photo.exists() && item("a.png") == null);
        // A non-null result means the gallery provider again holds a row for the restored path.
        assertNotNull(new MediaStoreHelper(APP).queryPhotoInfo(photo.getAbsolutePath()));
    }

    @Test
    public void job26_sharesAFileOut() throws Exception {
        DirectoryDetailPVActivityV2 album = select("a.png");
        // Button 3 shares the selection; the app starts a chooser that wraps an ACTION_SEND intent
        // carrying the file as EXTRA_STREAM.
        action(album, 3);
        waitFor("the share chooser", () -> shadowOf(album).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing sends out a copy, so the item must still be in Trip.
        assertNotNull("the item stays in the vault", item("a.png"));
    }

    @Test
    public void job27_deletedFileGoesToTheRecycleBinAndComesBack() throws Exception {
        DirectoryDetailPVActivityV2 album = select("a.png");
        // Binning is done inline here instead of through binAndOpenTrash, so the wait can check
        // that the photo left the album.
        action(album, 2);
        first(dialog(), android.widget.CheckBox.class).setChecked(true);
        answer(null, "confirmButton");
        waitFor("the photo out of the album", () -> item("a.png") == null);
        assertEquals("a.png", kernel.getStorageConfig().listRecycledFiles().get(0).name);
        TrashPVActivity trash = start(TrashPVActivity.class, new Intent(APP, TrashPVActivity.class));
        click(trash, "ivEditMode");
        clickItem(trash, "recyclerView", "a.png");
        // Restoring from the bin's list needs edit mode and a selection, then the un-recycle
        // button.
        click(trash, "btnUnRecycle");
        waitFor("the photo back in its album", () -> item("a.png") != null);
        assertTrue(kernel.getStorageConfig().listRecycledFiles().isEmpty());
        // After un-recycling, the item's stored file under the backup dir must exist again.
        File stored = ((com.evnemex.kernel.d.info.FileMetaDataItem) item("a.png")).getTargetFile(kernel.getBackupDir());
        assertTrue(stored.exists());
    }

    @Test
    public void job27_aBinnedFileComesBackFromItsOwnPageStillEncoded() throws Exception {
        DirectoryDetailPVActivityV2 album = select("a.png");
        File stored = ((com.evnemex.kernel.d.info.FileMetaDataItem) item("a.png")).getTargetFile(kernel.getBackupDir());
        // The stored bytes are read before binning, so the check below can prove that restoring
        // from the detail page leaves the file unchanged.
        byte[] encoded = java.nio.file.Files.readAllBytes(stored.toPath());
        TrashPVActivity trash = binAndOpenTrash(album);
        clickItem(trash, "recyclerView", "a.png");
        RecyclerItemDetailPVActivity page = next(trash, RecyclerItemDetailPVActivity.class);
        click(page, "llRestoreContainer");
        // clickText returns false when no shown view has that text, so the assert catches a
        // missing confirm button.
        assertTrue(clickText(dialog(), APP.getString(R.string.dialog_btn_confirm)));
        idle();
        assertNotNull("the photo back in its album", item("a.png"));
        // Closing the page pauses, stops and destroys it first, so any work done as it closes is
        // covered by the byte comparison.
        close(page);
        // Equal bytes mean the file came back in its stored, encoded form rather than decoded.
        assertArrayEquals(encoded, java.nio.file.Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void job27_emptyingTheRecycleBinErasesForGood() throws Exception {
        DirectoryDetailPVActivityV2 album = select("a.png");
        File stored = ((com.evnemex.kernel.d.info.FileMetaDataItem) item("a.png")).getTargetFile(kernel.getBackupDir());
        TrashPVActivity trash = binAndOpenTrash(album);
        click(trash, "ivEditMode");
        click(trash, "ivSelectAll");
        // With every binned item selected, delete erases them rather than restoring them.
        click(trash, "btnDelete");
        waitFor("the bin empty", () -> kernel.getStorageConfig().listRecycledFiles().isEmpty());
        // Emptying the bin must remove the stored file itself as well as the item.
        assertFalse(stored.exists());
        assertNull(item("a.png"));
    }
}
