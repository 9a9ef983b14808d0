/*
 * Shared base for the grid adapters: it keeps the selection-mode flag and check listener that
 * subclasses read when binding rows. Selection lives in each MetaDataItem's selected field, which
 * the methods here set or collect.
 */
package com.torlevo.ui.directorydetail.adapter;

import android.content.Context;

import com.torlevo.ui.directorydetail.holder.GridViewHolder;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDirectoryAdapter extends BaseRecyclerAdapter<MetaDataItem, GridViewHolder> {


    protected OnItemCheckedListener itemCheckListener;

    protected boolean selectionMode;

    public void setItemCheckListener(OnItemCheckedListener listener){
        itemCheckListener=listener;
    }

    /**
     * Only the item flags change; nothing here notifies the adapter, so checkmarks update when
     * rows are rebound.
     */
    public void setAllChecked(boolean checked){
        for(int i=0;i<getItemCount();++i){
            MetaDataItem item=getItemAt(i);
            item.selected=checked;
        }

    }

    /**
     * Scans every item in adapter order and returns the selected ones in a new list, empty if none
     * are selected.
     */
    public List<MetaDataItem> getCheckedItems(){

        List<MetaDataItem> data=new ArrayList<>();

        for(int i=0;i<getItemCount();++i){
            MetaDataItem item=getItemAt(i);
            if(item.selected){
                data.add(item);
            }
        }

        return data;


    }

    public BaseDirectoryAdapter(Context context){
        super(context);
    }

    /**
     * Switching the mode either way clears every selection.
     */
    public void setSelectionMode(boolean mode){
        selectionMode=mode;
        setAllChecked(false);
    }

    public static interface OnItemCheckedListener{
        void onItemChecked(MetaDataItem item,int position,boolean checked);
    }
}
