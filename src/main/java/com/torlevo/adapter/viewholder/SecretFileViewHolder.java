/*
 * Inflates the secret-file row layout; binding is a no-op, so the row shows only what the layout
 * declares for every file item passed in.
 */
package com.torlevo.adapter.viewholder;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.FileMetaDataItem;

public class SecretFileViewHolder extends BindingViewHolder<FileMetaDataItem,
        ViewDataBinding> {

    public SecretFileViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_secret_file);
    }

    @Override
    public void bind(FileMetaDataItem item, int position) {
        bindNone(item, position);
    }

    public void bindNone(FileMetaDataItem fileMetaDataItem, int position) {
    }

}
