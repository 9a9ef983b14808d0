/*
 * Replaces the five built-in directory marker names on directory metadata with their localized
 * string resources, in place, for one item or for every item in a list.
 */
package com.torlevo.util;

import android.content.Context;

import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.util.List;

public class DirectoryNameUtils {

    /**
     * Only DirectoryMetaDataItem instances whose name equals one of the markers exactly are
     * renamed; other items and other names are left as they are. The item's name is overwritten,
     * so the marker is gone from that object after the call.
     */
    public static void localizeDirectoryName(Context context, MetaDataItem metaDataItem) {
        if (metaDataItem instanceof DirectoryMetaDataItem) {
            if ("DIRECTORY_CARD".equals(metaDataItem.name)) {
                metaDataItem.name = context.getResources().getString(R.string.directory_card);
            } else if ("DIRECTORY_PHOTO".equals(metaDataItem.name)) {
                metaDataItem.name = context.getResources().getString(R.string.directory_photo);
            } else if ("DIRECTORY_VIDEO".equals(metaDataItem.name)) {
                metaDataItem.name = context.getResources().getString(R.string.directory_video);
            } else if ("DIRECTORY_UNRECYCLER".equals(metaDataItem.name)) {
                metaDataItem.name = context.getResources().getString(R.string.directory_unrecycler);
            } else if ("DIRECTORY_SHARE".equals(metaDataItem.name)) {
                metaDataItem.name = context.getResources().getString(R.string.directory_share);
            }
        }
    }

    /**
     * A null list is skipped. Null elements fail the instanceof test inside localizeDirectoryName
     * and are skipped too.
     */
    public static void localizeDirectoryNames(Context context, List<MetaDataItem> items) {
        if (items == null) {
            return;
        }

        for (MetaDataItem metaDataItem : items) {
            localizeDirectoryName(context, metaDataItem);
        }
    }

}
