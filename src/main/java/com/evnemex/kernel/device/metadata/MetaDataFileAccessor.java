/*
 * Converts metadata items and thumbnails to and from a wrapped file format. Both formats hold a
 * fixed header, a big-endian int length, URL-safe Base64 request parameters, a second int length,
 * and a body passed through CodecFactory with the parameters' eventType; ByteBuffer and
 * RandomAccessFile both use big-endian ints, so the writers and readers agree. Reading checks the
 * header, decodes the parameters, rejects metadata whose eventType exceeds
 * RequestParams.getVersion(), decodes the body and picks the JSON class from metadataType. One
 * lazily created instance is shared, and only saveMetaData and readMetaData hold its lock.
 */
package com.evnemex.kernel.device.metadata;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.evnemex.kernel.error.KernelErrorCode;
import com.evnemex.kernel.error.KernelException;
import com.evnemex.kernel.codec.CodecFactory;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.RequestParams;
import com.evnemex.kernel.d.info.SystemMetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.evnemex.kernel.media.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * 用于文件与MetaData之间的转换。
 *
 */
public class MetaDataFileAccessor {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static MetaDataFileAccessor instance;

    /**
     * Prefix that readMetaData requires at the start of a metadata file; a mismatch makes it
     * return null.
     */
    public static final byte[] metaHeader ={0x73,0x65,0x63,0x75,0x72,0x69,0x74,0x79,0x65,0x6E,0x67,0x69,0x6E,0x65};
    /**
     * Prefix marking an encoded thumbnail; readThumbnail returns files without it unchanged.
     */
    public static final byte[] thumbnailHeader = {0x74,0x68,0x75,0x6D,0x62,0x6E,0x61,0x69,0x6C,0x79,0x65,0x6E,0x67,0x69,0x6E,0x65};

    public static MetaDataFileAccessor getInstance() {
        if (instance == null) {
            instance = new MetaDataFileAccessor();
        }

        return instance;
    }

    private MetaDataFileAccessor() {
        // private constructor
    }

