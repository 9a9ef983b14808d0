/*
 * Feeds a RecyclerView with directory tiles for a three-column grid, plus a create-directory tile.
 * The constructor computes one tile height from the screen width, and bindItem applies it to every
 * tile so both kinds line up. Each item's getItemType picks its holder in createItemHolder. The
 * more area of each directory tile reports the tile's position to the shared click listener.
 */
package com.torlevo.ui.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.AlbumFrameBaseBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.ui.index.viewholder.CreateDirectoryHolder;
import com.torlevo.ui.index.viewholder.DirectoryHolder;
import com.torlevo.util.DisplayUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class IndexAdapter extends BaseRecyclerAdapter {
    private com.torlevo.ui.index.adapter.OnItemClickListener itemClickListener;

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        bindItem((BindingViewHolder) holder, (MetaDataItem) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public IndexAdapter(Context context) {
        super(context);
        // Runs only here, so the height reflects the screen width when the adapter is built.
        calculateItemHeight();
    }

    public void setItemClickListener(com.torlevo.ui.index.adapter.OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Height in pixels applied to each directory tile's cover frame and to the create tile's root.
     */
    private int itemHeight;
    private void calculateItemHeight(){
        // Takes a third of the screen width left after removing 50dp, then makes the tile 12%
        // taller. With widthPixels 1080 and dpToPx(50) returning 150: (1080 − 150) / 3 = 310, and
        // 310 × 1.12 = 347.2, cast down to 347.
        int width = (context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(context, 50.0f)) / 3;
        itemHeight = (int)(width * 1.12);
    }

    // view type 0 is a directory, 5 is the "create directory" entry
    protected void bindItem(BindingViewHolder vh, MetaDataItem item, final int position) {
        // The type is read again from the adapter's item at this position, not from the item
        // argument. The holder cast below must match the holder createItemHolder made for that
        // type.
        MetaDataItem directory = (MetaDataItem) getItemAt(position);
        if(directory.getItemType() == 0) {
            DirectoryHolder directoryHolder = (DirectoryHolder)vh;
            directoryHolder.setItemHeight(itemHeight);
            directoryHolder.bind((DirectoryMetaDataItem) item, position);
            ((AlbumFrameBaseBinding) directoryHolder.binding).moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, and the position reported is the one
                    // captured when this tile was bound.
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(IndexAdapter.this, position);
                    }
                }
            });
        }else if(directory.getItemType() == 5){
            ((CreateDirectoryHolder) vh).setItemHeight(itemHeight);
        }
    }

    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Any other view type yields null.
        if (viewType == 0) {
            return new DirectoryHolder(parent);
        }else if(viewType == 5){
            return new CreateDirectoryHolder(parent);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        MetaDataItem item = (MetaDataItem) getItemAt(position);
        return item.getItemType();
    }

}
