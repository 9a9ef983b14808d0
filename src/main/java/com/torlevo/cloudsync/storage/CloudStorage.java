/*
 * Contract for a blocking object store addressed by string keys: upload a file, download one to a
 * file, delete by key, and release resources.
 */
package com.torlevo.cloudsync.storage;

import java.io.File;

public interface CloudStorage {

    /**
     * 上传文件到云存储服务器，同步返回.
     */
    void upload(String key, File file);

    /**
     * 同步下载
     */
    String download(String key, File targetFile);

    /**
     * 删除文件
     */
    boolean delete(String key);

    /**
     * Free memory.
     */
    void destroy();
}
