/*
 * Shows a directory indicator whose only changing part is an icon, picked by whether a
 * DirectoryMetaDataItem is present.
 */
package com.torlevo.activity.album.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.DirectoryItemBaseBinding;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

public class SelectDirectoryWidget extends FrameLayout {
    private DirectoryItemBaseBinding binding;
    public SelectDirectoryWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public SelectDirectoryWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectDirectoryWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_tima_directory_indicator,this,true);
    }

    /**
     * Only null or non-null matters here; the item's contents are never read. A present item shows
     * the more icon, and a missing one shows the add-flag icon.
     */
    public void setDirectoryState(DirectoryMetaDataItem item){
        if(item != null){
           binding.openIcon.setImageResource(R.mipmap.ic_album_more);
        } else {
            binding.openIcon.setImageResource(R.mipmap.ic_album_add_flag);
        }
    }
}
