package com.evnemex.kernel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnemex.kernel.backup.SettingsManager;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.torlevo.TorleVoApp;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Opens the vault as the program does and waits for the kernel's background tasks. */
public final class KernelTestSupport {

    private KernelTestSupport() {
    }

    /** A fresh primary store for USER_DEFAULT; moveOriginals is the encryption-mode setting. */
    public static VaultKernel openVault(boolean moveOriginals) throws Exception {
        // The test application has started with a fresh database; storage granted, the app opens the
        // vault on it.
        TorleVoApp.getInstance().initKernelStorage();
        VaultKernel kernel = TorleVoApp.getKernel();
        File settingsFile = kernel.getRootDir();
        SettingsManager settings = new SettingsManager(settingsFile);
        settings.setEncryptTypeRemoveAndEncryption(moveOriginals);
        settings.save();
        // The save runs in the background: read the file itself (not through the engine, which makes
        // a new settings file when it meets one half written) until it holds the mode.
        long deadline = System.currentTimeMillis() + 5000;
        while (new SettingsManager(settingsFile).isEncryptTypeRemoveAndEncryption() != moveOriginals
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // getRootDir re-reads the settings into the engine: the last poll's may predate the save.
        kernel.getRootDir();
        kernel.setOwner(MetaDataItem.UserType.USER_DEFAULT);
        return kernel;
    }

    /** Runs a task through its own process() and returns the items it reported, once complete. */
    public static List<Object> run(BaseTask task, Runnable process) throws InterruptedException {
        final List<Object> results = new ArrayList<>();
        final boolean[] done = new boolean[1];
        task.setListener(new BaseTask.TaskListener() {
            @Override
            public void onItemResult(boolean success, Object item) {
                if (success) {
                    results.add(item);
                }
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }
        });
        process.run();
        long deadline = System.currentTimeMillis() + 20000;
        while (!done[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("task did not complete", done[0]);
        return results;
    }

    /** A real PNG image of the given size, as a gallery photo. */
    public static File photo(File directory, String name, int width, int height) throws Exception {
        directory.mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, (x * 7 + y * 13) & 0xffffff);
            }
        }
        File file = new File(directory, name);
        ImageIO.write(image, "png", file);
        return file;
    }
}
