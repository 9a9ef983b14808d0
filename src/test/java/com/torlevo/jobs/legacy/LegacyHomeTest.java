/*
 * Tests the v1 home screen and four screens it leads to. The vault tests set up a Trip directory
 * through the kernel and act on home rows found by their label text, reaching sibling views
 * through the label's parent. The other tests start a screen from a plain host activity through
 * its static start method and check what it shows or returns. L.next with null reads the start
 * request from the application instead of from an activity.
 */
package com.torlevo.jobs.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.torlevo.jobs.content.Screens;
import com.torlevo.activity.ClickGuidePVActivity;
import com.torlevo.activity.DirectoryDetailPVActivity;
import com.torlevo.activity.TipsOkPVActivity;
import com.torlevo.activity.main.MainPVActivity;
import com.torlevo.activity.recycler.RecyclerbinListPVActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 57: the v1 home and the screens it leads to, each started by its own start method. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LegacyHomeTest {

    @Test
    public void homeListsTheVaultDirectoriesAndOpensOne() throws Exception {
        VaultKernel kernel = L.vault();
        DirectoryMetaDataItem trip = kernel.createDirectory(null, "Trip", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        L.importPhoto(trip.getPathId(), "a.png");
        MainPVActivity home = L.open(new Intent(L.APP, MainPVActivity.class));
        // The count view sits beside the Trip label under the same parent; one imported photo
        // makes it read 1.
        assertEquals("1", ((android.widget.TextView) ((android.view.ViewGroup) L.withText(home.getWindow().getDecorView(), "Trip")
                .getParent()).findViewById(com.torlevo.keepsafe.R.id.fileCountText)).getText().toString());
        L.tap(home, "Trip");
        // The home row's start request is taken from the application's queue, so next is given
        // null.
        DirectoryDetailPVActivity detail = L.next(null, DirectoryDetailPVActivity.class);
        // One imported photo and no video give this summary text.
        assertEquals("1 photo 0 video", L.text(detail, "tv_directory_info"));
    }

    @Test
    public void homeMenuRenamesAUserAlbum() throws Exception {
        VaultKernel kernel = L.vault();
        DirectoryMetaDataItem trip = kernel.createDirectory(null, "Trip", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        MainPVActivity home = L.open(new Intent(L.APP, MainPVActivity.class));
        ((android.view.ViewGroup) L.withText(home.getWindow().getDecorView(), "Trip").getParent())
                .findViewById(com.torlevo.keepsafe.R.id.menuImage).performClick();
        L.idle();
        // The row's menu image opens a list dialog; its item 0 opens a second dialog that holds
        // the name field.
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0); // Rename
        L.idle();
        android.view.View input = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.first(input, android.widget.EditText.class).setText("Holiday");
        Screens.find(input, "tvPositive").performClick();
        L.idle();
        // The new name reaches the kernel's record of the directory, and the home list shows the
        // new label.
        assertEquals("Holiday", kernel.getAlbumByName(trip.getPathId()).name);
        org.junit.Assert.assertNotNull(L.withText(home.getWindow().getDecorView(), "Holiday"));
    }

    @Test
    public void storageGuideStartButtonReportsOk() {
        Activity host = L.host();
        // Only the result code is asserted, not the request code 5.
        ClickGuidePVActivity.startForResult(host, 5);
        ClickGuidePVActivity guide = L.next(host, ClickGuidePVActivity.class);
        L.click(guide, "btnStart");
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }

    @Test
    public void successTipsShowTheStoredCount() {
        Activity host = L.host();
        TipsOkPVActivity.start(host, 3);
        TipsOkPVActivity tips = L.next(host, TipsOkPVActivity.class);
        assertEquals(tips.getString(com.torlevo.keepsafe.R.string.mv_store_success), L.text(tips, "titleText"));
        // The count 3 passed to start appears in the tips text.
        assertEquals("3 files are now hidden in the vault", L.text(tips, "txtViewTips"));
    }

    @Test
    public void recycleBinRestoresTheCheckedFile() throws Exception {
        VaultKernel kernel = L.vault();
        DirectoryMetaDataItem trip = kernel.createDirectory(null, "Trip", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        FileMetaDataItem photo = L.importPhoto(trip.getPathId(), "a.png");
        kernel.recycleItem(photo);
        Activity host = L.host();
        RecyclerbinListPVActivity2.start(host);
        RecyclerbinListPVActivity2 bin = L.next(host, RecyclerbinListPVActivity2.class);
        // ivModify and then the row's container are clicked before btnUnRecycle so the recycled
        // photo is checked; the positive button confirms.
        L.click(bin, "ivModify");
        L.click(bin, "containerLayout");
        L.click(bin, "btnUnRecycle");
        L.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        L.waitFor("restored", () -> kernel.getStorageConfig().listRecycledFiles().isEmpty());
        // The restored photo is back in Trip and the bin list is empty.
        assertEquals(1, kernel.findAlbumsByName(trip.getPathId()).size());
        // The empty-state container is looked up once the bin has no items.
        Screens.find(bin, "flEmptyContainer");
    }
}
