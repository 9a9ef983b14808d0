/*
 * Base for every stored metadata record, holding owner, recycle-bin state, relative path ids,
 * name, thumbnail and ordering fields serialized by Gson. Paths are kept as relative strings
 * produced by toRelativePath, and resolvePath turns them back into Files under a caller-supplied
 * root. Equality rests on class and pathId alone, and sorting uses order and then addAt. saveAsync
 * hands the item to MetaDataManager on a new thread.
 */
package com.evnemex.kernel.d.info;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.evnemex.kernel.da.manager.MetaDataManager;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MetaDataItem implements Serializable, Comparable {

    /**
     * Reluctant groups used with matches() split at the first slash: "ab/cd/ef" gives "ab" and
     * "cd/ef".
     */
    static Pattern pattern = Pattern.compile("(.*?)/(.*?)");

    @SerializedName("user")
    public String user = UserType.USER_DEFAULT.getUserName();
    @SerializedName("recycleBin")
    public boolean recycleBin = false;
    @SerializedName("recycleTime")
    public long recycleTime = -1;
    @SerializedName("pathId")
    public String pathId;
    @SerializedName("parentPathId")
    public String parentPathId = "";
    @SerializedName("name")
    public String name;
    @SerializedName("thumbnail")
    public String thumbnailPath;
    public String pathName = "";
    @SerializedName("itemType")
    public int itemType;
    @SerializedName("order")
    public int order = -1;
    @SerializedName("addAt")
    public long addAt = System.currentTimeMillis();

    @SerializedName("updateAt")
    public long updateAt;
    /**
     * Transient, so it is left out of both JSON and Java serialization.
     */
    public transient boolean selected;


    @Override
    public int compareTo(@NonNull Object o) {
        return compareByOrder((MetaDataItem) o);
    }

    public byte[] toBytes() {
        // The JSON bytes use the platform default charset. Transient fields such as selected are
        // omitted, while pathName is written under its field name.
        return new Gson().toJson(this).getBytes();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Equality requires the same concrete class, so a DirectoryMetaDataItem and a
        // FileMetaDataItem with one pathId are unequal. hashCode uses pathId alone, which stays
        // consistent with this.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MetaDataItem other = (MetaDataItem) o;

        return pathId.equals(other.pathId);
    }

    @Override
    public int hashCode() {
        return pathId.hashCode();
    }

    public int compareByOrder(@NonNull MetaDataItem o) {
        // Items with an order sort before those without, ascending by order, with ties broken by
        // addAt. Orders 2, 5 and -1 sort as 2, 5, then the -1 item. Two items without an order
        // sort by addAt, earliest first.
        if (o.order != -1 && order != -1) {
            if (o.order > order) {
                return -1;
            }
            if (o.order < order) {
                return 1;
            }
            if (o.addAt > addAt) {
                return -1;
            }
            if (o.addAt < addAt) {
                return 1;
            }
            return 0;
        }
        if (o.order == -1 && order != -1)
            return -1;
        if (o.order != -1 && order == -1)
            return 1;
        if (o.addAt > addAt) {
            return -1;
        }
        if (o.addAt < addAt) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "AbstractMetaDataItem{" +
                "recycleBin=" + recycleBin +
                ", recycleTime=" + recycleTime +
                ", pathId='" + pathId + '\'' +
                ", parentPathId='" + parentPathId + '\'' +
                ", name='" + name + '\'' +
                ", addAt=" + addAt +
                '}';
    }

    public static String resolvePath(File contextFile, String relativePath) {

        Matcher matcher = pattern.matcher(relativePath);

        // A relativePath without a slash fails to match, and group() then throws
        // IllegalStateException.
        matcher.matches();

        File fileString = new File(contextFile, matcher.group(1));

        File oResult = new File(fileString, matcher.group(2));

        return oResult.getAbsolutePath();
    }

    public File getPathFile(File root) {
        return new File(resolvePath(root, pathId));
    }

    public File getThumbnailFile(File root) {
        if (TextUtils.isEmpty(thumbnailPath)) {
            return null;
        }
        return new File(resolvePath(root, this.thumbnailPath));

    }

    public abstract int getItemType();

    protected String toRelativePath(File source) {
        String path = source.getAbsolutePath();
        // The greedy prefix picks the last two-character directory followed by a slash:
        // "/data/ab/cd/x" yields "cd/x". A path with no such component makes group() throw
        // IllegalStateException.
        String r = ".*/(.{2})/(.*)";
        Pattern pattern = Pattern.compile(r);
        Matcher matcher = pattern.matcher(path);
        matcher.matches();
        return String.format("%s/%s", matcher.group(1), matcher.group(2));
    }

    public void setPathId(File pathId) {
        this.pathId = toRelativePath(pathId);
    }

    public void setParentPathId(String parentPathId) {
        this.parentPathId = parentPathId;
    }

    public void setThumbnailPath(File thumbnailPath) {

        if (thumbnailPath == null) {
            this.thumbnailPath = null;
        } else {
            this.thumbnailPath = toRelativePath(thumbnailPath);
        }
    }

    public String getPathId() {
        return pathId;
    }

    public String getParentPathId() {
        return parentPathId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void saveAsync(final File root) {


        // Each call starts its own thread, so saves have no ordering between them. Any exception
        // from saveOrThrow stays on that thread instead of reaching the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {

                MetaDataManager metaDataManager = MetaDataManager.getInstance();

                metaDataManager.saveOrThrow(root, MetaDataItem.this);
            }
        }).start();
    }

    public enum UserType {
        USER_DEFAULT("default"), USER_FAKEER("faker");

        private String userName;

        UserType(String userName) {

            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public static UserType fromUserName(String userName) {

            List<UserType> userTypes = Arrays.asList(UserType.values());

            for (UserType type : userTypes) {

                if (type.getUserName().equals(userName)) {
                    return type;
                }
            }
            // Unknown names, including null, give null rather than a default.
            return null;
        }
    }

}
