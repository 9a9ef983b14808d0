/* Stand-in for the ExoUserPlayer video library (not served), under the obfuscated names the app uses
   (chuangyuan.ycj.videolibrary.b = listener): j = OnWindowListener, h = onCurrentIndex; reports which
   window (playlist item) plays. */
package chuangyuan.ycj.videolibrary.b;

public interface j {
    void h(int windowIndex, int windowCount);
}
