/*
 * Checks the lower-level rules the kernel's jobs depend on. Codec types 1 and 2 must each decode
 * what they encoded. MetaDataManager must save and load a metadata file and return null for files
 * without its header or for missing files. A stored copy must hold zeros at its first segment
 * until decodeMedia restores it, and encodeMedia must zero it again.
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

import com.evnemex.kernel.codec.CodecFactory;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.da.manager.MetaDataManager;
import com.evnemex.kernel.task.ParallelFileTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** The rules the kernel's jobs rest on: codecs, metadata files and the zeroed segments. */
@RunWith(RobolectricTestRunner.class)
public class KernelRulesTest {

    @Test
    public void everyCodecDecodesWhatItEncoded() {
        // The 300 bytes follow a pattern of i*31 cut to a byte; index 9 gives 279, stored as 23. A
        // codec that drops or reorders bytes would therefore fail the comparison.
        byte[] data = new byte[300];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        for (int type = 1; type <= 2; type++) {
            // Each encode gets a clone, so data stays intact for the comparison even if encode
            // changes its input in place.
            assertArrayEquals(data, CodecFactory.decode(CodecFactory.encode(data.clone(), type), type));
        }
        // Only type 2's output is checked for differing from its input.
        assertFalse(Arrays.equals(data, CodecFactory.encode(data.clone(), 2)));
    }

    @Test
    public void metadataFileRoundTripsAndRejectsForeignFiles() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "meta");
        File source = photo(root, "p.png", 30, 30);
        DirectoryMetaDataItem parent = new DirectoryMetaDataItem(new File(root, "d1/dir"), "Album", null,
                DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        // The item's metadata and data paths sit under root, and the loaded path ids come out
        // relative to root, as in "ab/meta" and "d1/dir".
        GifMetaDataItem item = new GifMetaDataItem(new File(root, "ab/meta"), new File(root, "cd/data"), source, parent);
        item.width = 30;
        File file = new File(root, "ab/meta");

        // The item is saved to the file that is also its own metadata path, then read back through
        // the same singleton.
        MetaDataManager.getInstance().save(file, item);
        MetaDataItem loaded = MetaDataManager.getInstance().load(file);

        assertTrue(loaded instanceof GifMetaDataItem);
        GifMetaDataItem back = (GifMetaDataItem) loaded;
        assertEquals("ab/meta", back.getPathId());
        assertEquals("d1/dir", back.getParentPathId());
        assertEquals(30, back.width);
        assertEquals(item.segments.size(), back.segments.size());
        // Segments survive the round trip, compared by count and by the first segment's data.
        assertEquals(item.segments.get(0).data, back.segments.get(0).data);

        // The PNG has no metadata header, so load returns null instead of an item; a file that
        // does not exist gives null too.
        assertNull("a file without the header is not metadata", MetaDataManager.getInstance().load(source));
        assertNull(MetaDataManager.getInstance().load(new File(root, "missing")));
    }

    @Test
    public void storedCopyIsZeroedUntilDecodedAndEncodedAgain() throws Exception {
        // Copy mode is used, so the source stays in the gallery while its stored copy is examined.
        VaultKernel kernel = openVault(false);
        File source = photo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "d.png", 50, 50);
        byte[] original = Files.readAllBytes(source.toPath());
        DirectoryMetaDataItem album = kernel.createDirectory(null, "A", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        final ParallelFileTask task = new ParallelFileTask(Collections.singletonList(source), album.getPathId());
        run(task, task::process);
        FileMetaDataItem item = (FileMetaDataItem) kernel.findAlbumsByName(album.getPathId()).get(0);
        File stored = item.getTargetFile(kernel.getBackupDir());
        FileMetaDataItem.Segment first = item.segments.get(0);
        // While the item is hidden, the byte at the first segment's position in the stored file
        // reads zero.
        assertEquals(0, Files.readAllBytes(stored.toPath())[(int) first.position]);

        // decodeMedia rewrites the stored file in place until it equals the original bytes.
        kernel.decodeMedia(item);
        assertArrayEquals(original, Files.readAllBytes(stored.toPath()));

        kernel.encodeMedia(item);
        byte[] hidden = Files.readAllBytes(stored.toPath());
        // After re-encoding, each of the 20 bytes starting at the first segment's position must be
        // zero again.
        for (int i = 0; i < 20; i++) {
            assertEquals(0, hidden[(int) first.position + i]);
        }
    }
}
