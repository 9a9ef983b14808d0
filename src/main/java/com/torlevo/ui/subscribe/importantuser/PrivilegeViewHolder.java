/*
 * A view holder that inflates item_privilege inside the parent and fills its icon and title from a
 * Privilege's resource IDs. The position argument is not used.
 */
package com.torlevo.ui.subscribe.importantuser;

import android.view.ViewGroup;

import com.lanbetec.secret.binding.AbstractTitleItemBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;

public class PrivilegeViewHolder extends BindingViewHolder<Privilege, AbstractTitleItemBinding> {
    public PrivilegeViewHolder(ViewGroup parentView) {
        super(parentView, R.layout.item_privilege);
    }

    @Override
    public void bind(Privilege data, int position) {
        binding.iconImage.setImageResource(data.iconRes);
        binding.titleText.setText(data.textRes);
    }
}
