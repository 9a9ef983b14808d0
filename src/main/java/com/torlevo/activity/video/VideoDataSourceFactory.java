package com.torlevo.activity.video;

import android.content.Context;

import chuangyuan.ycj.videolibrary.b.b_2;

import com.google.android.exoplayer2.l.h;
import com.google.android.exoplayer2.l.t;

public class VideoDataSourceFactory implements b_2 {
    private Context context;

    @Override
    public h.a_2 bs() {
        return new t();
    }

    public VideoDataSourceFactory(Context context) {
        this.context = context;
    }
}
