/* Stand-in for the ExoUserPlayer video library (not served): supplies the DataSource.Factory
   through which MediaSourceBuilder reads the media. */
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.upstream.DataSource;

public interface DataSourceListener {
    DataSource.Factory getDataSourceFactory();
}
