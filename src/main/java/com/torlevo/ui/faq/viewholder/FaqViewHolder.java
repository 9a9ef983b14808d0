/*
 * A view holder for one FAQ row. It shows the link's title and can hide the divider below it.
 */
package com.torlevo.ui.faq.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.SettingsItemBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.model2.WebLink;
import com.torlevo.keepsafe.R;

public class FaqViewHolder extends BindingViewHolder  {

    @Override
    public void bind(Object data, int position) {
        // The data is cast to WebLink, so any other type throws a ClassCastException.
        setItem((WebLink) data, position);
    }

    public FaqViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_faq);
    }

    public void setItem(WebLink data, int index) {
        ((SettingsItemBinding) binding).titleText.setText(data.title);
    }

    public void setDividerVisible(boolean visible) {
        ((SettingsItemBinding) binding).gapView.setVisibility(visible? View.VISIBLE : View.INVISIBLE);
    }
}
