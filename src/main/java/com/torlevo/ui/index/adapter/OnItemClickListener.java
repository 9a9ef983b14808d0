/*
 * Callback that reports a click along with the adapter and row position it came from.
 */
package com.torlevo.ui.index.adapter;

import android.support.v7.widget.RecyclerView;

public interface OnItemClickListener {

    void onItemClick(RecyclerView.Adapter adapter, int position);
}
