package com.torlevo.decor;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlevo.util.DisplayUtils;

/**
 * Offsets list rows by offset px on the left and right, with offset px above the first row and
 * below every row.
 */
public class EdgeOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public EdgeOffsetDecoration(int offset) {
        this.offset = offset;
    }

    /**
     * 16dp.
     */
    public EdgeOffsetDecoration(Context context) {
        this(DisplayUtils.dpToPx(context, 16f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = offset;
        outRect.right = offset;
        outRect.top = position == 0 ? offset : 0;
        outRect.bottom = offset;
    }
}
