/*
 * Adds 6 dp of right and bottom spacing to each trash grid cell, on top of what DpItemDecoration
 * sets.
 */
package com.torlevo.ui.trash.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlevo.base.DpItemDecoration;

public class TrashItemDecoration extends DpItemDecoration {
    public TrashItemDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The super call runs first, so these two values replace whatever it set for right and
        // bottom.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = dpToPx(6);
        outRect.bottom = dpToPx(6);
    }
}
