/*
 * Keeps the device's shared media index in step with files on disk: it looks up, registers and
 * removes image and video rows in the MediaStore media and thumbnail tables through the
 * ContentResolver of the held Context. insertMedia first reuses an existing image or video row for
 * a path, otherwise probes the file as a photo, then as a video, and inserts into the matching
 * table; each insert or removal ends with a media-scanner broadcast for that path. queryPhotoInfo
 * and queryVideoInfo match rows by their DATA path column and attach a thumbnail path found for
 * the row id; insertPhoto, insertVideo and removeMedia depend on them. getAllPhotos and
 * getAllVideos list rows whose file still exists and is not named .apk, then fill thumbnail paths
 * with IN queries in batches of 20 ids. getPathFromUri and getFilePath turn content, document and
 * file Uris back into file-system paths.
 */
package com.evnemex.kernel.backup;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.media.Logger2;
import com.evnemex.kernel.media.MediaInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreHelper {
    /**
     * Source of the ContentResolver for every query, insert and delete, and of the scanner
     * broadcast; held for the helper's whole lifetime.
     */
    private Context context;
    /**
     * Debug logger created once in the constructor with a fixed tag and shared by the query and
     * removal methods.
     */
    private Logger2.TaggedLogger logger;

    public MediaStoreHelper(Context context) {
        this.context = context;
        logger = Logger2.forTag("AndroidDataEngine");
    }

    /**
     * Lookup order matters: an existing image row, then an existing video row, then probing the
     * file as a photo before as a video. A path already indexed returns its existing table/id Uri
     * and adds no row. If neither probe yields info, a RuntimeException is thrown.
     */
    public Uri insertMedia(String fullFilePath) {
        AndroidPhotoInfo androidPhotoInfo = queryPhotoInfo(fullFilePath);
        if (androidPhotoInfo != null) {
            return androidPhotoInfo.uri;
        }

        AndroidVideoInfo androidVideoInfo = queryVideoInfo(fullFilePath);
        if (androidVideoInfo != null) {
            return androidVideoInfo.uri;
        }

        // No try/catch surrounds the photo probe, so anything it throws reaches the caller, unlike
        // the video probe below.
        AndroidPhotoInfo photoInfo = MediaInfoUtils.retrievePhotoInfo(new File(fullFilePath));
        if (photoInfo != null) {
            // No thumbnail path is passed, so insertPhoto skips its thumbnail branch; the stored
            // path is the one the probe reports, not fullFilePath.
            return insertPhoto(photoInfo.path, null, photoInfo.width, photoInfo.height);
        }

        AndroidVideoInfo videoInfo = null;
        // A failed video probe is only printed, leaving videoInfo null so control reaches the
        // final RuntimeException.
        try {
            videoInfo = MediaInfoUtils.retrieveVideoInfo(new File(fullFilePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoInfo != null) {
            return insertVideo(videoInfo.path, null, videoInfo.width, videoInfo.height, videoInfo.duration);
        }

        throw new RuntimeException("Add Media Error.");
    }


    /**
     * Writes one Images row from the given path and dimensions, optionally a linked thumbnail row,
     * then asks the scanner to rescan the file, and returns the Uri the resolver gave for the new
     * image row.
     */
    public Uri insertPhoto(String absolutePath, String absoluteThumbnailPath, int width, int height
    ) {
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI; // 图片表的Uri
        Uri thumbnailUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI; // 缩略图表的Uri


        // Save the name, path, dimensions and size of a photo in a ContentValues map.
        ContentValues values = new ContentValues();
        // DISPLAY_NAME is the last path segment, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(absolutePath).getName());
        values.put(MediaStore.Images.Media.DATA, absolutePath);

        values.put(MediaStore.Images.Media.WIDTH, width);
        values.put(MediaStore.Images.Media.HEIGHT, height);
        // Size is read from disk at insert time; File.length gives 0 when the file does not exist,
        // so a missing file is recorded with size 0.
        values.put(MediaStore.Images.Media.SIZE, new File(absolutePath).length());

        // Insert the record into the ContentResolver.
        Uri uri = context.getContentResolver().insert(imagesUri, values);

        // This branch expects an image row for absolutePath to exist already, because IMAGE_ID is
        // taken from queryPhotoInfo after the image insert above runs.
        if (!TextUtils.isEmpty(absoluteThumbnailPath)) {
            //insert thumbnail
            AndroidPhotoInfo photoInfo = queryPhotoInfo(absolutePath);
            // The thumbnail row reuses the full image's width and height instead of the thumbnail
            // file's own dimensions, and is linked to the image only through IMAGE_ID.
            ContentValues thumbnailValues = new ContentValues();
            thumbnailValues.put(MediaStore.Images.Thumbnails.DATA, absoluteThumbnailPath);
            thumbnailValues.put(MediaStore.Images.Thumbnails.WIDTH, width);
            thumbnailValues.put(MediaStore.Images.Thumbnails.HEIGHT, height);
            thumbnailValues.put(MediaStore.Images.Thumbnails.IMAGE_ID, photoInfo.mediaId);
            context.getContentResolver().insert(thumbnailUri, thumbnailValues);
        }

        // The broadcast runs after both inserts, with or without a thumbnail, so the scanner sees
        // the file once the rows are in place.
        notifyMediaScanner(absolutePath);

        return uri;
    }

    /**
     * Video counterpart of insertPhoto: one Video row with duration, an optional linked thumbnail
     * row, a scanner broadcast, and the Uri of the new video row as result.
     */
    public Uri insertVideo(String absolutePath, String absoluteThumbnailPath, int width, int height,
                           long duration) {
        Uri videoTable = MediaStore.Video.Media.EXTERNAL_CONTENT_URI; // 视频表的Uri
        Uri thumbnailUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI; // 缩略图表的Uri

        // Save the name, path, duration, dimensions and size of a video in a ContentValues map.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(absolutePath).getName());
        values.put(MediaStore.Video.Media.DATA, absolutePath);
        // Duration is stored exactly as passed; MediaStore reads this column in milliseconds, so
        // callers must supply that unit.
        values.put(MediaStore.Video.Media.DURATION, duration);
        values.put(MediaStore.Video.Media.WIDTH, width);
        values.put(MediaStore.Video.Media.HEIGHT, height);
        values.put(MediaStore.Video.Media.SIZE, new File(absolutePath).length());

        Uri uri = context.getContentResolver().insert(videoTable, values);

        // As in insertPhoto, VIDEO_ID comes from a video row that must already exist for this path,
        // so it is looked up after the insert above.
        if (!TextUtils.isEmpty(absoluteThumbnailPath)) {
            //insert thumbnail
            AndroidVideoInfo videoInfo = queryVideoInfo(absolutePath);
            // Like the photo thumbnail, this row copies the video's own width and height and
            // points back through VIDEO_ID.
            ContentValues thumbnailValues = new ContentValues();
            thumbnailValues.put(MediaStore.Video.Thumbnails.DATA, absoluteThumbnailPath);
            thumbnailValues.put(MediaStore.Video.Thumbnails.HEIGHT, height);
            thumbnailValues.put(MediaStore.Video.Thumbnails.WIDTH, width);
            thumbnailValues.put(MediaStore.Video.Thumbnails.VIDEO_ID, videoInfo.mediaId);
            context.getContentResolver().insert(thumbnailUri, thumbnailValues);
        }

        notifyMediaScanner(absolutePath);

        return uri;
    }


    /**
     * Removes at most one record: the image table is checked first and, on a match with an id
     * other than -1, only the photo row and its thumbnails are deleted. A path found in neither
     * table does nothing and sends no broadcast; the file itself is never touched.
     */
    public void removeMedia(String absolutePath) {
        logger.debug("removeMedia:" + absolutePath);

        AndroidPhotoInfo photoInfo = queryPhotoInfo(absolutePath);
        if (null != photoInfo && (-1 != photoInfo.mediaId)) {
            //delete Photo
            deletePhotoRecord(photoInfo.mediaId + "");
            notifyMediaScanner(absolutePath);
            return;
        }
        AndroidVideoInfo videoInfo = queryVideoInfo(absolutePath);
        if (null != videoInfo && (-1 != videoInfo.mediaId)) {
            //delete Video
            deleteVideoRecord(videoInfo.mediaId + "");
            notifyMediaScanner(absolutePath);
            return;
        }
    }

    private void notifyMediaScanner(String absolutePath) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(absolutePath));
        scanIntent.setData(contentUri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * Deletes the video row whose _ID equals mediaId, then every thumbnail row whose VIDEO_ID
     * equals it; the id goes in as a bound selection argument, not spliced into the SQL.
     */
    private void deleteVideoRecord(String mediaId) {
        logger.debug("removeVideoFromAndroid:" + mediaId);
        Uri videoTable = MediaStore.Video.Media.EXTERNAL_CONTENT_URI; // 视频表的Uri
        Uri thumbnailUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI; // 缩略图表的Uri

        context.getContentResolver()
               .delete(videoTable, String.format("%s = ?",
                       MediaStore.Video.Media._ID), new String[] {mediaId});

        context.getContentResolver()
               .delete(thumbnailUri, String.format("%s = ?",
                       MediaStore.Video.Thumbnails.VIDEO_ID), new String[] {mediaId});
    }

    /**
     * Photo counterpart of deleteVideoRecord: the Images row by _ID, then all thumbnail rows
     * carrying that IMAGE_ID.
     */
    private void deletePhotoRecord(String mediaId) {
        logger.debug("removePhotoFromAndroid:" + mediaId);
        Uri imagesTable = MediaStore.Images.Media.EXTERNAL_CONTENT_URI; //Images表Table的Uri
        Uri thumbnailUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI; // 缩略图表的Uri

        context.getContentResolver()
               .delete(imagesTable, String.format("%s = ?", MediaStore.Images.Media._ID),
                       new String[] {mediaId});

        context.getContentResolver()
               .delete(thumbnailUri, String.format("%s = ?",
                       MediaStore.Images.Thumbnails.IMAGE_ID), new String[] {mediaId});
    }

    /**
     * Copies the cursor's current row into videoInfo; the caller must already have moved the
     * cursor onto a row. The Images column constants name the same shared media columns as their
     * Video counterparts. DURATION and DATA use getColumnIndexOrThrow, so a projection lacking
     * them throws IllegalArgumentException.
     */
    private void readVideoInfo(Cursor cursor, AndroidVideoInfo videoInfo, Uri uriTable) {
        int mediaId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
        String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
        // Duration is read through getInt and then widened to long.
        long durationTime = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
        int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
        String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

        videoInfo.mediaId = mediaId;
        videoInfo.displayName = displayName;
        videoInfo.path = data;
        videoInfo.duration = durationTime;
        videoInfo.width = width;
        videoInfo.height = height;
        videoInfo.size = size;
        // The item Uri is the table Uri with the id appended, e.g. id 42 gives
        // EXTERNAL_CONTENT_URI/42, the same form insertMedia returns for existing rows.
        videoInfo.uri = Uri.withAppendedPath(uriTable, mediaId + "");
    }

    /**
     * Finds the video row whose DATA equals fullFilePath exactly, using only the first row when
     * several match. Returns null when the cursor is null or empty; otherwise the filled info plus
     * the first thumbnail row's path, if any.
     */
    public AndroidVideoInfo queryVideoInfo(String fullFilePath) {
        logger.debug("retrieveVideoInfo:" + fullFilePath);
        Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI; // 视频表的Uri
        Uri THUMBNAIL_URI = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI; // 缩略图表的Uri
        String[] VIDEO_STORE_PROJECTION = new String[] {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE,
        };

        String[] VIDEO_THUMBNAILS_PROJECTION = new String[] {
                MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.VIDEO_ID
        };

        Cursor cursor = context.getContentResolver().query(VIDEO_URI,
                VIDEO_STORE_PROJECTION,
                String.format("%s = ?", MediaStore.Video.Media.DATA),
                new String[] {fullFilePath},
                null
        );

        AndroidVideoInfo fileInfo = null;
        // An empty result makes moveToFirst false, so fileInfo stays null and only the closing
        // call below runs.
        if (cursor != null && cursor.moveToFirst()) {
            try {
                fileInfo = new AndroidVideoInfo();
                readVideoInfo(cursor, fileInfo, VIDEO_URI);
                // The thumbnail filter is built by concatenating the integer id, e.g. VIDEO_ID=42,
                // rather than binding an argument.
                Cursor thumbnailCursor = context.getContentResolver().query(THUMBNAIL_URI,
                        VIDEO_THUMBNAILS_PROJECTION,
                        MediaStore.Video.Thumbnails.VIDEO_ID + "=" + fileInfo.mediaId,
                        null,
                        null
                );

                try {
                    if (thumbnailCursor != null && thumbnailCursor.moveToFirst()) {
                        fileInfo.thumbnailPath = thumbnailCursor.getString(thumbnailCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                    }
                } finally {
                    closeCursor(thumbnailCursor);
                }

            } finally {
                closeCursor(cursor);
            }
        }
        // closeCursor skips cursors already closed, so after the finally block this call does
        // nothing; on the empty-result path it is the one that closes the cursor.
        closeCursor(cursor);
        return fileInfo;
    }

    /**
     * Reads the DATA column straight from the Uri's own row when the provider exposes it;
     * otherwise falls back to getFilePath. Returns null for a null Uri, a null cursor or an empty
     * result.
     */
    public String getPathFromUri(Uri uri) {
        if (uri == null)
            return null;

        String[] projection = new String[] {MediaStore.Images.Media.DATA};
        // The query asks for all columns (null projection); the projection array only supplies the
        // column name to look up.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(projection[0]);
                // getColumnIndex returns -1 when the provider has no DATA column, which is mapped
                // to null to trigger the fallback below.
                String picturePath = (columnIndex == -1) ? null : cursor.getString(columnIndex);
                if (picturePath == null)
                    picturePath = getFilePath(context, uri);

                return picturePath == null ? null : picturePath;
            }
        } finally {
            closeCursor(cursor);
        }
        return null;
    }


    /**
     * Resolves a document Uri from one of the providers tested by the is...Document helpers into a
     * content Uri plus selection. A content Uri is then queried for DATA, a file Uri yields its
     * path, and anything else yields null. For example a media document id "image:42" becomes the
     * Images table with _id=42.
     */
    @Deprecated
    @SuppressLint("NewApi")
    public static String getFilePath(Context context, Uri uri) {
        String selection = null;
        String[] selectionArgs = null;
        // Uri is different in versions after KITKAT (Android 4.4), we need to deal with different Uris.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
                if (isExternalStorageDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    String[] split = docId.split(":");
                    // Only the part after the first colon is kept and appended to the external
                    // storage directory, e.g. "primary:DCIM/a.jpg" gives <external
                    // dir>/DCIM/a.jpg. An id without a colon makes split[1] throw
                    // ArrayIndexOutOfBoundsException, which is outside the try below.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else if (isDownloadsDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // The downloads document id must be numeric; Long.valueOf throws
                    // NumberFormatException otherwise, and that also escapes the method.
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(id));
                } else if (isMediaDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    String[] split = docId.split(":");
                    String type = split[0];
                    //noinspection SwitchStatementWithoutDefaultBranch
                    switch (type) {
                        case "image":
                            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "video":
                            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "audio":
                            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            break;
                    }
                    selection = "_id=?";
                    selectionArgs = new String[] {split[1]};
                }
            }
        }
        // Any exception inside the try, including one from a null cursor, ends the method with
        // null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // With no matching row the method falls through to the final null return.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries the path, so no query is made.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Photo counterpart of readVideoInfo: fills photoInfo from the current row and builds the
     * table/id Uri the same way. All columns here use getColumnIndex, so a missing one gives -1
     * instead of throwing at the lookup.
     */
    private void readPhotoInfo(Cursor cursor, AndroidPhotoInfo photoInfo, Uri photoTable) {
        int mediaId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
        String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
        int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

        photoInfo.mediaId = mediaId;
        photoInfo.displayName = displayName;
        photoInfo.path = path;
        photoInfo.width = width;
        photoInfo.height = height;
        photoInfo.size = size;
        photoInfo.uri = Uri.withAppendedPath(photoTable, mediaId + "");
    }

    /**
     * Looks up the Images row whose DATA equals fullFilePath and returns null when none exists. On
     * a match, the first thumbnail row for that image id supplies thumbnailPath, which stays unset
     * when there is no thumbnail.
     */
    public AndroidPhotoInfo queryPhotoInfo(String fullFilePath) {
        logger.debug("retrievePhotoInfo:" + fullFilePath);

        Uri PHOTO_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI; //Images表Table的Uri
        Uri THUMBNAIL_URI = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI; //缩略图Table的Uri

        String[] PHOTO_STORE_PROJECTION = new String[] {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.SIZE,
        };
        String[] THUMBNAIL_STORE_PROJECTION = new String[] {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA,
        };

        Cursor cursor = context.getContentResolver()
                               .query(PHOTO_URI, PHOTO_STORE_PROJECTION,
                                       String.format("%s = ?", MediaStore.Images.Media.DATA),
                                       new String[] {fullFilePath}, null
                               );

        AndroidPhotoInfo photoInfo = null;
        if (cursor != null && cursor.moveToFirst()) {
            try {
                photoInfo = new AndroidPhotoInfo();
                readPhotoInfo(cursor, photoInfo, PHOTO_URI);
                // The filter is formatted as a literal, e.g. IMAGE_ID = 42, since mediaId is an
                // int taken from the row just read.
                Cursor thumbnailCursor = context.getContentResolver().query(THUMBNAIL_URI,
                        THUMBNAIL_STORE_PROJECTION,
                        String.format("%s = %s",
                                MediaStore.Images.Thumbnails.IMAGE_ID,
                                photoInfo.mediaId
                        ),
                        null, null
                );

                try {
                    if (thumbnailCursor != null && thumbnailCursor.moveToFirst()) {
                        photoInfo.thumbnailPath = thumbnailCursor.getString(thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                    }
                } finally {
                    closeCursor(thumbnailCursor);
                }
            } finally {
                // The outer finally closes the main cursor even when reading the row or the
                // thumbnail query throws.
                closeCursor(cursor);
            }
        }
        closeCursor(cursor);
        return photoInfo;
    }



    /**
     * 获取目前所有的视频
     *
     * @return 返回所有的视频列表
     */
    public List<AndroidVideoInfo> getAllVideos() {
        // Rows are read in the provider's default order, with no MIME or sort filter, unlike
        // getAllPhotos.
        logger.debug("retrieveAllVideos");

        Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI; // 视频表的Uri
        Uri THUMBNAIL_URI = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI; // 缩略图表的Uri
        List<AndroidVideoInfo> mediaInfoList = new ArrayList<>();

        String[] VIDEO_STORE_PROJECTION = new String[] {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.SIZE,
        };

        String[] VIDEO_THUMBNAILS_PROJECTION = new String[] {
                MediaStore.Video.Thumbnails.VIDEO_ID,
                MediaStore.Video.Thumbnails.DATA
        };

        // A null cursor skips the loop, giving an empty list; the batching below then makes zero
        // thumbnail queries.
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, VIDEO_STORE_PROJECTION, null, null, null);

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    AndroidVideoInfo item = new AndroidVideoInfo();
                    readVideoInfo(cursor, item, VIDEO_URI);

                    File file = new File(item.path);
                    // Rows whose file is gone or whose name ends in .apk in any case, e.g.
                    // "X.APK", are dropped before thumbnails are looked up.
                    if (file.exists() && (!file.getName().toLowerCase().endsWith(".apk"))) {
                        mediaInfoList.add(item);
                    }
                }
            } finally {
                closeCursor(cursor);
            }
        }

        // Keyed by the decimal id string, so an integer VIDEO_ID read from the thumbnail table
        // maps back through String.valueOf to the same item object held in the list.
        Map<String, AndroidVideoInfo> videoDataMap = new HashMap<>();

        List<String> videoIds = new ArrayList<>();
        for (int i = 0; i < mediaInfoList.size(); i++) {
            videoIds.add(mediaInfoList.get(i).mediaId + "");
            videoDataMap.put(videoIds.get(i), mediaInfoList.get(i));
        }

        // Split the ids into batches of 20 for the thumbnail queries
        List<String[]> videoIdsArray = new ArrayList<>();
        int indexSkipCount = 20;
        // Ceiling division: 45 ids give 45/20 = 2 plus 1 for the remainder 5, so 3 batches
        // covering [0,20), [20,40) and [40,45). Zero ids give zero batches, so buildPlaceholders
        // is never called with 0.
        int count = videoIds.size() / indexSkipCount + (videoIds.size() % indexSkipCount == 0 ? 0 : 1);
        for (int i = 0; i < count; i++) {
            int start = i * indexSkipCount;
            int nextStart = (i + 1) * indexSkipCount;
            // Only the last batch is clamped; comparing with the list size works because the id
            // list holds exactly one entry per list item.
            if (nextStart > mediaInfoList.size()) {
                nextStart = mediaInfoList.size();
            }

            String[] items = new String[nextStart - start];
            List<String> subIds = videoIds.subList(start, nextStart);
            for (int j = 0; j < items.length; j++) {
                items[j] = subIds.get(j);
            }
            videoIdsArray.add(items);
        }

        for (int i = 0; i < videoIdsArray.size(); i++) {
            final String[] subIds = videoIdsArray.get(i);
            // A batch of three ids produces "VIDEO_ID in (?,?,?)" with the ids bound as selection
            // arguments.
            final String whereClause = String.format("%s in (%s)",
                    MediaStore.Video.Thumbnails.VIDEO_ID,
                    buildPlaceholders(subIds.length)
            );

            Cursor thumbsCursor = context.getContentResolver().query(THUMBNAIL_URI,
                    VIDEO_THUMBNAILS_PROJECTION,
                    whereClause,
                    subIds,
                    null
            );
            try {
                while (thumbsCursor != null && thumbsCursor.moveToNext()) {
                    String thumbnailData = thumbsCursor.getString(thumbsCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                    int videoId = thumbsCursor.getInt(thumbsCursor.getColumnIndex(MediaStore.Video.Thumbnails.VIDEO_ID));
                    // When a video has several thumbnail rows, the last one read overwrites the
                    // others here, whereas queryVideoInfo keeps the first.
                    videoDataMap.get(String.valueOf(videoId)).thumbnailPath = thumbnailData;
                    if (TextUtils.isEmpty(thumbnailData)) {
                        logger.debug(String.format("Find Empty Thumnail,%s", videoId + ""));
                    }
                }
            } finally {
                closeCursor(thumbsCursor);
            }
        }

        return mediaInfoList;
    }

    /**
     * Safe to call on null or already-closed cursors, which lets the query methods close the same
     * cursor more than once.
     */
    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed())
            cursor.close();
    }


    /**
     * 查询手机里面所有的图片
     *
     * @return 所有图片的列表
     */
    public List<AndroidPhotoInfo> getAllPhotos() {
        // Only image/jpeg and image/png rows are read, newest DATE_MODIFIED first, and the
        // returned list keeps that order after filtering.
        logger.debug("retrieveAllPhotos");

        Uri PHOTO_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI; //Images表Table的Uri
        Uri THUMBNAIL_URI = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI; //缩略图Table的Uri

        String[] PHOTO_STORE_PROJECTION = new String[] {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.SIZE
        };
        String[] THUMBNAIL_STORE_PROJECTION = new String[] {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Media.DATA,
        };
        List<AndroidPhotoInfo> mediaInfoList = new ArrayList<>();

        // The two MIME types are bound as arguments to the OR filter; other image types such as
        // GIF are not listed.
        Cursor photoCursor = context.getContentResolver().query(PHOTO_URI,
                PHOTO_STORE_PROJECTION, "mime_type=? or mime_type=?", new String[] {"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED + " desc"
        );
        if (photoCursor != null) {
            try {
                while (photoCursor.moveToNext()) {
                    AndroidPhotoInfo item = new AndroidPhotoInfo();

                    readPhotoInfo(photoCursor, item, PHOTO_URI);

                    File file = new File(item.path);
                    if (file.exists() && (!file.getName().toLowerCase().endsWith(".apk"))) {
                        mediaInfoList.add(item);
                    }

                }
            } finally {
                closeCursor(photoCursor);
            }
        }
        // Same id-string map as in getAllVideos, used to attach thumbnails to the items already in
        // the list.
        Map<String, AndroidPhotoInfo> photosDataMap = new HashMap<>();
        List<String> imagesId = new ArrayList<>();
        for (int i = 0; i < mediaInfoList.size(); i++) {
            imagesId.add(mediaInfoList.get(i).mediaId + "");
            photosDataMap.put(imagesId.get(i), mediaInfoList.get(i));
        }

        // Split the ids into batches of 20 for the thumbnail queries
        List<String[]> subImagesArray = new ArrayList<>();
        int indexSkipCount = 20;
        // Same ceiling division as for videos: 21 ids give 1 + 1 = 2 batches, [0,20) and [20,21).
        int count = imagesId.size() / indexSkipCount + (imagesId.size() % indexSkipCount == 0 ? 0 : 1);
        for (int i = 0; i < count; i++) {
            int start = i * indexSkipCount;
            int nextStart = (i + 1) * indexSkipCount;
            if (nextStart > mediaInfoList.size()) {
                nextStart = mediaInfoList.size();
            }

            String[] items = new String[nextStart - start];
            List<String> subIds = imagesId.subList(start, nextStart);
            for (int j = 0; j < items.length; j++) {
                items[j] = subIds.get(j);
            }
            subImagesArray.add(items);
        }

        for (int i = 0; i < subImagesArray.size(); i++) {
            final String[] subIds = subImagesArray.get(i);
            final String whereClause = String.format("%s in (%s)",
                    MediaStore.Images.Thumbnails.IMAGE_ID,
                    buildPlaceholders(subIds.length)
            );
            // The thumbnail projection names DATA through Images.Media, the same _data column that
            // Thumbnails.DATA refers to, so reads below find it.
            Cursor thumbnailCursor = context.getContentResolver().query(THUMBNAIL_URI,
                    THUMBNAIL_STORE_PROJECTION, whereClause, subIds, null
            );

            try {
                while (thumbnailCursor != null && thumbnailCursor.moveToNext()) {
                    int imageId = thumbnailCursor.getInt(thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                    String thumnailPath = thumbnailCursor.getString(thumbnailCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // As with videos, the last thumbnail row seen for an image wins; an empty path
                    // is stored as read and only logged.
                    photosDataMap.get(String.valueOf(imageId)).thumbnailPath = thumnailPath;
                    if (TextUtils.isEmpty(thumnailPath)) {
                        logger.debug(String.format("Find Empty Thumnail,%s", imageId + ""));
                    }
                }
            } finally {
                closeCursor(thumbnailCursor);
            }
        }
        return mediaInfoList;
    }

    /**
     * Builds a comma-separated run of count question marks for SQL IN lists, e.g. 1 gives "?" and
     * 3 gives "?,?,?", which is count*2-1 characters, the builder's exact capacity. Zero or
     * negative counts throw RuntimeException.
     */
    String buildPlaceholders(int count) {
        if (count < 1) {
            throw new RuntimeException("No placeholders");
        } else {
            StringBuilder stringBuilder = new StringBuilder(count * 2 - 1);
            stringBuilder.append("?");

            for (int i = 1; i < count; ++i) {
                stringBuilder.append(",?");
            }

            return stringBuilder.toString();
        }
    }

	/**
	 * Calling equals on the constant means a Uri with no authority returns false rather than
	 * throwing; a null Uri still throws.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}
	
	/**
	 * Identifies Downloads provider documents, whose ids getFilePath parses as numbers.
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}
	/**
	 * Identifies media provider documents, whose ids getFilePath splits into type and row id.
	 */
	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}
}
