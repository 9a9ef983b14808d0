/*
 * Appends user-action records as JSON lines to a log file in the app cache and can delete that
 * file. Both jobs run on one single-thread executor, so writes and clears happen in the order they
 * are submitted. init must run before getInstance, which otherwise returns null, and later init
 * calls keep the first context.
 */
package com.torlevo.util;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.torlevo.TorleVoApp;
import com.torlevo.model2.FileOperation;
import com.evnemex.kernel.da.manager.DataManager;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.media.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用户操作记录
 */
public class UserActionWriter {
    private static UserActionWriter instance;
    private Context context;
    /**
     * One worker keeps appends and deletes from overlapping on the same file.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Gson gson;

    public static void init(Context context){
        if(instance == null){
            instance = new UserActionWriter(context);
        }
    }

    public static UserActionWriter getInstance(){
        return instance;
    }

    private UserActionWriter(Context context){
        this.context = context;
        gson = new Gson();
    }

    /**
     * The record is filled in later on the worker thread, so the caller should not reuse or change
     * it after passing it in.
     */
    public void writeRecord(final FileOperation record){
        executor.submit(new Runnable() {
            @Override
            public void run() {

                // the vault's counts at the time of the action
                DataManager.DirectoryStats stats = TorleVoApp.getKernel().getStorageOption();
                // Without stats, a fresh DirectoryStats supplies the counts, so the record is
                // still written.
                if (stats == null) {
                    stats = new DataManager.DirectoryStats();
                }

                record.createAt = System.currentTimeMillis();
                record.photoCount = stats.photoCount;
                record.videoCount = stats.videoCount;
                // The total is derived here, for example 12 photos and 3 videos give 15.
                record.totalFileCount = record.photoCount + record.videoCount;
                record.hasSdcardPermission = PermissionChecker.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // 写文件，从结尾追加
                File logFile = getLogFile(context);
                if (!logFile.exists()) {
                    try {
                        // A failure here is only printed; opening in "rw" mode below creates the
                        // file anyway.
                        logFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                RandomAccessFile randomAccessFile = null;
                try {
                    randomAccessFile = new RandomAccessFile(logFile, "rw");
                    long length = randomAccessFile.length();
                    // Seeking to the current length makes each write append after earlier records.
                    randomAccessFile.seek(length);
                    // The trailing newline keeps one JSON object per line.
                    String jsonContent = gson.toJson(record) + "\n";
                    randomAccessFile.write(jsonContent.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    // After every write, the whole file is read back and logged, so the cost grows
                    // as the log grows.
                    InputStreamReader reader = null;
                    try {
                        reader = new InputStreamReader(new FileInputStream(logFile), "utf-8");
                        String content = StreamUtils.readText(reader);
                        Log.d("UserActionWriter", String.format("content:%s", content));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    public void clearLog() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                File logFile = getLogFile(context);
                if (logFile.exists()){
                    // Deleting the file means the next write starts a new log.
                    logFile.delete();
                }
            }
        });
    }

    /**
     * Both writing and clearing resolve the log through this method, so they always use the same
     * path.
     */
    public static File getLogFile(Context context){
        return new File(context.getCacheDir(), "log.txt");
    }
}
