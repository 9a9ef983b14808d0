/*
 * Inflates one list row and fills its date text, directory name and selection icon from a
 * SecretDirectoryItem. The generic bind casts the item and passes it to the typed bind.
 */
package com.torlevo.ui.localsecretdirectorylist;

import android.view.ViewGroup;

import com.lanbetec.secret.binding.AlbumItemBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;

public class SecretDirectoryViewHolder extends BindingViewHolder {
    @Override
    public void bind(Object item, int position) {
        bind((SecretDirectoryItem) item, position);
    }

    public SecretDirectoryViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_local_secret_directory);
    }

    /**
     * The icon's selected state mirrors item.selected, so the icon changes only when the row is
     * bound again after a toggle.
     */
    public void bind(SecretDirectoryItem item, int position) {
        ((AlbumItemBinding)this.binding).dateText.setText(item.dateText);
        ((AlbumItemBinding)this.binding).nameText.setText(item.directory.getName());
        ((AlbumItemBinding)this.binding).selectIcon.setSelected(item.selected);
    }
}
