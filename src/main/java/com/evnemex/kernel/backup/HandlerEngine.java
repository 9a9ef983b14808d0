/*
 * Configures the DatFileAccessor backup transfer for vault files. Only names that FileNames
 * recognises as something other than system info are included. An existing file is replaced only
 * when it is a metadata file, and it is deleted as part of that check. Progress, start, completion
 * and error callbacks are posted to the main thread through a Handler.
 */
package com.evnemex.kernel.backup;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import com.evnemex.kernel.backup.FileNames.FileType;

public class HandlerEngine extends DatFileAccessor {
    public static File getBackupFile(){
        // Fixed location in the root of external storage.
        return new File (Environment.getExternalStorageDirectory(), "tima_backup.dat");
    }

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread raises
     * them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public HandlerEngine(File backupFile){
        super(backupFile);
    }
    @Override
    public boolean shouldInclude(File file) {
        FileType fileType = FileNames.getFileType(file);
        return fileType != FileType.FILE_TYPE_SYSTEM_INFO && fileType != FileType.FILE_TYPE_UNKNOW;
    }

    @Override
    public boolean shouldOverwrite(File file) {
        // Metadata files are deleted here before true is returned, so the caller can write a new
        // copy; every other type is kept and false is returned.
        FileType fileType = FileNames.getFileType(file);
        if (fileType == FileType.FILE_TYPE_META_DATA){
            file.delete();
            return true;
        }
        return false;
    }

    // 回调都切换到主线程执行
    @Override
    protected void notifyError(final int errorCode) {
        // Without a listener nothing is posted; errorCode is final so the posted Runnable can
        // capture it.
        if (listener != null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(errorCode);
                }
            });
        }

    }

    @Override
    protected void notifyStart() {
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }
    }

    @Override
    protected void notifyComplete() {
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete();
                }
            });
        }
    }

    @Override
    protected void notifyProgress(final long current, final long total) {
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(current, total);
                }
            });
        }
    }

}
