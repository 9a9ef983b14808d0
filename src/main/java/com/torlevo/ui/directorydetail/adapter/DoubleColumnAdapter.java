/*
 * Two-column grid adapter that works out a fixed column width from the screen width when it is
 * built. It chooses a photo or video waterfall holder from each item's type, and on bind it
 * applies the selection mode and width. It also wires the select-flag click to toggle the item's
 * selected field and report the change to the check listener.
 */
package com.torlevo.ui.directorydetail.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.SelectableCardBinding;
import com.lanbetec.secret.binding.SelectableItemBinding3;
import com.torlevo.ui.directorydetail.holder.GridViewHolder;
import com.torlevo.ui.directorydetail.holder.WaterfallPhotoViewHolder;
import com.torlevo.ui.directorydetail.holder.WaterfallVideoViewHolder;
import com.torlevo.util.DisplayUtils;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

public class DoubleColumnAdapter extends BaseDirectoryAdapter {

    /**
     * Set only in the constructor, so it keeps the screen width measured at creation.
     */
    private int itemWidth;


    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }


    public DoubleColumnAdapter(Context context) {
        super(context);
        computeItemWidth();

    }

    // two columns share the screen width minus 38dp of spacing
    private void computeItemWidth(){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        // If dpToPx gives 114 px for 38dp on a 1080 px screen, each column is (1080 - 114) / 2 =
        // 483 px; integer division drops any odd pixel.
        itemWidth=(w- DisplayUtils.dpToPx(context, 38.0F))/2;
    }


    @Override
    protected void onBindItem(final GridViewHolder holder, final MetaDataItem item, final int position) {

       // Applied on every bind because holders are recycled between items and must not keep an old
       // mode.
       holder.setSelectionMode(selectionMode);

        holder.setColumnWidth(itemWidth);

        // The holder class follows the view type chosen in getItemViewType, so an item bound here
        // as a photo must be a GifMetaDataItem for the cast.
        if(holder instanceof WaterfallPhotoViewHolder){
            final WaterfallPhotoViewHolder photoHolder=(WaterfallPhotoViewHolder)holder;
            photoHolder.bind((GifMetaDataItem)item,position);

            ((SelectableCardBinding)(photoHolder.binding)).selectFlagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle is stored on the item, not the holder, so it survives recycling
                    // and getCheckedItems sees it; position is the one captured at bind time.
                    item.selected=!item.selected;
                    photoHolder.setChecked(item.selected);
                    if(itemCheckListener!=null){
                        itemCheckListener.onItemChecked(item,position,item.selected);
                    }
                }
            });

        }else if(holder instanceof WaterfallVideoViewHolder){
            final WaterfallVideoViewHolder videoHolder=(WaterfallVideoViewHolder)holder;
            videoHolder.bind((VideoMetaDataItem)item,position);

            ((SelectableItemBinding3)(videoHolder.binding)).selectFlagLayout.setOnClickListener(new View.OnClickListener() {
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
            return new WaterfallPhotoViewHolder(root);
        }else if(viewType== 3){
            return new WaterfallVideoViewHolder(root);
        }
        return null;
    }

    /**
     * The item's own type is the view type, which newViewHolder maps to a holder class.
     */
    @Override
    public int getItemViewType(int position) {

        return getItemAt(position).getItemType();
    }


}
