/*
 * Runs the cloud upload and download services against a local AccountServer. Before each test a
 * photo is hidden in a Trip folder and Wi-Fi-only sync is turned off. signIn registers a user
 * through UserApi and, when a plan is given, records a verified purchase and syncs it so the
 * server answers with the upgraded user, which is then saved as the current user. The tests check
 * five things. A VIP uploads the vault and a free user does not, and a full quota stops the
 * upload. A restore from the cloud sync screen brings a deleted photo back byte for byte. Both the
 * download service and the server refuse a free account.
 */
package com.torlevo.jobs.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.evnemex.kernel.KernelTestSupport;
import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.appstate.PrefManager;
import com.torlevo.cloudsync.service.DownloadPVService;
import com.torlevo.cloudsync.service.UploadPVService;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.CloudFile;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.UserApi;
import com.torlevo.ui.cloudsync.CloudAsyncPVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import server.AccountServer;

/** Jobs 45 (cloud upload) and 46 (cloud restore) through the server stand-in's cloud key and the COS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server is started fresh in setUp and stopped in stopServer, so each test gets its own.
     */
    private AccountServer server;
    private UserApi api;
    private VaultKernel kernel;
    private FileMetaDataItem hidden;

    @Before
    public void setUp() throws Exception {
        server = AccountServer.start();
        // Both API base URLs point at the local server.
        UserApi.setBaseUrls(server.baseUrl(), server.baseUrl());
        api = HttpClientManager.getInstance().getConfigService();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        kernel = KernelTestSupport.openVault(false);
        DirectoryMetaDataItem trip = kernel.createDirectory(null, "Trip", DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        // A 30 by 20 photo is created in DCIM as the file hidden into Trip.
        File source = KernelTestSupport.photo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "sea.png", 30, 20);
        kernel.createAlbum(source, trip.getPathId());
        // The single hidden item is kept so the restore test can compare its bytes and delete it.
        hidden = (FileMetaDataItem) kernel.findAlbumsByName(trip.getPathId()).get(0);
        // Sync is set not to wait for Wi-Fi.
        PrefManager.getInstance().getCloudSyncPref().setCloudSyncWithWithWifi(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A signed-in user; with a plan, bought and verified by the server. */
    private User signIn(String plan) {
        User user = api.register("ann@example.org", "secret1");
        if (plan != null) {
            // The token is recorded as verified first, so the purchase sync returns the user with
            // the plan.
            server.recordVerifiedPurchase("tok", plan);
            user = api.syncUserPurchase(user.userId, user.authId, "tok");
        }
        AppPreferences.saveUser(app, user);
        return user;
    }

    private List<CloudFile> cloudFiles(User user) {
        // Reads the server's list of the user's cloud items using the saved id and auth id.
        return api.getCloudDataItems(0, user.userId, user.authId);
    }

    @Test
    public void vipUploadsTheVaultToTheCloud() throws Exception {
        User user = signIn("vip");
        UploadPVService.startUploadService(app);
        // Host.run skips other queued service starts, runs the upload service, and waits until it
        // stops itself.
        Host.run(UploadPVService.class);

        List<CloudFile> files = cloudFiles(user);
        assertEquals(1, files.size());
        // Uploaded objects land in a per-user folder under the app's files dir, named by user id,
        // and the listed fileKey must exist there.
        File bucket = new File(app.getFilesDir(), "cos/local/vault-" + user.userId);
        assertTrue(new File(bucket, files.get(0).fileKey).isFile());
        // After the upload, the saved user's used storage has grown and no files remain queued.
        assertTrue(AppPreferences.getUser(app).usageStorage > 0);
        assertEquals(0, PrefManager.getInstance().getCloudSyncPref().getNeedUploadFileCount());
    }

    @Test
    public void freeUserUploadsNothing() throws Exception {
        User user = signIn(null);
        UploadPVService.startUploadService(app);
        Host.run(UploadPVService.class);
        assertEquals(0, cloudFiles(user).size());
    }

    @Test
    public void fullQuotaStopsTheUpload() throws Exception {
        User user = signIn("vip");
        // With used storage set equal to the total, there is no room: nothing goes up and the
        // limit flag is raised.
        user.usageStorage = user.totalStorage;
        AppPreferences.saveUser(app, user);
        UploadPVService.startUploadService(app);
        Host.run(UploadPVService.class);
        assertEquals(0, cloudFiles(user).size());
        assertTrue(PrefManager.getInstance().getCloudSyncPref().isUploadStorageLimited());
    }

    @Test
    public void vipRestoresTheCloudCopyFromTheCloudSyncScreen() throws Exception {
        User user = signIn("svip");
        UploadPVService.startUploadService(app);
        Host.run(UploadPVService.class);
        // After the upload, the saved user is replaced by the server's current copy.
        AppPreferences.saveUser(app, api.fetchUser(user.userId, user.authId));
        // The photo's bytes are read before deletion so the restored file can be compared with
        // them.
        byte[] photo = Files.readAllBytes(hidden.getTargetFile(kernel.getBackupDir()).toPath());
        kernel.deleteItem(hidden);   // lost on this phone since the upload

        CloudAsyncPVActivity screen = Robolectric.buildActivity(CloudAsyncPVActivity.class).setup().get();
        Host.idle();
        // Tapping mIconImage5 opens the restore, and the first dialog confirms the download.
        screen.findViewById(R.id.mIconImage5).performClick();
        Host.idle();
        Host.clickInLatestDialog(screen.getString(R.string.lbl_confirmButton));
        // The queued download service is run to completion before the restore prompt is answered.
        Host.run(DownloadPVService.class);
        Host.idle();
        Host.clickInLatestDialog(screen.getString(R.string.lbl_confirmButton));   // the finished download's restore prompt
        // The restore counts as finished once the stored last download directory path is empty.
        Host.idleUntil(() -> PrefManager.getInstance().getCloudSyncPref().getLastDownloadDirectoryPath().isEmpty());

        List<MetaDataItem> album = kernel.findAlbumsByName(hidden.parentPathId);
        // Exactly one item is back in the original folder, with the same bytes as before.
        assertEquals(1, album.size());
        assertTrue(Arrays.equals(photo, Files.readAllBytes(((FileMetaDataItem) album.get(0)).getTargetFile(kernel.getBackupDir()).toPath())));
        // The per-user download folder in the kernel cache is gone after the restore.
        assertFalse(new File(kernel.getCacheDir(), "download/" + user.userId).exists());
    }

    @Test
    public void downloadServiceRefusesAFreeAccount() throws Exception {
        User user = signIn("vip");
        UploadPVService.startUploadService(app);
        Host.run(UploadPVService.class);
        user.vipState = "normal";   // the plan ended
        // The saved user is marked normal before the download starts, so the service must stop
        // without creating any download folder.
        AppPreferences.saveUser(app, user);
        DownloadPVService.startDownloadService(app);
        Host.run(DownloadPVService.class);
        assertFalse(new File(kernel.getCacheDir(), "download").exists());
    }

    @Test
    public void serverRefusesTheRestoreToAFreeAccount() throws Exception {
        User user = signIn(null);
        user.vipState = "vip";   // a stale local copy claiming VIP
        user.photoCount = 1;
        // Locally the user looks like a VIP with one photo; the test expects the screen to refuse
        // anyway.
        AppPreferences.saveUser(app, user);
        CloudAsyncPVActivity screen = Robolectric.buildActivity(CloudAsyncPVActivity.class).setup().get();
        screen.findViewById(R.id.mIconImage5).performClick();
        Host.idle();
        // The refusal shows up as the not-permitted toast.
        assertEquals(screen.getString(R.string.you_are_not_permitted_downloading), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Every queued service start is drained, and the test fails on any start of the download
        // service.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(DownloadPVService.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
