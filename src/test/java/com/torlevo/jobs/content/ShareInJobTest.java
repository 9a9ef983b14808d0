/*
 * Checks that the share settings toggle enables and disables the share-target activity component
 * in the package manager. It then sends a photo and a video to that component as one multi-item
 * send. The share screen finishes at once and starts the hiding screen, and the test polls until
 * the kernel's share album holds both files while the hiding screen is still alive.
 */
package com.torlevo.jobs.content;

import static com.torlevo.jobs.content.Screens.*;
import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.PVShareTargetActivity;
import com.torlevo.activity.settings.ShareSettingPVActivity;
import com.torlevo.ui.dosecret.DoSecretV2PVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareInJobTest {

    @Test
    public void job36_shareIntoTheVaultFollowsItsSetting() throws Exception {
        grantStorage();
        ComponentName target = new ComponentName(APP, PVShareTargetActivity.class);
        ShareSettingPVActivity settings = start(ShareSettingPVActivity.class, new Intent(APP, ShareSettingPVActivity.class));
        android.view.View toggle = find(settings, "chbState");
        // Brings the toggle to the selected state first, so the two clicks below always go off and
        // then on, whatever the stored setting was.
        if (!toggle.isSelected()) {
            click(settings, "chbState");
        }
        click(settings, "chbState");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, APP.getPackageManager().getComponentEnabledSetting(target));
        click(settings, "chbState");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, APP.getPackageManager().getComponentEnabledSetting(target));

        File photo = Gallery.photo(APP, "shared.png");
        File video = Gallery.video(APP, "shared.mp4");
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setComponent(target)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(photo), Uri.fromFile(video))));
        PVShareTargetActivity share = start(PVShareTargetActivity.class, send);
        // Finishing is checked before next reads the hiding screen that the share screen started.
        assertTrue(share.isFinishing());
        DoSecretV2PVActivity hiding = next(share, DoSecretV2PVActivity.class);
        DirectoryMetaDataItem shareAlbum = TorleVoApp.getKernel().getAlbumGroup();
        // Hiding goes on after the hiding screen opens, so the count is polled rather than read
        // once; two items means the photo and the video both arrived.
        waitFor("both shared files in the share album",
                () -> TorleVoApp.getKernel().findAlbumsByName(shareAlbum.getPathId()).size() == 2);
        assertFalse(hiding.isDestroyed());
    }
}
