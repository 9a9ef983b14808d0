/*
 * Single row with an icon, a title and a separator, filled in by setItem after every constructor
 * has inflated the layout into the view itself.
 */
package com.torlevo.widget2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.ListItemBinding;
import com.torlevo.keepsafe.R;

public class RequestPermissionItemWidget extends FrameLayout{
    ListItemBinding binding;
    public RequestPermissionItemWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public RequestPermissionItemWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RequestPermissionItemWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_requestpermission_item,this, true);
    }

    public void setItem(int iconId,String name,boolean showGap) {

        binding.iconView.setImageResource(iconId);
        binding.titleView.setText(name);
        // GONE rather than INVISIBLE, so a hidden separator takes up no space.
        binding.gapView.setVisibility(showGap?VISIBLE:GONE);

    }
}
