/*
 * Gives each RecyclerView item an 8dp gap on its left and bottom, converted to pixels by the
 * inherited dpToPx, after the superclass has set its own offsets.
 */
package com.torlevo.ui.directorydetail.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlevo.base.DpItemDecoration;

public class IndexedSpacingDecoration extends DpItemDecoration {

    public IndexedSpacingDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Only left and bottom are overwritten, so neighbouring items share one 8dp gap and top
        // and right keep the values from the super call.
        outRect.left = dpToPx(8);
        outRect.bottom = dpToPx(8);
    }
}
