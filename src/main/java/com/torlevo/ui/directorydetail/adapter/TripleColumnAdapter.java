/*
 * Three-column counterpart of the two-column adapter, using PhotoViewHolder and VideoViewHolder
 * and a width computed once from the screen. Each bind applies the selection mode and width, binds
 * the item by type and wires the select flag to toggle the item's selected field and notify the
 * check listener.
 */
package com.torlevo.ui.directorydetail.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.SelectableCoverBinding;
import com.lanbetec.secret.binding.SelectableItemBinding;
import com.torlevo.ui.directorydetail.holder.GridViewHolder;
import com.torlevo.ui.directorydetail.holder.PhotoViewHolder;
import com.torlevo.ui.directorydetail.holder.VideoViewHolder;
import com.torlevo.util.DisplayUtils;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

public class TripleColumnAdapter extends BaseDirectoryAdapter {

    /**
     * Set only in the constructor, so later screen-size changes do not alter it.
     */
    private int itemWidth;


    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }


    public TripleColumnAdapter(Context context) {
        super(context);
        computeItemWidth();
    }

    // three columns share the screen width minus 46dp of spacing
    private void computeItemWidth(){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        // If dpToPx gives 138 px for 46dp on a 1080 px screen, each column is (1080 - 138) / 3 =
        // 314 px, with any remainder dropped by integer division.
        itemWidth=(w- DisplayUtils.dpToPx(context, 46.0F))/3;
    }


    @Override
    protected void onBindItem(final GridViewHolder holder, final MetaDataItem item, final int position) {

        // Reset on every bind since recycled holders may come from an item shown in another mode.
        holder.setSelectionMode(selectionMode);
        holder.setColumnWidth(itemWidth);

        // Which branch runs depends on the holder that newViewHolder created for this item's type;
        // a photo item must be a GifMetaDataItem for the cast.
        if(holder instanceof PhotoViewHolder){
            final PhotoViewHolder photoHolder=(PhotoViewHolder)holder;
            photoHolder.bind((GifMetaDataItem)item,position);

            ((SelectableItemBinding)(photoHolder.binding)).selectFlagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the flag on the item keeps the choice when the row scrolls away,
                    // and the listener receives the new state with the position captured at bind.
                    item.selected=!item.selected;
                    photoHolder.setChecked(item.selected);
                    if(itemCheckListener!=null){
                        itemCheckListener.onItemChecked(item,position,item.selected);
                    }
                }
            });

        }else if(holder instanceof VideoViewHolder){
            final VideoViewHolder videoHolder=(VideoViewHolder)holder;
            videoHolder.bind((VideoMetaDataItem)item,position);

            ((SelectableCoverBinding)(videoHolder.binding)).selectFlagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selected=!item.selected;
                    videoHolder.setChecked(item.selected);
                    if(itemCheckListener!=null){
                        itemCheckListener.onItemChecked(item,position,item.selected);
                    }
                }
            });
        }

    }

    // view type 2 is a photo, 3 a video
    public GridViewHolder newViewHolder(ViewGroup root,int viewType){


        if(viewType== 2){
            return new PhotoViewHolder(root);
        }else if(viewType== 3){
            return new VideoViewHolder(root);
        }
        return null;
    }

    /**
     * Uses the item's own type as the view type, so recycled holders are only reused for items of
     * the same type.
     */
    @Override
    public int getItemViewType(int position) {

        MetaDataItem item=getItemAt(position);

        return item.getItemType();
    }


}
