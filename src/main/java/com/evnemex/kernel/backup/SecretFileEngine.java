/*
 * Stores photos and videos in a vault directory on external storage and brings them back out. An
 * import moves the source into filesDirectory and overwrites each byte range listed in the item's
 * segments with zeros. The Base64 text of those ranges is kept in item.segments, so decodeMedia,
 * exportFile and restoreFileTo can write the original bytes back, and encodeMedia zeros them
 * again. Item records live in userDatabase. startSync and stopSync copy records between that
 * database and the metadata files under the backup directory, in opposite directions. systemStore
 * must be loaded through getRootDir before an import, and createAlbum does this on demand.
 */
package com.evnemex.kernel.backup;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torlevo.keepsafe.R;
import com.evnemex.kernel.device.metadata.MetaDataFileAccessor;
import com.evnemex.kernel.error.KernelErrorCode;
import com.evnemex.kernel.error.KernelException;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.evnemex.kernel.media.BitmapUtils;
import com.evnemex.kernel.media.Logger2;
import com.evnemex.kernel.media.MediaInfoUtils;
import com.evnemex.kernel.media.StreamUtils;

/**
 * Works through fields inherited from BaseEngine. storageManager holds the values reused across
 * runs, systemStore the loaded vault settings and userDatabase the item records. fileCleaner holds
 * photo and video records that are queried, removed and inserted by path, and filesDirectory is
 * the folder holding the vault files.
 */
public class SecretFileEngine extends BaseEngine {


    /**
     * Receives the info-level lines: the directory name and the timing of the two sync passes.
     * Per-call debug lines go to the tagged log below.
     */
    private static Logger logger = LoggerFactory.getLogger("SecretEngine");
    private Logger2.TaggedLogger log = Logger2.forTag("SecretEngine");

    /**
     * The vault roots are resolved as soon as the base constructor has made storageManager
     * available.
     */
    SecretFileEngine(Context context) {
        super(context);
        createDirectories();
    }

    /**
     * Builds a hidden default root and a visible alternative root on external storage and hands
     * both to initDirectories. The suffix is persisted only after that call returns, so if
     * initDirectories throws, no new suffix is stored.
     */
    private void createDirectories() {
        String storeName = storageManager.getDirectorySuffix();

        // With no stored name, the current time in milliseconds becomes the name. It is saved
        // below so later runs reuse the same root. For example, a value of 1700000000000 gives
        // ".TorleVo_DoNotDelete__1700000000000". The leading dot makes it a hidden directory.
        if (TextUtils.isEmpty(storeName)) {
            storeName = "" + System.currentTimeMillis();
        }
        logger.info("makesuredirectories,name : {}", storeName);

        File defaultRootDir = new File(
                Environment.getExternalStorageDirectory(),
                ".TorleVo_DoNotDelete__" + storeName);

        File altRootDir = new File(Environment.getExternalStorageDirectory(),
                "TorleVo");

        super.initDirectories(defaultRootDir, altRootDir);
        storageManager.setDirectorySuffix(storeName);
    }

    /**
     * On first use, creates an album directory and a video directory for both USER_DEFAULT and
     * USER_FAKEER, four createDirectory calls in all. markDefaultDirectoryAdded runs only after
     * all four succeed, so later calls skip them. A throw partway through leaves the flag unset,
     * and the whole set is attempted again on the next call.
     */
    @Override
    public void setOwner(MetaDataItem.UserType user) {
        super.setOwner(user);
        if (!storageManager.isDefaultDirectoryAdded()) {
            createDirectory(null,
                    context.getString(R.string.my_album),
                    MetaDataItem.UserType.USER_DEFAULT.getUserName(),
                    DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_ALBUM);

            createDirectory(null,
                    context.getString(R.string.my_album),
                    MetaDataItem.UserType.USER_FAKEER.getUserName(),
                    DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_ALBUM);

            createDirectory(null,
                    context.getString(R.string.my_video),
                    MetaDataItem.UserType.USER_DEFAULT.getUserName(),
                    DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_VIDEO);
            createDirectory(null,
                    context.getString(R.string.my_video),
                    MetaDataItem.UserType.USER_FAKEER.getUserName(),
                    DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_VIDEO);
            storageManager.markDefaultDirectoryAdded();
        }
    }

