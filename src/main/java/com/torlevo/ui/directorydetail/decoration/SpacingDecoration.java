/*
 * Adds 8dp of spacing to the left and bottom of every RecyclerView item, converted to pixels
 * through the inherited dpToPx helper.
 */
package com.torlevo.ui.directorydetail.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlevo.base.DpItemDecoration;

public class SpacingDecoration extends DpItemDecoration {

    public SpacingDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Setting only two sides keeps gaps from stacking between neighbours, and top and right
        // stay as the super call left them.
        outRect.left = dpToPx(8);
        outRect.bottom = dpToPx(8);
    }
}
