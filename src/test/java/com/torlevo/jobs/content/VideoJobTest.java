package com.torlevo.jobs.content;

import static com.torlevo.jobs.content.Screens.*;
import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.torlevo.activity.settings.VideoPlayerSettingPVActivity;
import com.torlevo.activity.video.GVVideoPVActivity;
import com.torlevo.ui.directorydetail.DirectoryDetailPVActivityV2;
import com.torlevo.ui.photopreviewv2.PhotoPreviewPVActivityV2;

import java.io.File;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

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
    public void job22_playsVaultVideoFromTheLastPosition() throws Exception {
        openVault();
        VideoPlayerSettingPVActivity settings = start(VideoPlayerSettingPVActivity.class,
                new Intent(APP, VideoPlayerSettingPVActivity.class));
        click(find(settings, "stvRemember"), "chbState"); // remember last position
        close(settings);
        File clip = Gallery.video(APP, "clip.mp4");
        ContentValues size = new ContentValues(); // a camera video's row has its frame size
        size.put("width", 320);
        size.put("height", 240);
        APP.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, size, "_data = ?",
                new String[] {clip.getAbsolutePath()});
        DirectoryDetailPVActivityV2 album = start(DirectoryDetailPVActivityV2.class,
                new Intent(APP, DirectoryDetailPVActivityV2.class).putExtra("directory", albumWith("Clips", clip)));
        clickItem(album, "recyclerView", "clip.mp4");
        PhotoPreviewPVActivityV2 preview = next(album, PhotoPreviewPVActivityV2.class);
        click(preview, "imgViewPlay");
        GVVideoPVActivity video = next(preview, GVVideoPVActivity.class);
        ((SimpleExoPlayer) field(player(video), "player")).seekTo(1500); // the user drags to 1.5 s
        idle();
        close(video);
        click(preview, "imgViewPlay");
        GVVideoPVActivity again = next(preview, GVVideoPVActivity.class);
        assertEquals(1500, player(again).getCurrentPosition());
    }
}
