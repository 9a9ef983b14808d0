/*
 * Feeds a RecyclerView with directory rows for a list layout, plus a create-directory row. Each
 * row's view type is its item's getItemType value, and createItemHolder turns that type into a
 * holder. onBindItem casts the holder and item and passes them to bindItem. bindItem fills
 * directory rows and wires their more icon to the shared click listener.
 */
package com.torlevo.ui.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.TitleCardBaseBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.ui.index.viewholder.CreateDirectoryLinearHolder;
import com.torlevo.ui.index.viewholder.DirectoryLinearHolder;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class DirectoryAdapter extends BaseRecyclerAdapter {
    /**
     * Read when the more icon is clicked, not when the row is bound, so a listener set or replaced
     * after binding still takes effect. While it is null, clicks do nothing.
     */
    private com.torlevo.ui.index.adapter.OnItemClickListener itemClickListener;

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        bindItem((BindingViewHolder) holder, (MetaDataItem) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setItemClickListener(com.torlevo.ui.index.adapter.OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public DirectoryAdapter(Context context) {
        super(context);
    }

    /**
     * The click handler keeps the position passed at bind time and reports it together with this
     * adapter, so the listener can look the item up through the adapter. Create-directory rows get
     * no handling here.
     */
    protected void bindItem(BindingViewHolder vh, MetaDataItem item, final int position) {
        if(vh instanceof DirectoryLinearHolder) {
            DirectoryLinearHolder hh = (DirectoryLinearHolder) vh;
            hh.bind((DirectoryMetaDataItem) item, position);
            ((TitleCardBaseBinding) hh.binding).moreImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(DirectoryAdapter.this, position);
                    }
                }
            });
        }else if(vh instanceof CreateDirectoryLinearHolder){

        }
    }

    // view type 0 is a directory, 5 is the "create directory" entry
    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 or 5 yields null, so every item must report one of those two
        // types.
        if (viewType == 0) {
            return new DirectoryLinearHolder(parent);
        }else if(viewType == 5){
            return new CreateDirectoryLinearHolder(parent);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The cast is unchecked, so every item in the adapter must be a MetaDataItem.
        MetaDataItem item = (MetaDataItem) getItemAt(position);
        return item.getItemType();
    }

}
