/*
 * A plain View subclass whose type lets StatusBarUtils recognize and reuse its status-bar
 * placeholder.
 */
package com.quavetia.commonlibrary.widget.statusbar;

import android.content.Context;
import android.view.View;

/**
 * 状态栏占位view
 */

public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }
}
