/*
 * Describes a folder of stored items: its password, creator kind, display mode and, outside JSON,
 * per-kind counts and loaded children. The main constructor derives the relative pathId from a
 * File, links to the parent's pathId and stamps the creation time. The no-argument constructor
 * serves Gson, which fills the annotated fields. Creator is saved as an enum ordinal, and
 * isUserCreated compares against those ordinals.
 */
package com.evnemex.kernel.d.info;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DirectoryMetaDataItem extends MetaDataItem implements Serializable {

    @SerializedName("pw")
    public String password = "";

    @SerializedName("creator")
    public int creator;

    @SerializedName("listmode")
    public boolean listMode = false;

    @SerializedName("isGrid")
    public boolean isGrid = false;

    /**
     * The counts are transient, so they are absent from JSON and start at 0 after parsing.
     * getTotalCount and getItemTotal both return their sum.
     */
    public transient int fileCount;
    public transient int videoCount;
    public transient int photoCount;


    //目录下的子元素列表
    public transient List<MetaDataItem> children = new ArrayList<>();

    public DirectoryMetaDataItem(File pathId, String name, DirectoryMetaDataItem parent, CreatorType creator) {


        this.name = name;
        this.setPathId(pathId);
        // A parent that is null or has an empty pathId makes this a top-level folder with
        // parentPathId "". A parent with pathId "ab/x" gives "ab/x".
        if (parent != null && !TextUtils.isEmpty(parent.getPathId())) {
            this.setParentPathId(parent.getPathId());
        } else {
            this.setParentPathId("");
        }
        addAt = System.currentTimeMillis();
        // The creator is stored as an ordinal, so inserting or reordering CreatorType constants
        // changes the meaning of saved values.
        this.creator = creator.ordinal();
    }

    public DirectoryMetaDataItem() {
    }


    public int getTotalCount() {
        return fileCount + videoCount + photoCount;
    }

    @Override
    public String toString() {
        return "DirectoryMetadataItem{" +
                "fileCount=" + fileCount +
                ", videoCount=" + videoCount +
                ", photoCount=" + photoCount +
                ", password='" + password + '\'' +
                ", order=" + order +
                ", creator=" + creator +
                ", listmode=" + listMode +
                ", itemType=" + itemType +
                ", user='" + user + '\'' +
                ", recycleBin=" + recycleBin +
                ", recycleTime=" + recycleTime +
                ", name='" + name + '\'' +
                ", addAt=" + formatDate(addAt) +
                ", isSelected=" + selected +
                '}';
    }

    private String formatDate(long date) {

        Date date1 = new Date(date);

        // Formatted in the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

        return sdf.format(date1);
    }

    public boolean isUserCreated() {

        // True for the user creator and the MY creator kinds. False for CREAT_BY_SYSTEM,
        // CREAT_BY_RECYCLERBIN and CREAT_BY_SHARE.
        return (creator == CreatorType.CREAT_BY_USER.ordinal()||
                creator == CreatorType.CREAT_BY_MYCARD.ordinal() ||
                creator == CreatorType.CREAT_BY_MYPHOTO.ordinal() ||
                creator == CreatorType.CREAT_BY_MYVIDEO.ordinal() ||
                creator == CreatorType.CREATE_BY_MY_ALBUM.ordinal() ||
                creator == CreatorType.CREATE_BY_MY_VIDEO.ordinal()||
                creator == CreatorType.CREATE_BY_MY_CARD.ordinal());
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public int getItemTotal() {
        return videoCount + photoCount + fileCount;
    }

    public enum CreatorType {
        CREAT_BY_SYSTEM, CREAT_BY_USER, CREAT_BY_RECYCLERBIN, CREAT_BY_SHARE, CREAT_BY_MYPHOTO, CREAT_BY_MYVIDEO, CREAT_BY_MYCARD
        , CREATE_BY_MY_ALBUM, CREATE_BY_MY_VIDEO, CREATE_BY_MY_CARD

    }
}
