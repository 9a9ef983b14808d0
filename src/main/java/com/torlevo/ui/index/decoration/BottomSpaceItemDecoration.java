/*
 * Adds a fixed 5dp gap below every RecyclerView row and keeps whatever offsets the base decoration
 * sets for the other sides.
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
public class BottomSpaceItemDecoration extends DpItemDecoration {
    public BottomSpaceItemDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Assigned after the super call, so this value replaces any bottom offset the base set.
        outRect.bottom = dpToPx(5);
    }
}
