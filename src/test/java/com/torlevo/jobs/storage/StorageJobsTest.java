package com.torlevo.jobs.storage;

import static com.torlevo.jobs.storage.StorageSupport.album;
import static com.torlevo.jobs.storage.StorageSupport.albumWithPhoto;
import static com.torlevo.jobs.storage.StorageSupport.grantStorage;
import static com.torlevo.jobs.storage.StorageSupport.start;
import static com.torlevo.jobs.storage.StorageSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.backup.HandlerEngine;
import com.evnemex.kernel.backup.SettingsManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.settings.BackupAndRestorePVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.pref.Copy2SdCardPref;
import com.torlevo.pref.SystemKernelPref;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.encryptionsettings.EncryptionSettingsPVActivity;
import com.torlevo.ui.localsecretdirectorylist.LocalSecretDirectoryListPVActivity;
import com.torlevo.util.KernelSystemUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs 28-32: old vaults, the SD-card store, encryption mode, backup file, settings mirror. */
@RunWith(RobolectricTestRunner.class)
public class StorageJobsTest {

    @Test
    public void job28_restoresAnOldVaultFoundOnStorage() throws Exception {
        VaultKernel kernel = grantStorage();
        DirectoryMetaDataItem trip = albumWithPhoto(kernel, "Trip");
        // A reinstall leaves the last vault behind under its own (older) name.
        File old = new File(Environment.getExternalStorageDirectory(), ".TorleVo_DoNotDelete__1");
        StorageSupport.copyTree(kernel.getCacheDir().toPath(), old.toPath());
        kernel.deleteItem(trip);
        assertNull(album(kernel, "Trip"));

        final LocalSecretDirectoryListPVActivity screen = start(LocalSecretDirectoryListPVActivity.class);
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the old vault is listed", () -> list.getAdapter().getItemCount() == 1
                && screen.findViewById(R.id.btnReStore).getVisibility() == View.VISIBLE);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.btnReStore).performClick();
        waitFor("restored and the old vault removed", () -> !old.exists()
                && screen.findViewById(R.id.flEmptyContainer).getVisibility() == View.VISIBLE);

        DirectoryMetaDataItem back = album(kernel, "Trip");
        assertNotNull("the album is back in the vault", back);
        assertEquals(1, kernel.findAlbumsByName(back.getPathId()).size());
        assertEquals(screen.getString(R.string.toast_tips_restore_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job29_vaultMovesToTheSdCardStoreAfterTheGrant() throws Exception {
        // Before the grant the vault lives in the app's own files.
        VaultKernel fallback = TorleVoApp.getKernel();
        fallback.setOwner(MetaDataItem.UserType.USER_DEFAULT);
        fallback.createDirectory(null, "Early", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        start(IndexPVActivity.class);
        final Copy2SdCardPref pref = PrefManager.getInstance().getCopy2SdCardPref();
        waitFor("copied to the SD card", pref::getCopy2SDCardState);

        VaultKernel primary = TorleVoApp.getKernel();
        assertTrue(primary != fallback);
        assertTrue(primary.getCacheDir().getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()));
        assertNotNull("the album made before the grant is in the SD-card store", album(primary, "Early"));
    }

    @Test
    public void job30_moveModeIsSavedAndReachesTheVault() throws Exception {
        VaultKernel kernel = grantStorage();
        EncryptionSettingsPVActivity screen = start(EncryptionSettingsPVActivity.class);
        CheckBox remove = screen.findViewById(R.id.chbRemoveAndHide);
        CheckBox copy = screen.findViewById(R.id.chbCopyAndHide);
        assertTrue("copy is the default", copy.isChecked() && !remove.isChecked());
        remove.performClick();
        assertFalse(copy.isChecked());
        screen.findViewById(R.id.btnConfirm).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(PrefManager.getInstance().getSystemKernelPref().getEncryptTypeRemoveAndEncryption());

        // Back on the home screen its onResume mirrors the settings into the vault.
        KernelSystemUtils.exportSettingsToSdCard();
        StorageSupport.settingsSaved();
        File source = com.evnemex.kernel.KernelTestSupport.photo(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "moved.png", 16, 16);
        DirectoryMetaDataItem album = kernel.createDirectory(null, "Moved", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        kernel.createAlbum(source, album.getPathId());
        assertFalse("move mode takes the original out of the gallery", source.exists());
    }

    @Test
    public void job31_backupToOneFileAndRestoreIt() throws Exception {
        VaultKernel kernel = grantStorage();
        DirectoryMetaDataItem trip = albumWithPhoto(kernel, "Trip");
        final BackupAndRestorePVActivity screen = start(BackupAndRestorePVActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.stvDelete).getVisibility());

        screen.findViewById(R.id.stvBackUp).performClick();
        final String saved = screen.getString(R.string.toast_tips_backup_success);
        waitFor("backup written", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(HandlerEngine.getBackupFile().length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stvDelete).getVisibility());

        kernel.deleteItem(trip);
        assertNull(album(kernel, "Trip"));
        screen.findViewById(R.id.stvRestore).performClick();
        final String restored = screen.getString(R.string.toast_tips_unrecycler_success);
        waitFor("backup restored", () -> restored.equals(ShadowToast.getTextOfLatestToast()));
        DirectoryMetaDataItem back = album(kernel, "Trip");
        assertNotNull("the album comes back from the backup file", back);
        assertEquals(1, kernel.findAlbumsByName(back.getPathId()).size());
    }

    @Test
    public void job32_settingsMirrorSurvivesAReinstall() throws Exception {
        grantStorage();
        SystemKernelPref pref = PrefManager.getInstance().getSystemKernelPref();
        pref.setPassword("1234");
        pref.setFakePassword("9999");
        pref.setSecurityEmail("me@mail.example");
        pref.setShakeEngineState(true);
        pref.setEncryptTypeRemoveAndEncryption(false);
        KernelSystemUtils.exportSettingsToSdCard();
        StorageSupport.settingsSaved();

        // A reinstall loses the app's preferences; the vault on storage stays.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        assertEquals("", pref.getPassword() == null ? "" : pref.getPassword());
        KernelSystemUtils.importSettingsFromSdCard();

        assertEquals("1234", pref.getPassword());
        assertEquals("9999", pref.getFakePassword());
        assertEquals("me@mail.example", pref.getSecurityEmail());
        assertTrue(pref.getShakeEngineState());
        assertFalse(pref.getEncryptTypeRemoveAndEncryption());
        assertTrue(pref.getFromSDCardSuccessState());
    }
}
