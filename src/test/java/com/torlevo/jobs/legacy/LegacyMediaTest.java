/*
 * Adds one photo or video to the device gallery and drives the older media screens over it. Each
 * picker must return a list whose first MediaInfo carries the picked photo's path, under its own
 * result key. The player must load the given video path and hide its play button once playing.
 * Gallery.install is called before each file is added.
 */
package com.torlevo.jobs.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.torlevo.jobs.content.Screens;
import com.torlevo.activity.fileselector.FileSelectorPVActivity;
import com.torlevo.activity.fileselector.PictureVideoPlayPVActivity;
import com.torlevo.jobs.content.Gallery;
import com.torlevo.ui.mediaselector.MediaSelectPVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** Jobs 57-58: the v1 pickers over the device gallery and the v1 video player, started by their own intents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LegacyMediaTest {

    @Test
    public void fileSelectorReturnsThePickedPhoto() throws Exception {
        L.vault();
        Gallery.install();
        File photo = Gallery.photo(L.APP, "beach.png");
        Activity host = L.host();
        // The picker is started through its own static starter from a host activity, then taken as
        // the next activity that host started.
        FileSelectorPVActivity.start(host, 2, "FROM_DIRECTORY_LIST", 2);
        FileSelectorPVActivity picker = L.next(host, FileSelectorPVActivity.class);
        // The folder list fills after the screen opens, so the Camera label is polled for before
        // it is tapped.
        L.waitFor("the gallery's folders", () -> L.withText(picker.getWindow().getDecorView(), "Camera") != null);
        L.tap(picker, "Camera");
        L.click(picker, "iv_content");
        // A single tap on the only photo must make the counter read 1/1.
        assertEquals("1/1", L.text(picker, "countText"));
        L.click(picker, "tv_add");
        assertTrue(picker.isFinishing());
        // The result holds a serializable list under extra_select_target, and its first entry must
        // point at the photo file.
        java.util.List<?> picked = (java.util.List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("extra_select_target");
        assertEquals(photo.getPath(), ((com.evnemex.kernel.model.MediaInfo) picked.get(0)).path);
    }

    @Test
    public void mediaSelectorReturnsThePickedPhoto() throws Exception {
        L.vault();
        Gallery.install();
        File photo = Gallery.photo(L.APP, "beach.png");
        MediaSelectPVActivity picker = L.open(new Intent(L.APP, MediaSelectPVActivity.class));
        ViewGroup media = (ViewGroup) Screens.find(picker, "flMedias");
        ViewGroup grid = (ViewGroup) Screens.find(media, "recyclerView");
        // The grid is filled later, and one child means the single gallery photo has been bound.
        L.waitFor("the gallery's photo", () -> grid.getChildCount() == 1);
        Screens.first(grid.getChildAt(0), android.widget.ImageView.class).performClick(); // the photo ticks it
        L.idle();
        // The hide button's label carries the selection count, which is one here.
        assertEquals("Hide(1)", L.text(picker, "btnHide"));
        L.click(picker, "btnHide");
        assertTrue(picker.isFinishing());
        // This picker returns its list under a different key from the file selector's.
        java.util.List<?> picked = (java.util.List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("RESULT_KEY_ANDROIDMEDIA_INFOS");
        assertEquals(photo.getPath(), ((com.evnemex.kernel.model.MediaInfo) picked.get(0)).path);
    }

    @Test
    public void playerPlaysTheGivenVideo() throws Exception {
        L.vault();
        Gallery.install();
        File video = Gallery.video(L.APP, "clip.mp4");
        PictureVideoPlayPVActivity player = L.open(new Intent(L.APP, PictureVideoPlayPVActivity.class)
                .putExtra("extra_video_path", video.getPath()));
        android.widget.VideoView view = (android.widget.VideoView) Screens.find(player, "video_view");
        assertEquals(video.getPath(), shadowOf(view).getVideoPath());
        // Right after the screen opens, before any tap, the shadow VideoView is already in its
        // START state.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
        L.click(player, "iv_play");
        // While playing, iv_play is no longer found in the decor view, so the lookup yields null.
        org.junit.Assert.assertNull("the play button hides while playing", Screens.find(player.getWindow().getDecorView(), "iv_play"));
    }
}
