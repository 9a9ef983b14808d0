/*
 * Checks the vault kernel's rules directly, without going through screens: syncing against backup
 * storage, view counting, the multi-item restore task and the album presenter's restore path. Each
 * test opens the vault through openVault and builds albums from Gallery files with albumWith. It
 * then calls the kernel or a task and asserts on what the kernel reports afterwards. Work that
 * finishes later is awaited with waitFor, which idles the main looper until its condition holds or
 * five seconds pass.
 */
package com.torlevo.jobs.content;

import static com.torlevo.jobs.content.Screens.*;
import static org.junit.Assert.*;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiRestoreTask;
import com.torlevo.ui.directorydetail.DirectoryDetailContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The kernel rules the content jobs rest on, through the app's kernel and task classes. */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {

    @Test
    public void syncKeepsAlbumsStillOnStorageAndDropsVanishedOnes() throws Exception {
        VaultKernel kernel = openVault();
        DirectoryMetaDataItem trip = albumWith("Trip", Gallery.photo(APP, "a.png"));
        DirectoryMetaDataItem gone = albumWith("Gone");
        // Deleting Gone's folder under the backup dir before startSync leaves an album whose
        // storage has vanished; asserting the delete's result keeps the null check below from
        // passing for the wrong reason.
        assertTrue(gone.getPathFile(kernel.getBackupDir()).delete());
        kernel.startSync();
        assertNotNull(kernel.getAlbumByName(trip.getPathId()));
        // Looked up by Trip's path id, the kernel returns Trip's items, and Trip holds one photo,
        // so the count is 1.
        assertEquals(1, kernel.findAlbumsByName(trip.getPathId()).size());
        assertNull(kernel.getAlbumByName(gone.getPathId()));
    }

    @Test
    public void viewCountsAddTheGivenViewsAndThePopularListKeepsItsLimit() throws Exception {
        VaultKernel kernel = openVault();
        DirectoryMetaDataItem trip = albumWith("Trip", Gallery.photo(APP, "a.png"), Gallery.photo(APP, "b.png"));
        List<MetaDataItem> items = kernel.findAlbumsByName(trip.getPathId());
        // Item 0 gets 3 views and item 1 gets 1, so a listing limited to 1 must return item 0 with
        // a count of 3.
        kernel.getStorageConfig().increaseViewCount(items.get(0).getPathId(), 3);
        kernel.getStorageConfig().increaseViewCount(items.get(1).getPathId(), 1);
        List<FileMetaDataItem> top = kernel.getStorageConfig().listFilesSortedByViewCount(1);
        assertEquals(1, top.size());
        assertEquals(items.get(0).name, top.get(0).name);
        assertEquals(3, top.get(0).viewCount);
        // Both items now have views, so the never-viewed list must be empty.
        assertTrue(kernel.getStorageConfig().listNeverViewedFiles().isEmpty());
    }

    @Test
    public void restoreTaskReportsEachItemAndRestoresIntoAFolderNamedAfterTheAlbum() throws Exception {
        VaultKernel kernel = openVault();
        DirectoryMetaDataItem trip = albumWith("Trip", Gallery.photo(APP, "a.png"), Gallery.photo(APP, "b.png"));
        List<MetaDataItem> items = kernel.findAlbumsByName(trip.getPathId());
        final List<Boolean> results = new ArrayList<>();
        // One-element arrays let the anonymous listener, which can only capture effectively final
        // locals, write its results back to the test.
        final int[] progress = {-1};
        final boolean[] done = {false};
        MultiRestoreTask task = new MultiRestoreTask(items, trip, true);
        task.setListener(new BaseTask.TaskListener() {
            @Override
            public void onItemResult(boolean success, Object item) {
                results.add(success);
            }

            @Override
            public void onProgress(int total) {
                progress[0] = total;
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }
        });
        task.process();
        // The listener's calls arrive later, so the asserts wait until onComplete has set done[0].
        waitFor("the restore task", () -> done[0]);
        // The last total reported is 2, one for each item in Trip.
        assertEquals(2, progress[0]);
        assertEquals(Arrays.asList(true, true), results);
        for (MetaDataItem item : items) {
            // Each restored file is expected at getThumbDir()/Trip/<item name>, and the item must
            // no longer be found in the vault.
            assertTrue(new File(new File(kernel.getThumbDir(), "Trip"), item.name).exists());
            assertNull("the restored item leaves the vault", kernel.getAlbumByName(item.getPathId()));
        }
    }

    @Test
    public void albumPresenterRestoresTheItemsOfTheAlbumItIsGiven() throws Exception {
        VaultKernel kernel = openVault();
        DirectoryMetaDataItem trip = albumWith("Trip", Gallery.photo(APP, "a.png"));
        List<MetaDataItem> items = kernel.findAlbumsByName(trip.getPathId());
        // The presenter is built with no view attached; the test checks only the restored file and
        // polls for it, so it does not depend on when the presenter's work finishes.
        new DirectoryDetailContract.DirectoryDetailPresenterImpl().restoreOrExportItems(items, trip, true);
        waitFor("the restored copy", () -> new File(new File(kernel.getThumbDir(), "Trip"), "a.png").exists());
    }
}
