/* Stand-in for the ExoUserPlayer video library (not served): reports which window (playlist
   item) plays. */
package chuangyuan.ycj.videolibrary.listener;

public interface OnWindowListener {
    void onCurrentIndex(int windowIndex, int windowCount);
}
