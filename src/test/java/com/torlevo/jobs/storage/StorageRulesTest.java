/*
 * Robolectric tests of the storage rules beneath the screens: the backup file that HandlerEngine
 * writes and reads, VaultFinder's scan for other vaults, and the once-only import of the settings
 * mirror. run drives one HandlerEngine step and collects the error codes its listener reports
 * until onComplete. contents turns a directory into a sorted map from relative path to bytes, so
 * the backup input and the restore output can be compared file by file.
 */
package com.torlevo.jobs.storage;

import static com.torlevo.jobs.storage.StorageSupport.albumWithPhoto;
import static com.torlevo.jobs.storage.StorageSupport.copyTree;
import static com.torlevo.jobs.storage.StorageSupport.grantStorage;
import static com.torlevo.jobs.storage.StorageSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.backup.DatFileAccessor;
import com.evnemex.kernel.backup.FileNames;
import com.evnemex.kernel.backup.HandlerEngine;
import com.evnemex.kernel.backup.SettingsManager;
import com.evnemex.kernel.backup.VaultFinder;
import com.evnemex.kernel.model.MetaDataBundle;
import com.torlevo.appstate.PrefManager;
import com.torlevo.util.KernelSystemUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/** The rules under jobs 28, 31 and 32: the backup file, the vault finder, the settings mirror. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

    /** Runs one backup step and returns the error codes it reported once it completed. */
    private static List<Integer> run(HandlerEngine engine, boolean write, File dir) throws Exception {
        final List<Integer> errors = new ArrayList<>();
        // A one-element array lets the anonymous listener set a flag that the waitFor lambda
        // reads, since captured locals must be effectively final.
        final boolean[] done = new boolean[1];
        engine.setListener(new DatFileAccessor.ProgressListener() {
            public void onProgress(long progress, long max) {
            }

            public void onComplete() {
                done[0] = true;
            }

            public void onError(int code) {
                errors.add(code);
            }

            public void onStart() {
            }
        });
        // The listener is set before the step starts, so no callback from the step is missed.
        if (write) {
            engine.writeBackup(dir);
        } else {
            engine.restoreBackup(dir);
        }
        // The failing restores below also return through here with their error code, so onComplete
        // is called after onError as well.
        waitFor("backup step completed", () -> done[0]);
        return errors;
    }

    /** Relative path -> bytes of the files under dir. */
    private static Map<String, byte[]> contents(File dir) throws Exception {
        // TreeMap keeps the paths sorted. Only regular files are added, so empty directories are
        // not counted.
        Map<String, byte[]> map = new TreeMap<>();
        try (Stream<Path> paths = Files.walk(dir.toPath())) {
            // The cast lets the Stream's iterator feed a for-each loop; the try-with-resources
            // closes the walk.
            for (Path p : (Iterable<Path>) paths::iterator) {
                if (Files.isRegularFile(p)) {
                    map.put(dir.toPath().relativize(p).toString(), Files.readAllBytes(p));
                }
            }
        }
        return map;
    }

    @Test
    public void backupFileGivesBackWhatWentInAndADamagedOneIsRefused() throws Exception {
        VaultKernel kernel = grantStorage();
        albumWithPhoto(kernel, "Trip");
        // Enough vault files that the backup's list of them outgrows its first 160000-byte block.
        for (int i = 0; i < 1600; i++) {
            // Each file holds one byte, the low byte of i.
            Files.write(FileNames.buildFileName(kernel.getBackupDir(), FileNames.FileType.FILE_TYPE_SOURCE_FILE).toPath(), new byte[]{(byte) i});
        }
        File backup = HandlerEngine.getBackupFile();
        // An empty error list means the write finished without errors. A fresh HandlerEngine is
        // made for each step.
        assertEquals(java.util.Collections.emptyList(), run(new HandlerEngine(backup), true, kernel.getBackupDir()));

        File target = new File(Environment.getExternalStorageDirectory(), "restored");
        assertEquals(java.util.Collections.emptyList(), run(new HandlerEngine(backup), false, target));
        Map<String, byte[]> in = contents(kernel.getBackupDir());
        Map<String, byte[]> out = contents(target);
        // The vault's settings file (and .nomedia) stay out of the backup; the rest comes back as it was.
        assertEquals(in.size() - 2, out.size());
        // Every restored file must match its source byte for byte; the relative path serves as the
        // failure message.
        for (Map.Entry<String, byte[]> e : out.entrySet()) {
            assertArrayEquals(e.getKey(), in.get(e.getKey()), e.getValue());
        }

        try (RandomAccessFile raf = new RandomAccessFile(backup, "rw")) {
            // Cutting the file to the header length plus 14 bytes keeps the header but leaves the
            // file list incomplete. Restore then reports the single error code -1.
            raf.setLength(DatFileAccessor.fileHeader.length + 14); // the list of files is cut short
        }
        File cut = new File(Environment.getExternalStorageDirectory(), "cut");
        assertEquals(java.util.Collections.singletonList(-1), run(new HandlerEngine(backup), false, cut));

        try (RandomAccessFile raf = new RandomAccessFile(backup, "rw")) {
            // Overwriting the start with other text spoils the header. Restore reports -1 and
            // writes no files under the target.
            raf.write("not a backup".getBytes());
        }
        File other = new File(Environment.getExternalStorageDirectory(), "other");
        assertEquals(java.util.Collections.singletonList(-1), run(new HandlerEngine(backup), false, other));
        assertEquals(0, contents(other).size());
    }

    @Test
    public void vaultFinderListsOnlyOtherVaultsAndPicksTheLatest() throws Exception {
        VaultKernel kernel = grantStorage();
        VaultFinder finder = VaultFinder.getInstance();
        // Right after the grant, the live vault is not listed, so there are no other vaults and no
        // latest one.
        assertEquals(0, finder.getOtherVaults().size());
        assertNull(finder.getLatestVault());

        SettingsManager settings = new SettingsManager(kernel.getRootDir());
        // Saving a password into the vault's settings file means the copy made below carries
        // settings the finder can read.
        settings.setPassword("1357");
        settings.save();
        StorageSupport.settingsSaved();
        File root = Environment.getExternalStorageDirectory();
        // Four folders are made, but only two are found: __100 and __250. The __old suffix and the
        // name without the leading dot are skipped, and __250 is the latest of the two.
        copyTree(kernel.getCacheDir().toPath(), new File(root, ".TorleVo_DoNotDelete__100").toPath());
        new File(root, ".TorleVo_DoNotDelete__250/files").mkdirs();
        new File(root, ".TorleVo_DoNotDelete__old").mkdirs();
        new File(root, "TorleVo_DoNotDelete__300").mkdirs();

        List<MetaDataBundle> found = finder.getOtherVaults();
        assertEquals(2, found.size());
        MetaDataBundle latest = finder.getLatestVault();
        assertEquals(".TorleVo_DoNotDelete__250", latest.directory.getName());
        // __250 holds only an empty files folder, so it has no settings item.
        assertNull("an empty vault has no settings", latest.systemItem);
        for (MetaDataBundle bundle : found) {
            if (bundle.directory.getName().endsWith("__100")) {
                assertEquals("its password is asked before it is taken in", "1357", bundle.systemItem.password);
            }
        }
    }

    @Test
    public void settingsMirrorIsTakenInOnceOnly() throws Exception {
        grantStorage();
        PrefManager.getInstance().getSystemKernelPref().setPassword("1111");
        // The export saves 1111 to the mirror, and the first import puts it over the later 2222.
        // The second import leaves 3333 in place.
        KernelSystemUtils.exportSettingsToSdCard();
        PrefManager.getInstance().getSystemKernelPref().setPassword("2222");
        KernelSystemUtils.importSettingsFromSdCard();
        assertEquals("1111", PrefManager.getInstance().getSystemKernelPref().getPassword());
        PrefManager.getInstance().getSystemKernelPref().setPassword("3333");
        KernelSystemUtils.importSettingsFromSdCard();
        assertEquals("a later change is not overwritten", "3333", PrefManager.getInstance().getSystemKernelPref().getPassword());
    }
}
