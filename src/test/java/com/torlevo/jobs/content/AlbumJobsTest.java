/*
 * Drives album jobs from the home screen against a vault opened with Screens.openVault, then
 * checks the kernel's album records after each action. Screens supplies the helpers that build
 * activities, click views by id name, pick menu entries, answer dialogs and follow started
 * activities. album looks an album up by name in the kernel, and lineTop finds where a text sits
 * on screen for layout checks. Actions that finish off the main thread are followed by waitFor
 * before their result is read.
 */
package com.torlevo.jobs.content;

import static com.torlevo.jobs.content.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.keepsafe.R;
import com.torlevo.activity.DirectorySortPVActivity;
import com.torlevo.activity.SelectorCoverPVActivity;
import com.torlevo.activity.password.ConfirmPasswordPVActivity;
import com.torlevo.activity.password.SetPasswordPVActivity;
import com.torlevo.ui.directorydetail.DirectoryDetailPVActivityV2;
import com.torlevo.ui.directoryselector.SelectDirectoryPVActivity;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.mediaselector.MediaSelectV2PVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    /**
     * A linear scan of the kernel's albums that returns the first whose name matches, or null. The
     * match is cast to DirectoryMetaDataItem.
     */
    static DirectoryMetaDataItem album(VaultKernel kernel, String name) {
        for (MetaDataItem item : kernel.getAlbums()) {
            if (name.equals(item.name)) {
                return (DirectoryMetaDataItem) item;
            }
        }
        return null;
    }

    /** Where on the screen the row shows the text (the top of its line). */
    static int lineTop(android.view.View row, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches its plain
        // string.
        if (row instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) row).getText())) {
            int[] at = new int[2];
            row.getLocationInWindow(at);
            return at[1];
        }
        // A depth-first search over the children in order, where the first match wins. The
        // instanceof check in the loop condition stops views that have no children.
        for (int i = 0; row instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            int top = lineTop(((android.view.ViewGroup) row).getChildAt(i), text);
            // A negative y, such as a line scrolled above the window, is treated the same as not
            // found.
            if (top >= 0) {
                return top;
            }
        }
        return -1;
    }

    @Test
    public void job16_createsRenamesAndDeletesAnAlbum() throws Exception {
        VaultKernel kernel = openVault();
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        // The add button opens a choice, the folder row opens the name dialog, and answer types
        // the name and presses okButton.
        click(home, "flAdd");
        click(home, "addFolderRow");
        answer("Trip", "okButton");
        assertNotNull(album(kernel, "Trip"));
        click(rowWith(home, "rvContent", "Trip"), "clMore");
        choose(R.string.mv_directory_rename);
        answer("Holiday", "okButton");
        // A rename replaces the name, so the old one must no longer be found.
        assertNull(album(kernel, "Trip"));
        assertNotNull(album(kernel, "Holiday"));
        click(rowWith(home, "rvContent", "Holiday"), "clMore");
        choose(R.string.mv_directory_delete);
        // Deletion finishes asynchronously, so the test polls until the album is gone.
        waitFor("the album deleted", () -> album(kernel, "Holiday") == null);
        assertNotNull("the default albums stay", album(kernel, APP.getString(R.string.my_album)));
        // An empty default album can be deleted too, while the default photo album above stays.
        click(rowWith(home, "rvContent", APP.getString(R.string.my_video)), "clMore");
        choose(R.string.mv_directory_delete);
        waitFor("the empty default album deleted", () -> album(kernel, APP.getString(R.string.my_video)) == null);
    }

    @Test
    public void job17_albumPasswordGuardsOpening() throws Exception {
        VaultKernel kernel = openVault();
        DirectoryMetaDataItem trip = albumWith("Trip", Gallery.photo(APP, "a.png"));
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        click(rowWith(home, "rvContent", "Trip"), "clMore");
        choose(R.string.mv_directory_set_password);
        // The PIN is typed twice, once to enter and once to confirm.
        SetPasswordPVActivity setPin = next(home, SetPasswordPVActivity.class);
        typePin(setPin, "1234");
        typePin(setPin, "1234");
        // Hands the PIN screen's result back to home, as the system would when it finishes.
        returnResult(setPin, home);
        // getAlbumByName is looked up by path id, and the album record carries the PIN that was
        // set.
        assertEquals("1234", ((DirectoryMetaDataItem) kernel.getAlbumByName(trip.getPathId())).password);
        // A locked album first asks for its PIN; the detail screen opens only after the correct
        // one is returned.
        rowWith(home, "rvContent", "Trip").performClick();
        idle();
        ConfirmPasswordPVActivity askPin = next(home, ConfirmPasswordPVActivity.class);
        typePin(askPin, "1234");
        returnResult(askPin, home);
        DirectoryDetailPVActivityV2 opened = next(home, DirectoryDetailPVActivityV2.class);
        assertTrue(hasText(opened.getWindow().getDecorView(), "Trip"));
    }

    @Test
    public void job20_albumScreenAddsToAFullAlbumAndItsBackArrowsLeave() throws Exception {
        openVault();
        albumWith("Trip", Gallery.photo(APP, "a.png"));
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        rowWith(home, "rvContent", "Trip").performClick();
        idle();
        DirectoryDetailPVActivityV2 album = next(home, DirectoryDetailPVActivityV2.class);
        click(album, "ivAdd");
        // Only checks that the add button starts the media selector.
        next(album, MediaSelectV2PVActivity.class);
        click(album, "ivEditMode");
        clickItem(album, "recyclerView", "a.png");
        // In selection mode with a.png picked, the action at index 1 starts the album choice
        // screen.
        action(album, 1);
        SelectDirectoryPVActivity albums = next(album, SelectDirectoryPVActivity.class);
        tap(albums, "ibBack");
        assertTrue("the album choice closed", albums.isFinishing());
        // The first back only leaves selection mode; the second closes the album.
        tap(album, "ibBack");
        assertFalse("the first back leaves selection mode", album.isFinishing());
        tap(album, "ibBack");
        assertTrue("the album closed", album.isFinishing());
    }

    @Test
    public void job18_setsAnAlbumCover() throws Exception {
        VaultKernel kernel = openVault();
        DirectoryMetaDataItem trip = albumWith("Trip", Gallery.photo(APP, "a.png"), Gallery.photo(APP, "b.png"));
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        click(rowWith(home, "rvContent", "Trip"), "clMore");
        choose(R.string.mv_directory_set_cover);
        SelectorCoverPVActivity cover = next(home, SelectorCoverPVActivity.class);
        // The first check box on the cover screen is turned off before a picture is picked.
        first(cover.getWindow().getDecorView(), android.widget.CompoundButton.class).setChecked(false);
        idle();
        clickItem(cover, "rlContent", "b.png");
        // Clicking the title is what applies the picked cover here.
        click(cover, "tvTitle");
        MetaDataItem b = null;
        // The last item named b.png wins; if none matched, b stays null and the check below would
        // throw.
        for (MetaDataItem item : kernel.findAlbumsByName(trip.getPathId())) {
            b = "b.png".equals(item.name) ? item : b;
        }
        assertEquals(b.thumbnailPath, kernel.getAlbumByName(trip.getPathId()).thumbnailPath);
    }

    @Test
    public void job25_exportsDecryptedCopiesOfAnAlbum() throws Exception {
        VaultKernel kernel = openVault();
        java.io.File photo = Gallery.photo(APP, "a.png");
        byte[] original = java.nio.file.Files.readAllBytes(photo.toPath());
        albumWith("Trip", photo);
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        click(rowWith(home, "rvContent", "Trip"), "clMore");
        choose(R.string.mv_directory_output);
        // Confirms the export dialog with its positive button, button1.
        answer(null, "button1");
        // The decrypted copy is written under the kernel's thumb directory, in a folder named
        // after the album, with the item's own name.
        java.io.File exported = new java.io.File(new java.io.File(kernel.getThumbDir(), "Trip"), "a.png");
        waitFor("the exported copy", exported::exists);
        // The file can exist before it is fully written, so the test waits on the length before
        // comparing bytes.
        waitFor("the whole copy", () -> exported.length() == original.length);
        assertArrayEquals(original, java.nio.file.Files.readAllBytes(exported.toPath()));
        assertNotNull("the album keeps its item", album(kernel, "Trip"));
        // Export copies rather than moves, so the album still holds its single item.
        assertEquals(1, kernel.findAlbumsByName(album(kernel, "Trip").getPathId()).size());
    }

    @Test
    public void job19_sortsAlbumsAndSwitchesGridAndList() throws Exception {
        VaultKernel kernel = openVault();
        albumWith("Trip");
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        click(home, "flMore");
        // The popup's view-type entry switches the home list from grid to a plain list.
        click(popup(), "galleryTypeLayout");
        android.support.v7.widget.RecyclerView albums = (android.support.v7.widget.RecyclerView) find(home, "rvContent");
        assertFalse("list view", albums.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager);
        // The new album is empty, so its count reads "0", and in list form it sits below the name.
        assertTrue("the name heads the row, the count under it",
                lineTop(rowWith(home, "rvContent", "Trip"), "Trip") < lineTop(rowWith(home, "rvContent", "Trip"), "0"));
        click(home, "flMore");
        click(popup(), "sortLayout");
        DirectorySortPVActivity sort = next(home, DirectorySortPVActivity.class);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) find(sort, "rl_directories");
        java.util.List<?> before = ((com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter<?, ?>) list.getAdapter()).getData();
        // The last name is read before the move below, which reorders the adapter's data.
        String last = ((MetaDataItem) before.get(before.size() - 1)).name;
        // The user drags the last album to the top (what the list's drag helper reports).
        ((com.torlevo.sort.DirectorySortAdapter) list.getAdapter()).onItemMove(before.size() - 1, 0);
        // Saving writes the new order to the kernel, so the moved album now comes first.
        click(sort, "tvSave");
        assertEquals(last, kernel.getAlbums().get(0).name);
    }
}
