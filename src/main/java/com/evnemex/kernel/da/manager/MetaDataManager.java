/*
 * Stores one metadata item per file in a framed binary layout and reads it back. The two write
 * methods lay the item out in this order: the fixed header bytes, a 4-byte length and the Base64
 * of the RequestParams bytes, then a 4-byte length and the item bytes encoded by CodecFactory. The
 * eventType in the params selects the codec on both write and read, so the reader can decode
 * without outside context. load checks the header, reads both length-prefixed blocks through
 * readBlock, refuses a newer codec version, and lets createEntity parse the decoded JSON into the
 * class named by the metadataType.
 */
package com.evnemex.kernel.da.manager;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.evnemex.kernel.codec.CodecFactory;
import com.evnemex.kernel.error.KernelErrorCode;
import com.evnemex.kernel.error.KernelException;
import com.evnemex.kernel.media.StreamUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.RequestParams;
import com.evnemex.kernel.d.info.SystemMetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class MetaDataManager {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static MetaDataManager instance = null;

    /**
     * Written first by save and saveOrThrow and compared byte for byte in load, so changing it
     * makes every existing file load as null; its length also sizes the output buffer.
     */
    public static final byte[] HEADER_MAGIC = {0x73, 0x65, 0x63, 0x75, 0x72, 0x69, 0x74, 0x79, 0x65, 0x6e, 0x67, 0x69, 0x6e, 0x65};

    public static final byte[] THUMBNAIL_MAGIC = {0x74, 0x68, 0x75, 0x6d, 0x62, 0x6e, 0x61, 0x69, 0x6c, 0x79, 0x65, 0x6e, 0x67, 0x69, 0x6e, 0x65};


    public static MetaDataManager getInstance() {
        if(null == instance) {
            instance = new MetaDataManager();
        }
        return instance;
    }

    private MetaDataManager() {

    }

    /**
     * Logs close failures instead of throwing, so the finally block in load cannot replace load's
     * result or its original exception.
     */
    private void closeQuietly(RandomAccessFile randomAccessFile) {
        if(randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Best-effort write: failures are logged and the file is removed rather than reported to the
     * caller. Buffer size example: a 14-byte header, 20 Base64 params bytes and a 100-byte entity
     * give 14 + 4 + 20 + 4 + 100 = 142 bytes.
     */
    public void save(File metadataFile, MetaDataItem item) {
        RequestParams params = RequestParams.create(item.getItemType());
        byte[] paramsBytes = encodeBase64(params.toBytes());
        byte[] entityBytes = CodecFactory.encode(item.toBytes(), params.eventType);
        // Layout: magic, params length, Base64 params, entity length, encoded entity
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_MAGIC.length + 4 +
                paramsBytes.length + 4 + entityBytes.length);
        buffer.put(HEADER_MAGIC);
        // ByteBuffer writes big-endian by default, which is the byte order
        // RandomAccessFile.readInt expects in readBlock.
        buffer.putInt(paramsBytes.length);
        buffer.put(paramsBytes);
        buffer.putInt(entityBytes.length);
        buffer.put(entityBytes);

        // Failure to create the file is only logged; the write below still runs and lands in the
        // catch if the file cannot be opened.
        if(!metadataFile.exists()) {
            if(!metadataFile.getParentFile().exists()) {
                metadataFile.getParentFile().mkdirs();
            }
            boolean createRet = false;
            try {
                createRet = metadataFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(!createRet) {
                Log.e("PV", "Create MetaData File Error.");
            }
        }

        try {
            // The buffer was allocated to its exact size, so buffer.array() holds only the framed
            // data. FileOutputStream truncates any old content first.
            FileOutputStream outputStream = new FileOutputStream(metadataFile);
            StreamUtils.copyStream(new ByteArrayInputStream(buffer.array()), outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file so that a later load does not read a truncated frame.
            metadataFile.delete();
            Log.e("PV", "Save MetaData File Error.");
        }
    }

    /**
     * Writes the same layout as save, but requires the file to exist already and reports each
     * failure as a KernelException instead of logging it.
     */
    public void saveOrThrow(File metadataFile, MetaDataItem item) {
        if(!metadataFile.exists()) {
            throw new KernelException(KernelErrorCode.KERNEL_ERROR_META_DATE_FILE_NOTEXIST);
        }
        RequestParams params = RequestParams.create(item.getItemType());
        byte[] paramsBytes = encodeBase64(params.toBytes());
        byte[] entityBytes = CodecFactory.encode(item.toBytes(), params.eventType);
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_MAGIC.length + 4 +
                paramsBytes.length + 4 + entityBytes.length);
        buffer.put(HEADER_MAGIC);
        buffer.putInt(paramsBytes.length);
        buffer.put(paramsBytes);
        buffer.putInt(entityBytes.length);
        buffer.put(entityBytes);

        try {
            FileOutputStream outputStream = new FileOutputStream(metadataFile);
            StreamUtils.copyStream(new ByteArrayInputStream(buffer.array()), outputStream);
        } catch (Exception e) {
            // The original exception is not attached; callers only see the write-error code.
            throw new KernelException(KernelErrorCode.KERNEL_ERROR_META_DATA_FILE_WRITE_ERROR);
        }
    }

    /**
     * Returns null for a null or missing file, a header mismatch, a block length that does not
     * fit, or an unknown metadata type. Throws KernelException when the stored codec version is
     * newer than RequestParams.getVersion(). EOF and other read errors propagate as IOException.
     */
    public MetaDataItem load(File metadataFile) throws IOException {
        RandomAccessFile randomAccessFile = null;
        if(null == metadataFile || !metadataFile.exists()) {
            return null;
        }
        try {
            randomAccessFile = new RandomAccessFile(metadataFile, "rw");
            byte[] headerBytes = new byte[HEADER_MAGIC.length];
            // On a file shorter than the header, read fills only part of the array. The rest stays
            // zero, and no header byte is zero, so the comparison fails and load returns null.
            randomAccessFile.read(headerBytes);
            if (!arraysEqual(HEADER_MAGIC, headerBytes)) {
                return null;
            }
            byte[] paramsBytesBase64 = readBlock(randomAccessFile);
            if (paramsBytesBase64 == null) {
                return null;
            }
            RequestParams params = RequestParams.fromBytes(decodeBase64(paramsBytesBase64));
            // eventType acts as both codec selector and version: a file written by a newer codec
            // is refused rather than decoded wrongly.
            if(params.eventType > RequestParams.getVersion()) {
                throw new KernelException(KernelErrorCode.KERNEL_ERROR_KERNEL_VERSION_TOO_LOW);
            }
            byte[] entityBytes = readBlock(randomAccessFile);
            if (entityBytes == null) {
                return null;
            }
            byte[] contentBytes = CodecFactory.decode(entityBytes, params.eventType);
            // An unrecognised metadataType makes createEntity return null, which load passes on.
            return createEntity(params.metadataType, contentBytes);
        } finally {
            closeQuietly(randomAccessFile);
        }
    }

    // Maps the stored metadata type to the item class the JSON is parsed into.
    private MetaDataItem createEntity(int metaDataType, byte[] contentBytes) {
        // The decoded bytes are turned into text with the platform default charset before Gson
        // parses them. For example, type 3 yields a VideoMetaDataItem, and any type outside 0 to 4
        // yields null.
        String data = new String(contentBytes);
        Gson gson = new Gson();
        if(metaDataType == 0) {
            return gson.fromJson(data, DirectoryMetaDataItem.class);
        } else if(metaDataType == 1) {
            return gson.fromJson(data, FileMetaDataItem.class);
        } else if(metaDataType == 2) {
            return gson.fromJson(data, GifMetaDataItem.class);
        } else if(metaDataType == 3) {
            return gson.fromJson(data, VideoMetaDataItem.class);
        }  else if(metaDataType == 4) {
            return gson.fromJson(data, SystemMetaDataItem.class);
        }
        return null;
    }

    // Reads a length-prefixed block; returns null if the length does not fit in the file.
    private byte[] readBlock(RandomAccessFile randomAccessFile) throws IOException {
        int length = randomAccessFile.readInt();
        // Rejects negative or oversized lengths from damaged files before allocating. Example: a
        // 200-byte file with the pointer at 18 and a stored length of 500 gives 500 > 182, so the
        // method returns null.
        if (length < 0 || length > randomAccessFile.length() - randomAccessFile.getFilePointer()) {
            return null;
        }
        byte[] bytes = new byte[length];
        // The check above guarantees enough bytes remain, so readFully fills the whole array.
        randomAccessFile.readFully(bytes);
        return bytes;
    }

    /**
     * Returns false on a length mismatch, or on the first differing byte.
     */
    private boolean arraysEqual(byte[] array1, byte[] array2) {
        boolean result = true;
        if (array1.length != array2.length) {
            result = false;
        } else {
            for (int i = 0; i < array1.length; i++) {
                if (array1[i] != array2[i]) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * URL-safe alphabet, no padding and no line breaks, so 5 raw bytes become 7 characters rather
     * than a padded 8. decodeBase64 must use the same flags to read them back.
     */
    private byte[] encodeBase64(byte[] bytes) {
        return Base64.encode(bytes, Base64.URL_SAFE|Base64.NO_PADDING|Base64.NO_WRAP);
    }

    private byte[] decodeBase64(byte[] bytes) {
        return Base64.decode(bytes, Base64.URL_SAFE|Base64.NO_PADDING|Base64.NO_WRAP);
    }

}