    /**
     * Loads systemStore from the stored kernel path and saves the vault name it reports back as
     * that path, so the next call opens the same store. The value returned is the settings file,
     * not a directory.
     */
    @Override
    public File getRootDir() {
        systemStore = getSystemStore(storageManager.getKernelFilePath());
        storageManager.setKernelFilePath(systemStore.getVaultName());
        return systemStore.getSettingsFile();
    }


    /**
     * Moves the source into the vault under the item's target name, then zeros each segment range
     * in the moved file. On any failure it undoes the import: with doRename it writes the kept
     * bytes back and moves the file to its old path, otherwise it deletes the vault copy. It then
     * throws KernelException, so createAlbum stores nothing.
     */
    private void processSourceFile(File sourceFile, FileMetaDataItem item) {
        log.debug("processSourceFile");
        boolean doRename = systemStore.isEncryptTypeRemoveAndEncryption();
        File ourFileName = item.getTargetFile(filesDirectory);
        // mkdirs is needed because getTargetFile may name a folder that does not exist on disk
        // yet.
        if (!ourFileName.getParentFile().exists()) {
            ourFileName.getParentFile().mkdirs();
        }

        moveFile(sourceFile, ourFileName, doRename);
        RandomAccessFile raf = null;
        List<FileMetaDataItem.Segment> segments = item.segments;
        try {
            raf = new RandomAccessFile(ourFileName, "rw");
            // overwrite the segments kept in the metadata with zeros
            for (FileMetaDataItem.Segment segment : segments) {
                raf.seek(segment.position);
                byte[] data = segment.data.getBytes();
                // The decoded length equals the length of the original range, so exactly that many
                // zeros are written. For example, a segment at position 40 whose text decodes to
                // 12 bytes zeros bytes 40 to 51.
                byte[] decData = Base64.decode(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                raf.write(new byte[decData.length]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The item's metadata path file is deleted in both modes before the media file is
            // dealt with.
            File pathFile = item.getPathFile(filesDirectory);
            if (pathFile.exists()) {
                pathFile.delete();
            }
            if (doRename) {
                // Writes the original bytes back over the segments; those not yet zeroed already
                // hold them.
                decodeMedia(item);
                moveFile(ourFileName, sourceFile, true);
            } else {
                ourFileName.delete();
            }
            throw new KernelException(KernelErrorCode.KERNEL_ERROR_PROCESS_SOURCE_FILE_ERROR);
        } finally {
            if(raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Produces a JPEG thumbnail for video info only and returns null for any other MediaInfo. It
     * prefers the bytes of the stored thumbnail file and otherwise uses a frame taken from the
     * video, compressed at JPEG quality 80. Either result is then decoded at a requested size of
     * half the screen and re-encoded, so a 1080 by 1920 display asks for 540 by 960. It returns
     * null when there is neither a thumbnail nor a frame, or when decoding fails.
     */
    private byte[] buildThumbnail(FileMetaDataItem item, MediaInfo info) {
        byte[] ret = null;
        if (info instanceof AndroidVideoInfo) {
            AndroidVideoInfo videoInfo = (AndroidVideoInfo) info;
            byte[] thumbnail = readFileBytes(videoInfo.thumbnailPath);
            if (thumbnail == null) {
                Bitmap bitmap = BitmapUtils.extractVideoFrame(videoInfo.path);
                if (bitmap != null) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
                    thumbnail = output.toByteArray();
                }
            }

            if (thumbnail != null) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                Bitmap thub = BitmapUtils.decodeSampledBitmap(null, thumbnail,
                        displayMetrics.widthPixels / 2,
                        displayMetrics.heightPixels / 2);
                if (thub != null) {
                    ret = BitmapUtils.bitmapToJpeg(thub);
                }
            }
        }
        return ret;
    }


    /**
     * Returns the whole file, or null when the path is empty, the file is absent or reading
     * throws. Callers treat null as a cue to try the next source.
     */
    private byte[] readFileBytes(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (new File(path).exists()) {
                try {
                    return StreamUtils.readAllBytesAndClose(new FileInputStream(path));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Imports sourceFile into the directory whose id is targetDirectory and returns the new
     * record. It returns null when the file is recognised as neither photo nor video, and then
     * nothing is moved or stored. Photo info wins when both photo and video info exist. In both
     * branches the thumbnail is taken before processSourceFile, because that method hands the
     * source to moveFile. The thumbnail and the database record are written only after the
     * segments were zeroed without a throw.
     */
    @Override
    public MetaDataItem createAlbum(File sourceFile, String targetDirectory) {
        if (TextUtils.isEmpty(targetDirectory)) {
            throw new RuntimeException("target directory id is empty.");
        }
        if (this.systemStore == null) {
            getRootDir(); // loads the vault settings (e.g. a share into the vault before any screen asked)
        }
        // Read once here for the final removeMedia decision; processSourceFile reads the same flag
        // again on its own.
        boolean doRename = this.systemStore.isEncryptTypeRemoveAndEncryption();
        log.debug(String.format(
                "doSecretFile ,sourceFile path is %s\n,targetDirectory %s",
                sourceFile.getAbsolutePath(), targetDirectory));
        MetaDataItem metaDataItem = null;
        // Fresh names for the metadata file and the stored media file inside filesDirectory, built
        // once per import and passed to the item constructor.
        File ourMetaDataFile = FileNames.buildFileName(filesDirectory, FileNames.FileType.FILE_TYPE_META_DATA);
        File ourSourceFile = FileNames.buildFileName(filesDirectory, FileNames.FileType.FILE_TYPE_SOURCE_FILE);
        AndroidPhotoInfo photoRecord = fileCleaner.queryPhotoInfo(sourceFile.getAbsolutePath());
        AndroidVideoInfo videoRecord = fileCleaner.queryVideoInfo(sourceFile.getAbsolutePath());

        // Index results count only when they carry dimensions. Otherwise the file itself is
        // probed, first as a photo and as a video only when that gives nothing. A photo record
        // without a size, with no video record, therefore leads to both probes if the photo probe
        // fails.
        if ((photoRecord == null || !photoRecord.hasDimensions())
                && (videoRecord == null || !videoRecord.hasDimensions())) {
            photoRecord = MediaInfoUtils.retrievePhotoInfo(sourceFile);
            if (photoRecord == null) {
                videoRecord = MediaInfoUtils.retrieveVideoInfo(sourceFile);
            }
        }
        long start = System.currentTimeMillis();
        // The parent is looked up once and passed to whichever item constructor runs below.
        DirectoryMetaDataItem parentFile = this.userDatabase.findDirectoryById(targetDirectory);
        if (photoRecord != null) {
            log.debug("doSecretFile file is Photo" );
            GifMetaDataItem item = new GifMetaDataItem(ourMetaDataFile, ourSourceFile, sourceFile, parentFile);
            log.debug(String.format("File:%s ReadSegment cost %d", sourceFile.getName(), (int) (System.currentTimeMillis() - start)));
            metaDataItem = item;
            item.user = currentUser.getUserName();
            item.width = photoRecord.width;
            item.height = photoRecord.height;
            // GIF detection goes by the extension alone, lower-cased in the root locale so that a
            // name like PHOTO.GIF matches whatever the device language.
            item.gifFlag = sourceFile.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".gif");
            byte[] segmentThumbnail = null;
            long thumbnailStart = System.currentTimeMillis();
            String thumbnailPath = photoRecord.thumbnailPath;
            log.debug("thumbnailPath is : " + thumbnailPath);
            // true when the bytes were read from the source file itself
            boolean src = false;
            // A thumbnail file recorded in the index is preferred. The whole source is read only
            // when that file is missing or unreadable.
            byte[] thumbnail = readFileBytes(thumbnailPath);
            if (thumbnail == null) {
                try {
                    thumbnail = StreamUtils.readAllBytesAndClose(new FileInputStream(sourceFile));
                    src = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    src = false;
                }
            } else {
                src = false;
            }

            // Only bytes read from the full source are shrunk: they are decoded at width 500 and
            // the photo's height, then re-encoded as JPEG. A separate thumbnail file is kept as
            // read, and a GIF keeps its full source bytes unchanged.
            if (!item.gifFlag && thumbnail != null) {
                long compressStart = System.currentTimeMillis();
                if (src) {
                    Bitmap thub = BitmapUtils.decodeSampledBitmap(sourceFile, thumbnail, 500, item.height);
                    thumbnail = BitmapUtils.bitmapToJpeg(thub);
                }
                log.debug(String.format("File:%s compress cost %d", sourceFile.getName(), ((int) (System.currentTimeMillis() - compressStart))));
            }
            segmentThumbnail = thumbnail;
            log.debug(String.format("File:%s ReadThumbnail cost %d", sourceFile.getName(), ((int) (System.currentTimeMillis() - thumbnailStart))));
            long processStart = System.currentTimeMillis();
            processSourceFile(sourceFile, item);
            log.debug(String.format("File:%s processSouceFile cost %d", sourceFile.getName(), (int) (System.currentTimeMillis() - processStart)));

            long writeStart = System.currentTimeMillis();
            // The thumbnail path is set on the item before writeThumbnail and addFile run, so both
            // of them see it.
            if (segmentThumbnail != null) {
                item.setThumbnailPath(FileNames.buildFileName(filesDirectory, FileNames.FileType.FILE_TYPE_THUMBNIAL));
                MetaDataFileAccessor.getInstance().writeThumbnail(filesDirectory, item, segmentThumbnail);
            }
            this.userDatabase.addFile(item);
            log.debug(String.format("File:%s writeOurFileSystem cost %d", sourceFile.getName(), (int) (System.currentTimeMillis() - writeStart)));
            // removeMedia is called for the original path only in doRename mode, the same mode in
            // which processSourceFile's rollback moves the file back.
            if (doRename) {
                this.fileCleaner.removeMedia(sourceFile.getAbsolutePath());
            }
            log.debug(String.format("File:%s totalCost Time is %d", sourceFile.getName(), ((int) (System.currentTimeMillis() - start))));
        } else if (videoRecord != null) {
            log.debug("doSecretFile file is video");

            // Mirrors the photo branch without the timing logs, also records the duration, and
            // takes its thumbnail from buildThumbnail.
            VideoMetaDataItem item = new VideoMetaDataItem(ourMetaDataFile, ourSourceFile, sourceFile, parentFile);
            metaDataItem = item;
            item.user = this.currentUser.getUserName();
            item.width = videoRecord.width;
            item.height = videoRecord.height;
            item.duration = videoRecord.duration;
            byte[] thumbnail = buildThumbnail(item, videoRecord);
            processSourceFile(sourceFile, item);
            if (thumbnail != null) {
                item.setThumbnailPath(FileNames.buildFileName(filesDirectory, FileNames.FileType.FILE_TYPE_THUMBNIAL));
                MetaDataFileAccessor.getInstance().writeThumbnail(filesDirectory, item, thumbnail);
            }
            this.userDatabase.addFile(item);
            if (doRename) {
                this.fileCleaner.removeMedia(sourceFile.getAbsolutePath());
            }
        }

        return metaDataItem;
    }

    /**
     * Returns the share directory, creating it under USER_DEFAULT when it is absent. A stored name
     * equal to the literal DIRECTORY_SHARE is replaced in the database by the localized string.
     * Any other stored name stays in the database, but the returned object gets the current
     * localized name, so a language change shows the new text without rewriting the record.
     */
    @Override
    public DirectoryMetaDataItem getAlbumGroup() {
        DirectoryMetaDataItem ret;
        String  directoryShare = context.getString(R.string.directory_share);
        ret = this.userDatabase.getShareDirectory();
        if (ret == null) {
            ret = createDirectory(null, directoryShare, MetaDataItem.UserType.USER_DEFAULT.getUserName(), DirectoryMetaDataItem.CreatorType.CREAT_BY_SHARE);
        } else {
            if ("DIRECTORY_SHARE".equals(ret.name)) {
                this.userDatabase.updateDirectoryName(ret.pathId, directoryShare);
            }
            ret.name = directoryShare;
        }
        return ret;
    }


    /**
     * Rebuilds database records from the metadata scanned under the backup directory. It then
     * deletes directory records whose path file no longer exists there and logs the time taken at
     * info level.
     */
    @Override
    public void startSync() {
        long now = System.currentTimeMillis();
        File rootDir = getBackupDir();


        List<MetaDataItem> items = this.userDatabase.scanDirectory(rootDir);

        //write directories
        for (MetaDataItem item : items) {

            if (item instanceof DirectoryMetaDataItem) {
                this.userDatabase.addDirectory((DirectoryMetaDataItem) item);
            }
        }

        //write files
        for (MetaDataItem item : items) {

            if (item instanceof FileMetaDataItem) {
                this.userDatabase.addFile((FileMetaDataItem) item);
            }
        }

        //delete the listed directories whose metadata file is gone from storage
        List<DirectoryMetaDataItem> directories = this.userDatabase.listAllDirectories();
        // getPathFile is resolved against the same backup root that was scanned above.
        for (DirectoryMetaDataItem directory : directories) {
            if (!directory.getPathFile(rootDir).exists()) {
                this.userDatabase.deleteDirectory(directory.pathId);
            }
        }

        long duration = System.currentTimeMillis() - now;
        logger.info("syncSdCard2DB cost:{}", duration);
    }


    /**
     * Writes every file record of every listed directory back to its metadata file under the
     * backup directory, the reverse of startSync. A missing metadata file is created first. If
     * creation throws IOException, only that file is logged and skipped. A null file list skips
     * its directory.
     */
    @Override
    public void stopSync() {
        long now = System.currentTimeMillis();

        List<DirectoryMetaDataItem> directories = userDatabase.listAllDirectories();

        for (DirectoryMetaDataItem directory : directories) {

            List<FileMetaDataItem> files = this.userDatabase.listFilesInDirectory(directory.pathId);
            if(files != null) {
                for (FileMetaDataItem file : files) {
                    // Resolved against getBackupDir, the same root startSync scans, so the two
                    // passes mirror each other.
                    File ourMetaDataFile = file.getPathFile(getBackupDir());
                    if (!ourMetaDataFile.exists()) {
                        try {
                            ourMetaDataFile.createNewFile();
                            MetaDataFileAccessor.getInstance().saveMetaData(ourMetaDataFile, file);
                        } catch (IOException e) {
                            logger.warn("syncDB2SdCard syncmeta data error.", e);
                        }
                    } else {
                        MetaDataFileAccessor.getInstance().saveMetaData(ourMetaDataFile, file);
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - now;
        logger.info("syncDB2Sdcard cost:{}", duration);
    }



    /**
     * Imports into the share directory, which getAlbumGroup creates if needed, so callers need no
     * directory id.
     */
    @Override
    public MetaDataItem findAlbum(File sourceFile) {
        return createAlbum(sourceFile, this.getAlbumGroup().getPathId());
    }

    /**
     * Writes each segment's decoded bytes back at its position in the vault file, turning it into
     * the original media again in place; encodeMedia reverses this. Errors are logged and not
     * rethrown. A failure partway therefore leaves earlier segments restored and later ones still
     * zeroed.
     */
    @Override
    public void decodeMedia(FileMetaDataItem item) {
        log.debug(String.format("decodeMedia %s", item.getTargetFile(getBackupDir())));
        File fileName = item.getTargetFile(filesDirectory);
        RandomAccessFile raf = null;
        List<FileMetaDataItem.Segment> segments = item.segments;
        try {
            raf = new RandomAccessFile(fileName, "rw");
            for (FileMetaDataItem.Segment segment : segments) {
                raf.seek(segment.position);
                byte[] data = segment.data.getBytes();
                byte[] decData = Base64.decode(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                raf.write(decData);
            }
            log.debug("decodeMedia success." );
        } catch (Exception e) {
            log.debug("decodeMedia error." );
            e.printStackTrace();
        } finally {
            if(raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Zeros each segment range again, writing as many zero bytes as the segment's Base64 text
     * decodes to. The kept text is not changed, so decodeMedia and encodeMedia can alternate any
     * number of times. Failures are only logged.
     */
    @Override
    public void encodeMedia(FileMetaDataItem item) {
        log.debug(String.format("encodeMedia %s", item.getPathId()));
        File fileName = item.getTargetFile(filesDirectory);
        RandomAccessFile raf = null;
        List<FileMetaDataItem.Segment> segments = item.segments;
        try {
            raf = new RandomAccessFile(fileName, "rw");
            for (FileMetaDataItem.Segment segment : segments) {
                raf.seek(segment.position);
                byte[] data = segment.data.getBytes();
                byte[] decData = Base64.decode(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                raf.write(new byte[decData.length]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Readiness is judged only by currentUser being something other than USER_DEFAULT.
     */
    @Override
    public boolean isReady() {
        return currentUser != MetaDataItem.UserType.USER_DEFAULT;
    }

    /**
     * Copies the vault file into targetFile, which acts as the parent directory, under item.name.
     * It then restores the segments in the copy only, so the vault file stays zeroed. Any failure
     * is logged through logException and not thrown, and both streams are closed on every path.
     */
    @Override
    public void exportFile(FileMetaDataItem item, File targetFile) {

        File fileSource = item.getTargetFile(filesDirectory);
        File ret = new File(targetFile, item.name);

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(fileSource);
            fos = new FileOutputStream(ret);
            StreamUtils.copyStream(fis, fos);
            List<FileMetaDataItem.Segment> segments = item.segments;
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(ret, "rw");
                for (FileMetaDataItem.Segment segment : segments) {
                    raf.seek(segment.position);
                    byte[] data = segment.data.getBytes();
                    byte[] decData = Base64.decode(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                    raf.write(decData);
                }
            } catch (Exception e) {
                log.logException(e);
            } finally {
                try {
                    if(raf != null)
                        raf.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            log.logException(e);
        } finally {
            StreamUtils.safeClose(fis);
            StreamUtils.safeClose(fos);
        }
    }

    /**
     * Sets the directory cover to the file's thumbnail path. A null file stores an empty string,
     * which clears the cover.
     */
    @Override
    public void setDirectoryThumbnail(DirectoryMetaDataItem item,
                                      FileMetaDataItem metaDataItem) {
        if(metaDataItem != null) {
            this.userDatabase.updateDirectoryCover(item.pathId, metaDataItem.thumbnailPath);
        }else{
            this.userDatabase.updateDirectoryCover(item.pathId, "");
        }
    }

    /**
     * Restores into the folder the file originally came from, taken as the parent of sourcePath.
     */
    @Override
    public void restoreToOriginal(FileMetaDataItem metaData) {
        File originalDir = new File(metaData.sourcePath).getParentFile();
        restoreFileTo(metaData, originalDir);
    }

    /**
     * Restores the segments in place and moves the vault file to targetDir under the file name
     * from sourcePath. It then registers the file by path with its stored size, plus the duration
     * for a video, and deletes the record. If the move fails, the segments are zeroed again and
     * KernelException is thrown. Other exceptions are only logged, so the record stays in the
     * database.
     */
    @Override
    public void restoreFileTo(FileMetaDataItem metaData, File targetDir) {
        File targetFile = new File(targetDir,
                new File(metaData.sourcePath).getName());
        File fileName = metaData.getTargetFile(filesDirectory);
        RandomAccessFile raf = null;
        List<FileMetaDataItem.Segment> segments = metaData.segments;
        try {
            raf = new RandomAccessFile(fileName, "rw");
            for (FileMetaDataItem.Segment segment : segments) {
                raf.seek(segment.position);
                byte[] data = segment.data.getBytes();
                byte[] decData = Base64.decode(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                raf.write(decData);
            }
            // The handle is closed and set to null before the move so the finally block does not
            // close it a second time.
            try {
                raf.close();
                raf = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            // Here moveFile always gets true, whatever encrypt type systemStore reports, unlike
            // the call in processSourceFile.
            boolean success = moveFile(fileName, targetFile, true);
            if (success) {
                // Every photo import creates a GifMetaDataItem, so the second branch covers all
                // photos; only the video branch passes a duration.
                if (metaData instanceof VideoMetaDataItem) {
                    VideoMetaDataItem videoMetaData = (VideoMetaDataItem) metaData;
                    this.fileCleaner.insertVideo(targetFile.getAbsolutePath(),
                            null, videoMetaData.width,
                            videoMetaData.height, videoMetaData.duration);
                }
                if (metaData instanceof GifMetaDataItem) {
                    GifMetaDataItem photoMetaData = (GifMetaDataItem) metaData;
                    this.fileCleaner.insertPhoto(targetFile.getAbsolutePath(),
                            null, photoMetaData.width,
                            photoMetaData.height);
                }
                this.userDatabase.deleteFile(metaData.pathId);
            } else {
                // Re-zeroing returns the vault file to its stored form when it could not be moved
                // out.
                encodeMedia(metaData);
                throw new KernelException(
                        KernelErrorCode.KERNEL_ERROR_RENAME_TO_SOURCE_ERROR);
            }
        } catch (KernelException e) {
            throw e;
        } catch(Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(raf != null)
                    raf.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only flips the recycle flag in the database. The vault file and its segments are not
     * touched, and failures are only logged.
     */
    @Override
    public void recycleItem(MetaDataItem item) {
        try {
            if (item instanceof DirectoryMetaDataItem) {
                this.userDatabase.updateDirectoryRecycleState(item.pathId, true);
            } else if (item instanceof FileMetaDataItem) {
                this.userDatabase.updateFileRecycleState(item.pathId, true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reloads the record by id, so the stored parent is used rather than whatever the passed item
     * holds. When that parent id is empty or no longer found, the file goes to the recycle-bin
     * directory, which is created for the current user if absent. The chosen parent's recycle flag
     * is cleared too, so restoring a file into a recycled directory brings that directory back as
     * well.
     */
    @Override
    public void unrecycleItem(FileMetaDataItem item) {
        FileMetaDataItem metaData = userDatabase.findFileById(item.pathId);
        String parentId = metaData.parentPathId;

        log.debug(String.format("unrecycler id is %s", parentId));
        DirectoryMetaDataItem directory = null;
        if(!TextUtils.isEmpty(parentId)){
            directory = userDatabase.findDirectoryById(parentId);
        }
        if(directory == null){

            DirectoryMetaDataItem unrecyclerDirectory = userDatabase.getRecycleBinDirectory();
            if (unrecyclerDirectory == null) {
                directory = createDirectory(
                        null,
                        context.getResources().getString(R.string.directory_unrecycler),
                        currentUser.getUserName(),
                        DirectoryMetaDataItem.CreatorType.CREAT_BY_RECYCLERBIN);
            } else {
                directory = unrecyclerDirectory;
            }
            parentId = directory.pathId;
        }
        log.debug(String.format("direcoty MetaData is :%s", directory.toString()));
        try {
            this.userDatabase.updateDirectoryRecycleState(parentId, false);
            this.userDatabase.updateFileRecycleState(metaData.pathId, false);
            this.userDatabase.updateFileDirectory(item.pathId, directory.pathId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the parent id in the database changes; the vault file on disk is not moved.
     */
    @Override
    public void moveToDirectory(FileMetaDataItem item, String targetDirectoryId) {
        this.userDatabase.updateFileDirectory(item.pathId, targetDirectoryId);
    }

    /**
     * Both parent fields are set on the passed item itself before addFile, so the caller's object
     * changes too.
     */
    @Override
    public void addItem(DirectoryMetaDataItem targetDir, FileMetaDataItem item) {
        // The file's record is (re)written under the target directory, which is recounted.
        item.parentPathId = targetDir.pathId;
        item.pathName = targetDir.name;
        this.userDatabase.addFile(item);
    }

    /**
     * Only the stored name changes and the vault file keeps its path. exportFile names its output
     * after item.name, while restoreFileTo still uses the name from sourcePath.
     */
    @Override
    public void renameFile(FileMetaDataItem item, String newName) {
        this.userDatabase.updateFileName(item.pathId, newName);
    }

    @Override
    public void addToRecent(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void removeFromRecent(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void addToFavorite(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void removeFromFavorite(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void setCurrentItem(MetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void setTargetFile(FileMetaDataItem item, File file) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void linkTargetFile(FileMetaDataItem item, File file) {
        throw new RuntimeException("Not Implementation.");
    }

}
