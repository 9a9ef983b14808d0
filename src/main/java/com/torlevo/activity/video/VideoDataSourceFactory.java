/*
 * Gives the player library's media source ExoPlayer's FileDataSourceFactory, so media URIs are
 * read as local files, with a new factory created on each getDataSourceFactory call.
 */
package com.torlevo.activity.video;

import android.content.Context;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;

public class VideoDataSourceFactory implements DataSourceListener {
    private Context context;

    @Override
    public DataSource.Factory getDataSourceFactory() {
        return new FileDataSourceFactory();
    }

    public VideoDataSourceFactory(Context context) {
        this.context = context;
    }
}
