/*
 * Shows a user's profile: name, email, avatar, and either a VIP badge or a get-VIP button. setUser
 * fills every view from the User, so nothing user-specific appears until it is called. The get-VIP
 * button's image depends on a stored flag recording whether the button was tapped before. Tapping
 * the button sets that flag and opens the subscription plan screen.
 */
package com.torlevo.ui.index.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.UserProfileBaseBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.util.AppPreferences;
import com.squareup.picasso.Picasso;

public class UserWidget extends FrameLayout {

    UserProfileBaseBinding binding;

    public UserWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public UserWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_user, this, true);

    }

    public void setUser(User user) {
        binding.txtViewUsername.setText(user.username);
        binding.txtViewEmail.setText(user.getDisplayEmail());
        // An empty or null email hides the email line instead of leaving a blank gap.
        if (TextUtils.isEmpty(user.getDisplayEmail())) {
            binding.txtViewEmail.setVisibility(View.GONE);
        } else {
            binding.txtViewEmail.setVisibility(View.VISIBLE);
        }
        // 头像加载
        if (!TextUtils.isEmpty(user.userAvatar)) {
            // The placeholder shows while the avatar downloads. With no avatar URL, the default
            // image is set directly, which also replaces a previous user's avatar.
            Picasso.get().load(user.userAvatar).placeholder(R.mipmap.ic2_user_default).into(binding.imgViewPortrait);
        } else {
            binding.imgViewPortrait.setImageResource(R.mipmap.ic2_user_default);
        }
        // An empty state, or normal in any letter case, counts as non-VIP. Because the checks are
        // lowercased, VIP, Vip and vip all select the vip flag below.
        if ("".equals(user.vipState) || "normal".equals(user.vipState.toLowerCase())) {
            binding.imgViewVipType.setVisibility(View.GONE);
            binding.imgViewGetVip.setVisibility(View.VISIBLE);

            // gets whether the user has clicked on the VIP option
            if(AppPreferences.isUserGetVipClickFlag(getContext())){
                // Once the flag is set, the plain image is used; until then the tips image is
                // shown.
                binding.imgViewGetVip.setImageResource(R.mipmap.get_vip);
            }else{
                binding.imgViewGetVip.setImageResource(R.mipmap.get_vip_tips);
            }
        } else {
            binding.imgViewVipType.setVisibility(View.VISIBLE);
            binding.imgViewGetVip.setVisibility(View.GONE);
            // A state other than vip, svip or ssvip still shows the badge view but leaves its
            // current image unchanged.
            if ("vip".equals(user.vipState.toLowerCase())) {
                binding.imgViewVipType.setImageResource(R.mipmap.vip_flag);
            } else if ("svip".equals(user.vipState.toLowerCase())) {
                binding.imgViewVipType.setImageResource(R.mipmap.svip_flag);
            } else if ("ssvip".equals(user.vipState.toLowerCase())) {
                binding.imgViewVipType.setImageResource(R.mipmap.ssvip_flag);
            }
        }

        // Each setUser call replaces the previous listener. The click swaps the image at once
        // because the stored flag is read again only on the next setUser call.
        binding.imgViewGetVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imgViewGetVip.setImageResource(R.mipmap.get_vip);
                AppPreferences.setUserGetVipClickFlag(getContext(), true);
                SubscribePlanListPVActivity.start(getContext());
            }
        });
    }
}
