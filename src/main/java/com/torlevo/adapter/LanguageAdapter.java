/*
 * Lists language names and marks the one stored in AppPreferences with a check icon. The rows form
 * one rounded card: the first row has top corners, the last row has bottom corners and no divider,
 * and the rows between are plain.
 */
package com.torlevo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.LanguageSettingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class LanguageAdapter extends BaseRecyclerAdapter<String, LanguageSettingViewHolder> {

    public LanguageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(LanguageSettingViewHolder holder, final String item, final int position) {
        String language = AppPreferences.getLanguage(mContext);
        // Row 0 stands for the default language and is checked whenever the stored value equals
        // the default string, ignoring case. Other rows are checked only by an exact match with
        // their name.
        if (mContext.getResources().getString(R.string.language_default).equalsIgnoreCase(language)&&position==0) {
            holder.binding.iconImage.setImageResource(R.drawable.icon_selected_blue);
        }else if (language.equals(item)) {
            holder.binding.iconImage.setImageResource(R.drawable.icon_selected_blue);
        } else {
            // A transparent colour clears the mark, so a recycled row does not keep a stale check.
            holder.binding.iconImage.setImageResource(R.color.colorTransparent);
        }
        holder.binding.titleText.setText(item);

        int visibility = position == getItemCount() - 1 ? View.GONE : View.VISIBLE;
        holder.binding.divider.setVisibility(visibility);

        // With a single item, position 0 gets the top-corner shape because that test comes first,
        // and its divider is hidden because it is also the last row.
        int resource = position==0?R.drawable.shape_corner_white_top_8:  position == getItemCount() - 1 ? R.drawable.shape_corner_white_bottom_8 : R.drawable.shape_corner_white;
        holder.binding.containerLayout.setBackgroundResource(resource);
    }

    @Override
    public LanguageSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageSettingViewHolder(parent);
    }
}
