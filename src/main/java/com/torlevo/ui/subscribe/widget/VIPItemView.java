/*
 * Shows one benefit row of icon, title and optional description, inflated from
 * layout_vip_right_item by every constructor; setContent fills it from resource IDs.
 */
package com.torlevo.ui.subscribe.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AbstractIconTextBinding;
import com.torlevo.keepsafe.R;

public class VIPItemView extends FrameLayout {

    public VIPItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public VIPItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VIPItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    AbstractIconTextBinding binding;

    private void init(){
        binding = (AbstractIconTextBinding)DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_vip_right_item, this, true);
    }

    /**
     * The icon is always set. For the text, -1 means absent: a -1 title leaves the title text as
     * it was, while a -1 description hides the description with GONE so it takes no space, and a
     * real ID shows it again.
     */
    public void setContent(int iconRes, int titleRes, int descriptionRes){
        binding.iconImageView.setImageResource(iconRes);
        if(titleRes != -1) {
            binding.titleText.setText(titleRes);
        }
        if(descriptionRes != -1) {
            binding.descriptionText.setText(descriptionRes);
            binding.descriptionText.setVisibility(VISIBLE);
        }else{
            binding.descriptionText.setVisibility(GONE);
        }
    }
}
