/*
 * Two preview tests share viewPhoto, which opens the vault if needed, imports a.png and b.png into
 * a Trip album, opens the album and taps a.png to reach the preview. The fields carry the kernel
 * and a.png's original bytes from that helper into the test. One test checks that the stored copy
 * matches the original while shown and differs again after closing. The other checks that deep
 * links through the home screen open the most-popular and unviewed lists.
 */
package com.torlevo.jobs.content;

import static com.torlevo.jobs.content.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;

import java.io.File;
import java.nio.file.Files;
import com.torlevo.ui.directorydetail.DirectoryDetailPVActivityV2;
import com.torlevo.ui.directorydetail.MostPopularFilesPVActivity;
import com.torlevo.ui.directorydetail.UnViewdFilesPVActivity;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.photopreviewv2.PhotoPreviewPVActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {

    /**
     * JUnit makes a new instance for each test, so this starts null in each; job33 sets it before
     * calling viewPhoto, which then keeps it.
     */
    private VaultKernel kernel;
    private byte[] original;

    /**
     * Wraps IOException in an unchecked exception so this can be called inside the waitFor
     * lambdas, which cannot throw checked exceptions.
     */
    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private PhotoPreviewPVActivityV2 viewPhoto() throws Exception {
        if (kernel == null) {
            kernel = openVault();
        }
        File photo = Gallery.photo(APP, "a.png");
        original = read(photo);
        DirectoryMetaDataItem trip = albumWith("Trip", photo, Gallery.photo(APP, "b.png"));
        DirectoryDetailPVActivityV2 album = start(DirectoryDetailPVActivityV2.class,
                new Intent(APP, DirectoryDetailPVActivityV2.class).putExtra("directory", trip));
        clickItem(album, "recyclerView", "a.png");
        return next(album, PhotoPreviewPVActivityV2.class);
    }

    @Test
    public void job21_viewsPhotosFullScreenWithInfo() throws Exception {
        PhotoPreviewPVActivityV2 preview = viewPhoto();
        // Only a.png has been viewed, so it is the first file in the view-count list of up to 20
        // entries.
        FileMetaDataItem shown = (FileMetaDataItem) kernel.getStorageConfig().listFilesSortedByViewCount(20).get(0);
        assertEquals("a.png", shown.name);
        File stored = shown.getTargetFile(kernel.getBackupDir());
        assertArrayEquals("shown from the decoded stored copy", original, Files.readAllBytes(stored.toPath()));
        click(preview, "infoIcon");
        assertTrue("the info dialog names the photo", hasText(dialog(), "a.png"));
        close(preview);
        waitFor("the stored copy zeroed again", () -> !java.util.Arrays.equals(original, read(stored)));
    }

    @Test
    public void job33_mostPopularAndUnviewedListsOpenByDeeplink() throws Exception {
        kernel = openVault();
        start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class)); // the vault was in use before
        PhotoPreviewPVActivityV2 preview = viewPhoto();
        // Two photos imported and one viewed gives one entry here, and so one row in the popular
        // list and one (b.png) in the unviewed list below.
        assertEquals(1, kernel.getStorageConfig().listFilesSortedByViewCount(20).size());
        // Set before the home screen starts so that the started screen opens the matching list;
        // follow then runs the screen it asked for.
        IndexPVActivity.pendingUrl = "evnemex://mostpopular.evnemex";
        IndexPVActivity home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        Activity popular = follow(home);
        assertTrue(popular instanceof MostPopularFilesPVActivity);
        waitFor("the popular list", () -> find(popular.getWindow().getDecorView(), "recyclerView") != null);
        assertEquals(1, count(popular, "recyclerView"));
        IndexPVActivity.pendingUrl = "evnemex://unviewd.evnemex";
        home = start(IndexPVActivity.class, new Intent(APP, IndexPVActivity.class));
        Activity unviewed = follow(home);
        assertTrue(unviewed instanceof UnViewdFilesPVActivity);
        waitFor("the unviewed list", () -> find(unviewed.getWindow().getDecorView(), "recyclerView") != null);
        assertEquals(1, count(unviewed, "recyclerView"));
    }
}
