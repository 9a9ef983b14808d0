/*
 * Spaces a three-column RecyclerView grid by giving each cell side insets that depend on its
 * column, plus a 10dp bottom gap.
 */
package com.torlevo.ui.index.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlevo.base.DpItemDecoration;

/**
 * 分割线
 */
public class GridItemDecoration extends DpItemDecoration {

    public GridItemDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position. Column 0 gets 8dp on its right, column 1
        // gets 4dp on each side, and column 2 gets 8dp on its left. Position 7 gives 1, the middle
        // column. NO_POSITION (-1) gives -1 in Java and falls into the last branch.
        int offest = position % 3;
        if (offest == 0) {
            outRect.right = dpToPx(8);
        } else if (offest == 1) {
            outRect.right = dpToPx(4);
            outRect.left = dpToPx(4);
        } else {
            outRect.left = dpToPx(8);
        }
        outRect.bottom = dpToPx(10);
    }
}