    /**
     * Close errors are only printed, so a failed close never replaces the result or exception of
     * the try block.
     */
    private void closeQuietly(RandomAccessFile raf) {

        if (raf != null) {
            try {
                raf.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将MetaDataItem数据写入到metaDataFile中适用于传统图片视频等。
     *
     * @param metaDataFile 需要存储metaData数据的文件
     * @param metaDataItem 需要存储的元素数据
     */
    public void writeMetaData(File metaDataFile, MetaDataItem metaDataItem) {
        // Stamped before serializing, so the stored JSON carries the time of this write.
        metaDataItem.updateAt = System.currentTimeMillis();

        RequestParams requestParams = RequestParams.create(metaDataItem.getItemType());
        //加密之后的byte应该和原来的长度不一样了，所以这个地方也需要根据编码之后的长度重新计算。
        byte[] requestParamBytes = encodeBase64(requestParams.toBytes());
        // The body is encoded with the parameters' eventType, which the reader takes from these
        // same stored parameters to decode it.
        byte[] itemDataBytes = CodecFactory.encode(metaDataItem.toBytes(),requestParams.eventType);

        // Sized exactly for the header, two 4-byte lengths and both payloads, so array() holds
        // only the file contents; for example 20 Base64 parameter bytes and a 100-byte body need
        // metaHeader.length + 128 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(
                metaHeader.length + 4 + requestParamBytes.length +
                        4 + itemDataBytes.length);

        byteBuffer.put(metaHeader);
        byteBuffer.putInt(requestParamBytes.length);
        byteBuffer.put(requestParamBytes);
        byteBuffer.putInt(itemDataBytes.length);
        byteBuffer.put(itemDataBytes);

        // A failed mkdirs or createNewFile is only logged; the write below still runs and handles
        // its own failure.
        if (!metaDataFile.exists()) {
            if(!metaDataFile.getParentFile().exists())
                metaDataFile.getParentFile().mkdirs();
            boolean flag = false;
            try {
                flag = metaDataFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!flag) {
                Log.e("MetaDataFileAccessor", "create new file error!");
            }
        }


        try {
            // FileOutputStream truncates the file, so the new record replaces the old one in full.
            FileOutputStream outputStream = new FileOutputStream(metaDataFile);
            StreamUtils.copyStream(new ByteArrayInputStream(byteBuffer.array()), outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the file after a failed write rather than leave a partial record behind.
            metaDataFile.delete();
            Log.e("MetaDataFileAccessor", "create new file error!");
        }
        return;
    }

    /**
     * Same layout as writeMetaData, but the file must already exist. A missing file or a failed
     * write throws KernelException instead of being swallowed. Synchronized with readMetaData: a
     * read during the rewrite (the settings are saved on their own thread) saw a half-written file,
     * and the engine then took a new, empty settings file in its place.
     */
    public synchronized void saveMetaData(File metaDataFile, MetaDataItem metaDataItem) {
        // Unlike writeMetaData, no directory or file is created here.
        if (!metaDataFile.exists()) {
            throw new KernelException(KernelErrorCode.KERNEL_ERROR_META_DATE_FILE_NOTEXIST);
        }
        metaDataItem.updateAt = System.currentTimeMillis();

        RequestParams requestParams = RequestParams.create(metaDataItem.getItemType());
        //加密之后的byte应该和原来的长度不一样了，所以这个地方也需要根据编码之后的长度重新计算。
        byte[] requestParamBytes = encodeBase64(requestParams.toBytes());
        byte[] itemDataBytes = CodecFactory.encode(metaDataItem.toBytes(),requestParams.eventType);

        ByteBuffer byteBuffer = ByteBuffer.allocate(
                metaHeader.length + 4 + requestParamBytes.length +
                        4 + itemDataBytes.length);

        byteBuffer.put(metaHeader);
        byteBuffer.putInt(requestParamBytes.length);
        byteBuffer.put(requestParamBytes);
        byteBuffer.putInt(itemDataBytes.length);
        byteBuffer.put(itemDataBytes);


        try {
            FileOutputStream outputStream = new FileOutputStream(metaDataFile);
            StreamUtils.copyStream(new ByteArrayInputStream(byteBuffer.array()), outputStream);
        } catch (Exception e) {
            // The original exception is dropped; callers see only the write-error code.
            throw new KernelException(KernelErrorCode.KERNEL_ERROR_META_DATA_FILE_WRITE_ERROR);
        }
        return;
    }

    /**
     * 将缩略图写入原metaDataFile所对应文件夹中。
     *
     * @param metaDataFile metaData文件，需要根据metaData所指定的路径将缩略图存至metaData文件所在的目录中
     * @param metaDataItem metaDataItem元素
     * @param thumbnailData 缩略图数据
     */
    public void writeThumbnail(File metaDataFile, MetaDataItem metaDataItem, byte[] thumbnailData) {

        String thumbnailPath =metaDataItem.getThumbnailPath();

        // Items without a thumbnail path get no thumbnail file.
        if(TextUtils.isEmpty(thumbnailPath)){
            return;
        }

        File thumbnailFile = metaDataItem.getThumbnailFile(metaDataFile);
        if(!thumbnailFile.exists()){
            if(!thumbnailFile.getParentFile().exists())
                thumbnailFile.getParentFile().mkdirs();
            try {
                thumbnailFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        RandomAccessFile raf= null;
        try {
            raf = new RandomAccessFile(thumbnailFile,"rw");
            raf.write(thumbnailHeader);

            // Thumbnail parameters come from createThumbnail rather than the item type, and their
            // eventType selects the codec.
            RequestParams requestParams = RequestParams.createThumbnail();
            byte[] requestParamBytes = encodeBase64(requestParams.toBytes());

            raf.writeInt(requestParamBytes.length);
            raf.write(requestParamBytes);

            byte[] encodeThumbnail = CodecFactory.encode(thumbnailData, requestParams.eventType);
            raf.writeInt(encodeThumbnail.length);
            raf.write(encodeThumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(raf!=null){
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Returns the decoded bytes for files starting with thumbnailHeader, the whole file as-is
     * otherwise, and null for a null or missing file or an encoded thumbnail that cannot be read.
     */
    public byte[] readThumbnail(File metaDataFile){
        if(metaDataFile==null||!metaDataFile.exists())
            return null;

        // Breaking out of this labelled block sends a header mismatch to the plain read below; the
        // finally clause closes the file first.
        encodedThumbnail:
        {
            //脱壳
            RandomAccessFile raf = null;
            try {
                raf= new RandomAccessFile(metaDataFile,"rw");

                byte[] headerBytes = new byte[thumbnailHeader.length];
                raf.read(headerBytes);
                // A file shorter than the header leaves the buffer partly zero and fails this
                // check, so it is returned as a plain thumbnail.
                if (!bytesEqual(thumbnailHeader, headerBytes)) {
                    // 文件头不匹配时按传统缩略图读取
                    break encodedThumbnail;
                }

                int requestParamsBytesLen = raf.readInt();
                byte[] requestParamBytes = new byte[requestParamsBytesLen];
                raf.read(requestParamBytes);

                RequestParams requestParams = RequestParams.fromBytes(decodeBase64(requestParamBytes));

                int bodyLen = raf.readInt();
                byte[] itemDataBytes = new byte[bodyLen];
                raf.read(itemDataBytes);

                byte[] decodeBytes = CodecFactory.decode(itemDataBytes,requestParams.eventType);

                return decodeBytes;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        //兼容传统的缩略图读取
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(metaDataFile);
            // Copies the whole file into memory unchanged.
            StreamUtils.copyStream(fis,bos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        byte[] array = bos.toByteArray();
        return array;

    }


    /**
     *
     * 读取文件中的metaData，文件头不匹配时返回null
     */
    public synchronized MetaDataItem readMetaData(File metaDataFile) throws IOException {
        // A null or missing file yields null, as does a header mismatch; other errors are not
        // caught here, so IOException (such as EOFException from readInt on a short file) and
        // KernelException reach the caller after finally closes the file.
        if(metaDataFile!=null && metaDataFile.exists()) {
            //进行脱壳
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(metaDataFile, "rw");

                byte[] headerBytes = new byte[metaHeader.length];
                raf.read(headerBytes);
                if (!bytesEqual(metaHeader, headerBytes)) {
                    return null;
                }

                int requestParamsBytesLen = raf.readInt();
                byte[] requestParamBytes = new byte[requestParamsBytesLen];
                raf.read(requestParamBytes);

                RequestParams requestParams = RequestParams.fromBytes(decodeBase64(requestParamBytes));

                // 数据版本高于当前内核支持的版本
                if(requestParams.eventType>RequestParams.getVersion()){
                    throw new KernelException(KernelErrorCode.KERNEL_ERROR_KERNEL_VERSION_TOO_LOW);
                }

                int bodyLen = raf.readInt();
                byte[] itemDataBytes = new byte[bodyLen];
                raf.read(itemDataBytes);

                byte[] decodeBytes = CodecFactory.decode(itemDataBytes,requestParams.eventType);


                // Types 0 to 4 map to a JSON class in parseMetaData; any other type makes this
                // return null.
                MetaDataItem metaDataItem = parseMetaData(requestParams.metadataType, decodeBytes);
                return metaDataItem;
            } finally {
                closeQuietly(raf);
            }
        }

        return null;
    }

    private MetaDataItem parseMetaData(int metaDataType, byte[] jsonData) {
        // Uses the platform default charset, which is UTF-8 on Android.
        String jsonStr = new String(jsonData);

        Gson gson = new Gson();
        if (metaDataType == 0) {
            return gson.fromJson(jsonStr, DirectoryMetaDataItem.class);
        }

        if (metaDataType == 1) {
            return gson.fromJson(jsonStr, FileMetaDataItem.class);
        }

        if (metaDataType == 2) {
            return gson.fromJson(jsonStr, GifMetaDataItem.class);
        }

        if(metaDataType == 3) {
            return gson.fromJson(jsonStr, VideoMetaDataItem.class);
        }

        if(metaDataType == 4) {
            return gson.fromJson(jsonStr, SystemMetaDataItem.class);
        }

        // Unknown types yield null, which readMetaData passes on to its caller.
        return null;
    }

    /**
     * Arrays of different lengths are never equal; otherwise every position is compared.
     */
    private boolean bytesEqual(byte[] bytes1, byte bytes2[]) {
        boolean isEquals = false;
        if (bytes1.length != bytes2.length) {
            return false;
        } else {
            isEquals = true;
            for (int i = 0; i < bytes1.length; i++) {
                if (bytes1[i] != bytes2[i]) {
                    isEquals = false;
                }
            }
        }

        return isEquals;
    }

    private byte[] encodeBase64(byte[] originBytes) {
        // URL-safe, unpadded and unwrapped, so 10 input bytes become 14 output bytes, which is why
        // lengths are taken after encoding.
        return Base64.encode(originBytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    private byte[] decodeBase64(byte[] originBytes) {
        // Uses the same flags as encodeBase64 so the two round-trip; malformed input throws
        // IllegalArgumentException.
        return Base64.decode(originBytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
