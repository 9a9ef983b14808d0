/*
 * A FrameLayout that inflates the widget_user_info layout into itself and exposes setters that
 * fill in or show and hide its icon, title, description, divider and next-arrow views through the
 * generated binding. Every constructor calls init, so the binding exists before any setter runs,
 * and each setter works only on its own views.
 */
package com.torlevo.ui.user.info.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.FileItemBaseBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;
import com.squareup.picasso.Picasso;

public class UserInfoWidget  extends FrameLayout {
    /**
     * Assigned in init by every constructor; all setters dereference it without a null check.
     */
    FileItemBaseBinding binding ;


    public UserInfoWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public UserInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing true attaches the inflated layout as a child of this FrameLayout, so the widget
        // needs no further addView call.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_user_info,this,true);
    }

    /**
     * Both icon views are made visible before loading, so a call also undoes an earlier hide.
     * TextUtils.isEmpty treats null and "" alike, so either shows the default icon directly
     * instead of asking Picasso to load it.
     */
    public void setImageResource (String url){
        binding.cvIconContainer.setVisibility(VISIBLE);
        binding.imgViewIcon.setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(url)){
            Picasso.get().load(url).placeholder(R.mipmap.ic2_user_default).into(binding.imgViewIcon);

        }else{
            binding.imgViewIcon.setImageResource(R.mipmap.ic2_user_default);
        }
    }

    /**
     * Shows both icon views, then sets the given drawable resource with no placeholder or loading
     * step.
     */
    public void setImageResource (int resId){
        binding.cvIconContainer.setVisibility(VISIBLE);
        binding.imgViewIcon.setVisibility(VISIBLE);
        binding.imgViewIcon.setImageResource(resId);
    }

    /**
     * The container radius is 12dp when round and 0dp otherwise, converted to pixels for the
     * current display.
     */
    public void setRoundCorner (boolean isRound){
        if(isRound)
            binding.cvIconContainer.setRadius(DisplayUtils.dpToPx(getContext(),12.0F));
        else
            binding.cvIconContainer.setRadius(DisplayUtils.dpToPx(getContext(),0.0F));
    }

    public  void setTitle(String title){
      binding.txtViewTitle.setText(title);
    }

    public void setDescription(String description){
        // GONE removes the view from layout, so an empty or null description takes no space. The
        // other branch sets VISIBLE again because an earlier call may have hidden it.
        if(TextUtils.isEmpty(description)){
            binding.txtViewDescription.setVisibility(GONE);
        }else{
            binding.txtViewDescription.setVisibility(VISIBLE);
            binding.txtViewDescription.setText(description);
        }
    }

    public void setDivideVisible(boolean visible){
        // INVISIBLE keeps the divider's space when hidden, unlike GONE in setDescription.
        binding.viewDivide.setVisibility(visible?VISIBLE:INVISIBLE);
    }

    public void setImageViewNextVisible(boolean visible){
        binding.imgViewNext.setVisibility(visible?VISIBLE:INVISIBLE);
    }


}
