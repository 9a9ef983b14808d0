/*
 * Renders a menu row from an IntRange: end is used as the icon drawable id and start as the label,
 * which setText(int) treats as a string resource id.
 */
package com.torlevo.adapter.viewholder2;

import android.view.ViewGroup;

import com.lanbetec.secret.binding.OptionRowBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.model.IntRange;

public class MenuViewHolder extends BindingViewHolder<Object, OptionRowBinding> {
    public MenuViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_menu_vh);
    }

    @Override
    public void bind(Object item, int position) {
        bindMenu((IntRange) item, position);
    }


    public void bindMenu(IntRange record, int position) {
        binding.iconImage.setImageResource(record.end);
        binding.labelText.setText(record.start);
    }
}
