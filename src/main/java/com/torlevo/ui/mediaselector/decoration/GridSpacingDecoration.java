/*
 * Gives each RecyclerView item a 6dp gap on its right and bottom edges, on top of whatever offsets
 * the base decoration computes.
 */
package com.torlevo.ui.mediaselector.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlevo.base.DpItemDecoration;

public class GridSpacingDecoration extends DpItemDecoration {

    public GridSpacingDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Runs first so the base can fill left and top; its right and bottom values are then
        // overwritten.
        super.getItemOffsets(outRect, view, parent, state);

        // 右侧与底部各间隔6dp
        outRect.right = dpToPx(6);
        outRect.bottom = dpToPx(6);
    }
}
