/*
 * Exercises the vault kernel's file jobs end to end under Robolectric. Each test opens a fresh
 * vault through KernelTestSupport, writes PNGs into the public DCIM folder and runs one task to
 * completion: hide, export, recycle, move or delete album. It then checks the kernel's listings
 * and the files on disk. The kernel field is set only by openVault at the start of each test, so
 * the album and hide helpers must not run before that call.
 */
package com.evnemex.kernel;

import static com.evnemex.kernel.KernelTestSupport.openVault;
import static com.evnemex.kernel.KernelTestSupport.photo;
import static com.evnemex.kernel.KernelTestSupport.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.task.DeleteDirectoryTask;
import com.evnemex.kernel.task.MultiExportTask;
import com.evnemex.kernel.task.MultiMoveTask;
import com.evnemex.kernel.task.MultiRecycleTask;
import com.evnemex.kernel.task.ParallelFileTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** The vault kernel's jobs, through KernelManager's active engine and the task classes. */
@RunWith(RobolectricTestRunner.class)
public class KernelJobsTest {

    private VaultKernel kernel;

    private DirectoryMetaDataItem album(String name) {
        return kernel.createDirectory(null, name, DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
    }

    /**
     * Hides one source file into the album and returns the resulting item. It asserts that the
     * task reported exactly one success and that the album then lists exactly one item, so it only
     * suits an album that was empty before.
     */
    private FileMetaDataItem hide(File source, DirectoryMetaDataItem album) throws Exception {
        final ParallelFileTask task = new ParallelFileTask(Collections.singletonList(source), album.getPathId());
        assertEquals(1, run(task, task::process).size());
        List<MetaDataItem> items = kernel.findAlbumsByName(album.getPathId());
        assertEquals(1, items.size());
        return (FileMetaDataItem) items.get(0);
    }

    private File gallery() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    @Test
    public void hidesPhotoIntoNewAlbumAndMovesOriginal() throws Exception {
        // Passing true selects move mode, in which hiding removes the original from the gallery
        // folder.
        kernel = openVault(true);
        File source = photo(gallery(), "beach.png", 64, 48);
        byte[] original = Files.readAllBytes(source.toPath());
        DirectoryMetaDataItem trip = album("Trip");

        FileMetaDataItem item = hide(source, trip);

        // A PNG source comes back as a GifMetaDataItem, the item type that carries the image width
        // checked next.
        assertTrue(item instanceof GifMetaDataItem);
        assertEquals("beach.png", item.name);
        assertEquals(64, ((GifMetaDataItem) item).width);
        assertFalse("the original is moved into the vault", source.exists());
        // getTargetFile resolves the item's stored data file under the kernel's backup directory.
        File stored = item.getTargetFile(kernel.getBackupDir());
        assertEquals(original.length, stored.length());
        // The lengths match but the bytes differ, so the stored copy keeps its size while its
        // content is altered.
        assertFalse("the stored copy is not readable as the original",
                java.util.Arrays.equals(original, Files.readAllBytes(stored.toPath())));
        // The storage option's photo count reflects the single photo hidden in this fresh vault.
        assertEquals(1, kernel.getStorageOption().photoCount);
    }

    @Test
    public void copyModeKeepsOriginalAndExportGivesSameBytes() throws Exception {
        kernel = openVault(false);
        File source = photo(gallery(), "cat.png", 40, 30);
        byte[] original = Files.readAllBytes(source.toPath());
        FileMetaDataItem item = hide(source, album("Pets"));
        // Passing false to openVault selected copy mode, so the gallery file must still exist
        // after hiding.
        assertTrue("copy mode keeps the original", source.exists());

        final MultiExportTask export = new MultiExportTask(Collections.<MetaDataItem>singletonList(item));
        run(export, export::process);

        File exported = export.getFiles().get(0);
        // Export has to undo whatever the store did to the bytes, giving back the original byte
        // for byte.
        assertArrayEquals(original, Files.readAllBytes(exported.toPath()));
    }

    @Test
    public void recycledItemLeavesAlbumAndRestoresIntoIt() throws Exception {
        kernel = openVault(true);
        DirectoryMetaDataItem trip = album("Trip");
        FileMetaDataItem item = hide(photo(gallery(), "a.png", 30, 30), trip);

        final MultiRecycleTask recycle = new MultiRecycleTask(Collections.singletonList(item), true);
        run(recycle, recycle::process);
        // Recycling takes the item out of its album's listing and puts exactly one entry in the
        // recycle bin listing.
        assertTrue(kernel.findAlbumsByName(trip.getPathId()).isEmpty());
        List<FileMetaDataItem> bin = kernel.getStorageConfig().listRecycledFiles();
        assertEquals(1, bin.size());

        // Restoring is called directly on the kernel, not through a task. The item comes back into
        // the same album with the same path id.
        kernel.unrecycleItem(bin.get(0));
        assertTrue(kernel.getStorageConfig().listRecycledFiles().isEmpty());
        assertEquals(item.getPathId(), kernel.findAlbumsByName(trip.getPathId()).get(0).getPathId());
    }

    @Test
    public void movesItemToAnotherAlbum() throws Exception {
        kernel = openVault(true);
        DirectoryMetaDataItem from = album("From");
        DirectoryMetaDataItem to = album("To");
        FileMetaDataItem item = hide(photo(gallery(), "b.png", 20, 50), from);

        final MultiMoveTask move = new MultiMoveTask(Collections.<MetaDataItem>singletonList(item), to);
        run(move, move::process);

        assertTrue(kernel.findAlbumsByName(from.getPathId()).isEmpty());
        assertEquals(1, kernel.findAlbumsByName(to.getPathId()).size());
        // After the move the source album is empty, and the destination's stored photo count is
        // one.
        assertEquals(1, ((DirectoryMetaDataItem) kernel.getAlbumByName(to.getPathId())).photoCount);
    }

    @Test
    public void deletesAlbumWithItsFiles() throws Exception {
        kernel = openVault(true);
        DirectoryMetaDataItem trip = album("Trip");
        FileMetaDataItem item = hide(photo(gallery(), "c.png", 30, 20), trip);
        File stored = item.getTargetFile(kernel.getBackupDir());
        assertTrue(stored.exists());

        // The checks below show that deleting the album removes the album itself, its item and the
        // stored data file.
        final DeleteDirectoryTask delete = new DeleteDirectoryTask(trip, false);
        run(delete, delete::process);

        assertNull(kernel.getAlbumByName(trip.getPathId()));
        // A lookup by the hidden item's own path id also gives null, so the album's contents go
        // with it.
        assertNull(kernel.getAlbumByName(item.getPathId()));
        assertFalse(stored.exists());
    }
}
