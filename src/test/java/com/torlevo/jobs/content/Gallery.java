/*
 * Serves the MediaStore authority in tests from an in-memory SQLite database, and writes real
 * media files into DCIM/Camera together with matching rows. install registers the provider, and
 * onCreate creates four tables that share one column set. Query, insert, update and delete all map
 * the URI's path to a table through table. A trailing row id becomes a leading "_id = ?" clause
 * through where and args, which must agree on its position. photo and video each write a file and
 * then insert a row built by row, so callers get both the file and its gallery entry.
 */
package com.torlevo.jobs.content;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** The device gallery: a MediaStore provider over an in-memory table per media kind, and files in DCIM. */
public class Gallery extends ContentProvider {

    /**
     * One column list serves all four tables, so any column a caller reads or writes exists in
     * each; columns nobody sets stay null.
     */
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
            + " mime_type TEXT, width INTEGER, height INTEGER, _size INTEGER, duration INTEGER, date_added INTEGER,"
            + " date_modified INTEGER, datetaken INTEGER, bucket_id TEXT, bucket_display_name TEXT, image_id INTEGER,"
            + " video_id INTEGER, kind INTEGER, title TEXT, orientation INTEGER, resolution TEXT, relative_path TEXT, media_type INTEGER";
    private SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // create(null) gives an in-memory database, which lasts only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        for (String table : new String[] {"images", "video", "images_thumbnails", "video_thumbnails"}) {
            db.execSQL("CREATE TABLE " + table + " (" + COLUMNS + ")");
        }
        return true;
    }

    /** content://media/external/{images|video}/{media|thumbnails}[/id] */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        return path.get(2).equals("thumbnails") ? path.get(1) + "_thumbnails" : path.get(1);
    }

    private static String where(Uri uri, String selection) {
        // A fourth segment is a row id, as in .../images/media/7; shorter URIs keep the caller's
        // selection unchanged.
        if (uri.getPathSegments().size() < 4) {
            return selection;
        }
        // The caller's selection is put in parentheses so that an OR inside it cannot widen the
        // match beyond the id.
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    /** The uri's row id goes first, as the value of where's "_id = ?". */
    private static String[] args(Uri uri, String[] args) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 4) {
            return args;
        }
        List<String> all = new ArrayList<>();
        // parseLong rejects a non-numeric id with NumberFormatException before any SQL runs;
        // .../media/7 with args ["a"] gives ["7", "a"], matching "_id = ? AND (selection)".
        all.add(String.valueOf(Long.parseLong(path.get(3))));
        if (args != null) {
            all.addAll(Arrays.asList(args));
        }
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // No grouping or having clause is used; the sort order goes straight through.
        return db.query(table(uri), projection, where(uri, selection), args(uri, args), null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Like the platform's provider from Android 10, a row filed by relative path gets its file path.
        String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (relative != null) {
            // The values are copied so the caller's ContentValues are not changed when the
            // relative path is swapped for a file path.
            values = new ContentValues(values);
            values.remove(MediaStore.MediaColumns.RELATIVE_PATH);
            // With relative path DCIM/Camera and display name x.png, _data becomes the public
            // DCIM/Camera directory's absolute path plus /x.png.
            values.put(MediaStore.MediaColumns.DATA, new java.io.File(
                    android.os.Environment.getExternalStoragePublicDirectory(relative),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getAbsolutePath());
        }
        // db.insert returns the new row id, or -1 on failure, and the id is appended to the given
        // URI, for example .../images/media/3.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), where(uri, selection), args(uri, args));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    public static File dcim() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The result of mkdirs is ignored, since the directory may already exist from an earlier
        // call.
        dir.mkdirs();
        return dir;
    }

    /** A real PNG photo in DCIM/Camera with its gallery row. */
    public static File photo(android.content.Context context, String name) throws Exception {
        // A 40 by 30 RGB image gets a colour that depends on each pixel's position, so the PNG
        // holds varied pixels; masking with 0xffffff keeps each value in RGB range, for example
        // (1, 1) gives 20.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, (x * 7 + y * 13) & 0xffffff);
            }
        }
        File file = new File(dcim(), name);
        ImageIO.write(image, "png", file);
        ContentValues values = row(file, "image/png");
        values.put("width", 40);
        values.put("height", 30);
        // The images media URI maps to the "images" table, so the row is stored there with the
        // width and height added above.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** A small video file in DCIM/Camera with its gallery row. */
    public static File video(android.content.Context context, String name) throws Exception {
        File file = new File(dcim(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 4096 bytes of a repeating byte pattern; only the row's video/mp4 type marks the file
            // as a video.
            byte[] bytes = new byte[4096];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (i * 31);
            }
            out.write(bytes);
        }
        ContentValues values = row(file, "video/mp4");
        // MediaStore durations are in milliseconds, so this row claims a 3-second clip.
        values.put("duration", 3000);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static ContentValues row(File file, String mime) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("mime_type", mime);
        // Size and date are read from the file on disk, so the file must be written before row is
        // called; date_added is stored in seconds.
        values.put("_size", file.length());
        values.put("date_added", file.lastModified() / 1000);
        values.put("bucket_display_name", "Camera");
        return values;
    }
}
