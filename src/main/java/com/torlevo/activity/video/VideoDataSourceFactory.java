package com.torlevo.activity.video;

import android.content.Context;

import chuangyuan.ycj.videolibrary.b.b_2;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;

public class VideoDataSourceFactory implements b_2 {
    private Context context;

    @Override
    public DataSource.Factory bs() {
        return new FileDataSourceFactory();
    }

    public VideoDataSourceFactory(Context context) {
        this.context = context;
    }
}
