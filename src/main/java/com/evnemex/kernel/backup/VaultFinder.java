/*
 * Finds vault directories at the root of external storage by name and loads each one's settings
 * into a MetaDataBundle. The primary store, taken from KernelManager, marks the vault already in
 * use, and its cache directory is left out of every scan. getOtherVaults returns all other
 * matching vaults, while getLatestVault picks the one whose name has the largest numeric suffix.
 * Both delegate to loadVault, which searches a vault's files tree for its system-info file.
 */
package com.evnemex.kernel.backup;

import android.content.Context;
import android.os.Environment;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.device.metadata.MetaDataFileAccessor;
import com.evnemex.kernel.model.MetaDataBundle;
import com.evnemex.kernel.d.info.SystemMetaDataItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Looks up vault directories on external storage other than the primary store's one.
 */
public class VaultFinder {


    private static VaultFinder instance;

    /**
     * Returns null until init has been called.
     */
    public static VaultFinder getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance; later calls keep the first context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new VaultFinder(context);
        }
    }

    private static Pattern pattern;

    static {
        // Matches names such as ".TorleVo_DoNotDelete__1500" and captures the digits ("1500") as
        // the vault's timestamp.
        VaultFinder.pattern = Pattern.compile(".TorleVo_DoNotDelete__(\\d+)");
    }

    private Context context;

    public VaultFinder(final Context context) {
        this.context = context;
    }

    /**
     * Returns an empty list when there is no primary store or no other vault directory is found.
     */
    public List<MetaDataBundle> getOtherVaults() {
        final List<MetaDataBundle> metaDataBundles = new ArrayList<MetaDataBundle>();
        final VaultKernel primaryStore = KernelManager.getInstance().getPrimaryStore();
        if (primaryStore != null) {
            final File cacheDir = primaryStore.getCacheDir();
            final List<File> otherVaults = new ArrayList<File>();
            final File[] rootFiles = Environment.getExternalStorageDirectory().listFiles();
            if (rootFiles != null) {
                for (final File file : rootFiles) {
                    // Excludes the primary cache directory both by name and by path, so the
                    // current vault is never listed as another one.
                    if (file.isDirectory() && file.getName().startsWith(".TorleVo_DoNotDelete_") && !file.getName().equals(cacheDir.getName()) && VaultFinder.pattern.matcher(file.getName()).matches() && !cacheDir.equals(file)) {
                        otherVaults.add(file);
                    }
                }
            }
            if (otherVaults.size() != 0) {
                for (final File otherVault : otherVaults) {
                    final MetaDataBundle loadVault = this.loadVault(otherVault);
                    if (loadVault != null) {
                        metaDataBundles.add(loadVault);
                    }
                }
            }
        }
        return metaDataBundles;
    }


    /**
     * Returns null when there is no primary store, the storage root cannot be listed, or no
     * candidate has a positive suffix.
     */
    public MetaDataBundle getLatestVault() {
        final VaultKernel primaryStore = KernelManager.getInstance().getPrimaryStore();
        if (primaryStore == null) {
            return null;
        }
        final File cacheDir = primaryStore.getCacheDir();
        final File[] rootFiles = Environment.getExternalStorageDirectory().listFiles();
        if (rootFiles == null) {
            return null;
        }
        File latestVault = null;
        long latestTime = 0L;
        for (final File file : rootFiles) {
            if (file.isDirectory() && file.getName().startsWith(".TorleVo_DoNotDelete_") && !file.getName().equals(cacheDir.getName())) {
                final Matcher matcher = VaultFinder.pattern.matcher(file.getName());
                if (matcher.matches()) {
                    long timestamp;
                    try {
                        // A suffix too long for a long, such as 20 digits, fails to parse and
                        // becomes 0, so that directory can never win.
                        timestamp = Long.parseLong(matcher.group(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                        timestamp = 0L;
                    }
                    // Strictly greater keeps the first of equal suffixes and skips suffix 0. With
                    // "__100" and "__250" the loop keeps 250.
                    if (timestamp > latestTime) {
                        latestVault = file;
                        latestTime = timestamp;
                    }
                }
            }
        }
        if (latestVault == null) {
            return null;
        }
        return this.loadVault(latestVault);
    }

    /**
     * Looks one level into vault/files/<dir>/ and stops at the first system-info file that reads
     * without error; unreadable ones are skipped. If none is found, the bundle comes back with
     * only its directory set.
     */
    private MetaDataBundle loadVault(final File vault) {
        final MetaDataBundle bundle = new MetaDataBundle();
        bundle.directory = vault;
        final File filesDir = new File(vault, "files");
        final File[] tmpFileDir = filesDir.listFiles();
        if (tmpFileDir != null) {
            for (final File fileTmpDir : tmpFileDir) {
                if (fileTmpDir.isDirectory()) {
                    final File[] tmpFileDirFiles = fileTmpDir.listFiles();
                    if (tmpFileDirFiles != null) {
                        for (final File file : tmpFileDirFiles) {
                            if (file.isFile()) {
                                if (FileNames.getFileType(file) == FileNames.FileType.FILE_TYPE_SYSTEM_INFO) {
                                    try {
                                        final SystemMetaDataItem systemItem = (SystemMetaDataItem) MetaDataFileAccessor.getInstance().readMetaData(file);
                                        bundle.systemItem = systemItem;
                                        bundle.cacheFile = file;
                                        // The store is built from the item just read and the file
                                        // it came from, so its getSettingsFile points at that
                                        // file.
                                        bundle.folderItem = new SettingsStore(systemItem, file);
                                        return bundle;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return bundle;
    }

}
