/* Stand-in for the ExoUserPlayer video library (not served), under the obfuscated names the app uses
   (chuangyuan.ycj.videolibrary.b = listener): b_2 = DataSourceListener, bs = getDataSourceFactory; supplies
   the DataSource.Factory through which d_2 (MediaSourceBuilder) reads the media. */
package chuangyuan.ycj.videolibrary.b;

import com.google.android.exoplayer2.upstream.DataSource;

public interface b_2 {
    DataSource.Factory bs();
}
