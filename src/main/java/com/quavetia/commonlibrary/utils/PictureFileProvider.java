package com.quavetia.commonlibrary.utils;

import android.support.v4.content.FileProvider;

/**
 * Description 自定义 FileProvider 此类继承自FileProvider
 */
public class PictureFileProvider extends FileProvider {
}
