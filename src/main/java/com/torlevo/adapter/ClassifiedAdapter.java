/*
 * Shows MediaInfo entries through SecretPhotoViewHolder and passes the adapter itself into each
 * bind, which gives the holder access to public state such as actionListener. Every view type maps
 * to the same holder class.
 */
package com.torlevo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torlevo.adapter.listener.OnPhotoActionListener;
import com.torlevo.adapter.viewholder.media.SecretPhotoViewHolder;
import com.evnemex.kernel.model.MediaInfo;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class ClassifiedAdapter extends BaseRecyclerAdapter<MediaInfo, SecretPhotoViewHolder>   {

    /**
     * Null until setActionListener is called or the field is assigned directly; it is not read
     * anywhere in this class.
     */
    public OnPhotoActionListener actionListener;

    public ClassifiedAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(SecretPhotoViewHolder holder, MediaInfo object, int position) {
        holder.bindMedia(object,position,this);
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class; onCreateViewHolder ignores viewType and always builds a
        // SecretPhotoViewHolder anyway.
        return super.getItemViewType(position);
    }

    @Override
    public SecretPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SecretPhotoViewHolder holder = new SecretPhotoViewHolder(parent);
        return holder;
    }

    public void setActionListener(OnPhotoActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
