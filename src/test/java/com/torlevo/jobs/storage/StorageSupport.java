package com.torlevo.jobs.storage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.evnemex.kernel.KernelTestSupport;
import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.backup.SettingsManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.TorleVoApp;
import com.torlevo.util.KernelSystemUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.concurrent.Callable;

/** Storage granted as the app does it, a vault with one album, and waits on the app's threads. */
final class StorageSupport {

    private StorageSupport() {
    }

    /** Grants storage, then the app's own path after a grant: the vault on external storage. */
    static VaultKernel grantStorage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TorleVoApp.getInstance().initKernelStorage();
        VaultKernel kernel = TorleVoApp.getKernel();
        kernel.setOwner(MetaDataItem.UserType.USER_DEFAULT);
        // The home screen's onResume: mirrors the settings, which also loads the vault's own.
        KernelSystemUtils.exportSettingsToSdCard();
        settingsSaved();
        return kernel;
    }

    /** Waits until the settings files' save queue (SettingsManager.save runs on its own thread) is empty. */
    static void settingsSaved() throws Exception {
        Field field = SettingsManager.class.getDeclaredField("executor");
        field.setAccessible(true);
        final ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
        waitFor("settings saved", () -> executor.getQueue().isEmpty() && executor.getActiveCount() == 0);
    }

    /** A new album holding one hidden photo. */
    static DirectoryMetaDataItem albumWithPhoto(VaultKernel kernel, String name) throws Exception {
        DirectoryMetaDataItem album = kernel.createDirectory(null, name, DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        kernel.createAlbum(KernelTestSupport.photo(dcim, name + ".png", 32, 24), album.getPathId());
        return album;
    }

    /** The visible album of that name, or null. */
    static DirectoryMetaDataItem album(VaultKernel kernel, String name) {
        for (MetaDataItem item : kernel.getAlbums()) {
            if (name.equals(item.name)) {
                return (DirectoryMetaDataItem) item;
            }
        }
        return null;
    }

    /** Starts the screen; a permission request it makes (Dexter's own screen) is answered from the grants. */
    static <T extends Activity> T start(Class<T> cls) throws Exception {
        T activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("DexterActivity")) {
            shadowOf(activity).getNextStartedActivity();
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
        return activity;
    }

    /** Idles the main looper until the condition holds (background threads post to it). */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue(what, condition.call());
    }

    /** A copy of a vault directory, as a reinstall or a second copy leaves one. */
    static void copyTree(Path from, Path to) throws Exception {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            }
        }
    }
}
