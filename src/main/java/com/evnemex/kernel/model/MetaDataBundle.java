/*
 * Plain holder grouping a cache file, a directory, the system metadata record and a SettingsStore,
 * with no behavior of its own.
 */
package com.evnemex.kernel.model;

import com.evnemex.kernel.backup.SettingsStore;
import com.evnemex.kernel.d.info.SystemMetaDataItem;

import java.io.File;

public class MetaDataBundle {

    public File cacheFile;
    public File directory;
    public SystemMetaDataItem systemItem;
    public SettingsStore folderItem;

}
