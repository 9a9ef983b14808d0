/*
 * Holds the create-directory row of the list layout. Binding changes nothing, so the row shows its
 * layout exactly as inflated.
 */
package com.torlevo.ui.index.viewholder;

import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.MetaDataItem;

public class CreateDirectoryLinearHolder extends BindingViewHolder {

    public CreateDirectoryLinearHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_createdirectory_linear);
    }

    /**
     * Narrows the base class's untyped call to the MetaDataItem overload.
     */
    @Override
    public void bind(Object o, int position) {
        bind((MetaDataItem) o, position);
    }

    public void bind(MetaDataItem dir, int position) {

    }
}
