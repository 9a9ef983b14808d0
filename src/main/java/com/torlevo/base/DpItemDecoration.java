/*
 * Base for RecyclerView item decorations that size spacing in dp, converting to pixels through
 * DisplayUtils with the context given at construction.
 */
package com.torlevo.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.torlevo.util.DisplayUtils;

public abstract class DpItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public DpItemDecoration(Context context) {
        this.context = context;
    }

    public int dpToPx(int dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
