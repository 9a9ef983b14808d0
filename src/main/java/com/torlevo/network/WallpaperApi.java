/*
 * Contract for wallpaper network calls that a retry proxy can wrap.
 */
package com.torlevo.network;

import com.torlevo.model2.UrlList;

import java.io.IOException;

public interface WallpaperApi {
    UrlList fetchWallpaperConfig() throws IOException;
    byte[] downloadBytes(String url) throws IOException;
}
