/*
 * Plays a vault video end to end. The remember-position setting is turned on, a gallery clip with
 * a frame size is imported into a Clips album, and the clip is opened from the album through the
 * preview into the player. The stored copy must match the original bytes while the player is open
 * and differ after it closes. A seek to 1500 ms must be where a second opening starts, and the
 * player's menu then deletes the clip from both disk and album. Private player state is read by
 * reflection through the two helpers.
 */
package com.torlevo.jobs.content;

import static com.torlevo.jobs.content.Screens.*;
import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.torlevo.activity.settings.VideoPlayerSettingPVActivity;
import com.torlevo.activity.video.GVVideoPVActivity;
import com.torlevo.ui.directorydetail.DirectoryDetailPVActivityV2;
import com.torlevo.ui.photopreviewv2.PhotoPreviewPVActivityV2;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

    /**
     * Reads a field declared on the owner's runtime class itself; getDeclaredField does not search
     * superclasses, so a name declared higher up throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The player the screen holds (the screen keeps it private). */
    private static ExoUserPlayer player(GVVideoPVActivity screen) throws Exception {
        return (ExoUserPlayer) field(screen, "playerManager");
    }

    @Test
    public void job22_playsVaultVideoFromTheLastPositionAndDeletesIt() throws Exception {
        VaultKernel kernel = openVault();
        VideoPlayerSettingPVActivity settings = start(VideoPlayerSettingPVActivity.class,
                new Intent(APP, VideoPlayerSettingPVActivity.class));
        click(find(settings, "stvRemember"), "chbState"); // remember last position
        close(settings);
        File clip = Gallery.video(APP, "clip.mp4");
        ContentValues size = new ContentValues(); // a camera video's row has its frame size
        size.put("width", 320);
        size.put("height", 240);
        // Matches the MediaStore row by its file path in the _data column, so the width and height
        // land on the clip's own row.
        APP.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, size, "_data = ?",
                new String[] {clip.getAbsolutePath()});
        byte[] original = Files.readAllBytes(clip.toPath());
        DirectoryMetaDataItem clips = albumWith("Clips", clip);
        File stored = ((FileMetaDataItem) kernel.findAlbumsByName(clips.getPathId()).get(0)).getTargetFile(kernel.getBackupDir());
        DirectoryDetailPVActivityV2 album = start(DirectoryDetailPVActivityV2.class,
                new Intent(APP, DirectoryDetailPVActivityV2.class).putExtra("directory", clips));
        clickItem(album, "recyclerView", "clip.mp4");
        PhotoPreviewPVActivityV2 preview = next(album, PhotoPreviewPVActivityV2.class);
        click(preview, "imgViewPlay");
        GVVideoPVActivity video = next(preview, GVVideoPVActivity.class);
        assertArrayEquals("played from the decoded stored copy", original, Files.readAllBytes(stored.toPath()));
        ((SimpleExoPlayer) field(player(video), "player")).seekTo(1500); // the user drags to 1.5 s
        idle();
        close(video);
        assertFalse("zeroed again on leaving", Arrays.equals(original, Files.readAllBytes(stored.toPath())));
        click(preview, "imgViewPlay");
        GVVideoPVActivity again = next(preview, GVVideoPVActivity.class);
        // 1500 comes back only because the setting was turned on and the seek was idled through
        // before the player closed.
        assertEquals(1500, player(again).getCurrentPosition());
        click(again, "ivMoreMenu"); // the player's menu: delete the playing video
        RecyclerView menu = (RecyclerView) find(popup(), "rvContent");
        // Measuring with 0 specs (unspecified) and then laying the list out gives it child views;
        // without a layout, findViewHolderForAdapterPosition returns null.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 2000);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        click(dialog(), "confirmButton");
        // Deleting closes the player, so finishing is polled before the stored file and the album
        // are checked.
        waitFor("closed", () -> again.isFinishing());
        assertFalse("deleted from the vault", stored.exists());
        assertTrue(kernel.findAlbumsByName(clips.getPathId()).isEmpty());
    }
}
