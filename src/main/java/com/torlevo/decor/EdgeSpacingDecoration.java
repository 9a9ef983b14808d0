package com.torlevo.decor;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * spacing px on the left and right of every row and between rows.
 */
public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public EdgeSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.top = position == 0 ? 0 : spacing;
    }
}
