/*
 * Checks that the Robolectric application is TorleVoApp and that its vault kernel changes storage
 * once external storage is granted. Before the grant the kernel is not a SecretFileEngine. The
 * test opens it for USER_DEFAULT, grants WRITE_EXTERNAL_STORAGE and calls initKernelStorage. The
 * new kernel must be a SecretFileEngine with a cache directory and the same owner, still open.
 */
package com.torlevo.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.backup.SecretFileEngine;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.TorleVoApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application and its kernel. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {

    @Test
    public void applicationStartsAndTheOpenVaultMovesToExternalStorageOnceGranted() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TorleVoApp);
        // Read before the grant so that the check shows storage really changes.
        VaultKernel before = TorleVoApp.getKernel();
        assertFalse("no storage grant yet: the internal fallback store", before instanceof SecretFileEngine);
        // Setting the owner opens the vault, and the later checks require it to stay open across
        // the switch.
        before.setOwner(MetaDataItem.UserType.USER_DEFAULT);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant alone changes nothing; initKernelStorage has to be called again to pick the
        // external store.
        TorleVoApp.getInstance().initKernelStorage();

        VaultKernel kernel = TorleVoApp.getKernel();
        assertTrue(kernel instanceof SecretFileEngine);
        assertTrue(kernel.getCacheDir().isDirectory());
        assertEquals("the open vault stays open for its user", MetaDataItem.UserType.USER_DEFAULT, kernel.getOwner());
        assertTrue(kernel.isOpen());
    }
}
