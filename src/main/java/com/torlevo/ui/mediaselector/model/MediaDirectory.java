/*
 * Plain holder pairing a directory name with the media items listed under it.
 */
package com.torlevo.ui.mediaselector.model;

import java.util.List;

import com.evnemex.kernel.model.MediaInfo;

public class MediaDirectory {
    public String name;                 // 路径名
    public List<MediaInfo> items;       // 该路径下所有的Media文件
}
