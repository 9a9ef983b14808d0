/*
 * Tints an Activity's status bar with a color darkened toward black. On Lollipop and later the
 * window paints the bar itself. On KitKat the bar is made translucent, a StatusBarView of
 * status-bar height is placed in the decor view, and the content root is set to fit system windows
 * so it sits below the bar. Earlier versions are left unchanged.
 */
package com.quavetia.commonlibrary.widget.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Description 状态栏颜色处理工具类
 */
public class StatusBarUtils {

    /**
     * 为指定Activity设置状态栏颜色
     *
     * @param color 状态栏颜色
     * @param alpha 颜色加深程度,0为原色,255为黑色
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Translucent status must be cleared for setStatusBarColor to take effect.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            activity.getWindow().setStatusBarColor(blendColor(color, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // 判断是否存在状态栏view,如果存在复用该view
            int count = decorView.getChildCount();
            // Only the last decor child is checked, so repeated calls on KitKat recolor the same
            // placeholder instead of stacking new ones.
            if (count > 0 && decorView.getChildAt(count - 1) instanceof StatusBarView) {
                decorView.getChildAt(count - 1).setBackgroundColor(blendColor(color, alpha));
            } else {
                StatusBarView statusBarView = createStatusBarView(activity, color, alpha);
                decorView.addView(statusBarView);
            }
            // Without this, the translucent bar would overlap the top of the content.
            fitContentToStatusBar(activity);
        }
    }

    /**
     * 创建一个预定义的状态栏view
     *
     * @param activity
     * @param color    状态栏颜色
     * @param alpha    颜色加深程度
     * @return
     */
    private static StatusBarView createStatusBarView(Activity activity, @ColorInt int color, int alpha) {
        // 绘制一个和状态栏一样高的矩形
        StatusBarView statusBarView = new StatusBarView(activity);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(blendColor(color, alpha));
        return statusBarView;
    }

    /**
     * 使内容区域与状态栏适应
     *
     * @param activity
     */
    private static void fitContentToStatusBar(Activity activity) {
        // Must run after setContentView, because the first child of the content frame is taken as
        // the layout root.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final ViewGroup rootView = (ViewGroup) content.getChildAt(0);
        rootView.setFitsSystemWindows(true);
        rootView.setClipToPadding(true);
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name and converts it to pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 对颜色进行加深(与黑色混合)
     *
     * @param color     原始颜色
     * @param alpha     加深程度(0-255)
     * @return 混合颜色
     */
    private static int blendColor(@ColorInt int color, int alpha) {
        // Scales each RGB channel by 1 − alpha/255 with rounding and forces full opacity, ignoring
        // the input's alpha; e.g. 0xFF8040 with alpha 51 gives a = 0.8, channels 204, 102 and 51,
        // and the result 0xFFCC6633.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
