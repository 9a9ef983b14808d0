/*
 * Inflates the language list row; bind casts the item to String and passes it to a method that
 * does nothing, so the row shows only the layout.
 */
package com.torlevo.adapter.viewholder2;

import com.lanbetec.secret.binding.AbstractFooterBinding;
import android.view.ViewGroup;

import com.torlevo.keepsafe.R;

/**
 * 语言列表
 *
 */
public class LanguageSettingViewHolder extends BindingViewHolder<Object, AbstractFooterBinding> {

    public LanguageSettingViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_setting_language);
    }

    @Override
    public void bind(Object item, int position) {
        bindLanguage((String) item, position);
    }

    public void bindLanguage(String language, int position) {
    }
}
