/*
 * Shows a signed-in user's card: avatar, name, email, VIP badge, a feature count, remaining days
 * and a media count. Taps on these are forwarded to a listener. bindUserInfo fills everything from
 * a passed User. refreshUserInfo re-reads the stored user and updates only the avatar and
 * remaining days. setMediaCount fills the count text on its own. The feature count depends on the
 * VIP flag, a hardware check and two preference flags.
 */
package com.torlevo.ui.me2.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.CardItemBinding;
import com.lanmelix.identify.core.base.VipLevelChecker;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.pref.VIP2FunctionPref;
import com.torlevo.util.AppPreferences;
import com.evnemex.kernel.da.manager.DataManager;
import com.squareup.picasso.Picasso;

public class UserInfoIndicatorWidget extends FrameLayout {

    private CardItemBinding binding;
    private UserInfoActionListener actionListener;
    public UserInfoIndicatorWidget(Context context) {
        super(context);
        init();
    }

    public UserInfoIndicatorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserInfoIndicatorWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both the name text and the email text report onNameClicked, so a listener cannot tell them
     * apart.
     */
    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_me_userlogin, this, true);

        binding.secondImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onVipClicked();
                }
            }
        });

        binding.firstImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onAvatarClicked();
                }
            }
        });

        binding.thirdText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onNameClicked();
                }
            }
        });

        binding.secondText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onNameClicked();
                }
            }
        });
    }

    public void setOnActionListener(UserInfoActionListener listener){
        actionListener = listener;
    }

    /**
     * user must be non-null, because its fields are read without a check.
     */
    public void bindUserInfo(final User user){
        binding.thirdText.setText(user.username);
        binding.secondText.setText(user.getDisplayEmail());

        // The text is set before the visibility check, so an empty email leaves the view empty and
        // hidden rather than showing stale text.
        if(TextUtils.isEmpty(user.getDisplayEmail())){
            binding.secondText.setVisibility(View.GONE);
        }else{
            binding.secondText.setVisibility(View.VISIBLE);
        }

        // A non-empty avatar is loaded through Picasso with the default icon as placeholder. An
        // empty one sets the default directly, which replaces any image from an earlier bind.
        if(!TextUtils.isEmpty(user.userAvatar)){
            Picasso.get().load(user.userAvatar).placeholder(R.mipmap.ic2_user_default).into(binding.firstImage);
        }else{
            binding.firstImage.setImageResource(R.mipmap.ic2_user_default);
        }

        // A new checker is created on each bind, and only its hardware answer is used.
        final VipLevelChecker vipLevelChecker = new VipLevelChecker(getContext());
        if(user.isVipAccount()){
            binding.thirdImage.setImageResource(R.mipmap.ic_vip_gold);
            // VIP accounts get a fixed count: 8 with hardware support, 7 without.
            final int vipFunctionCount = vipLevelChecker.isHardwareSupported() ? 8 : 7;
            binding.fifthText.setText( "" + vipFunctionCount);
        }else{
            binding.thirdImage.setImageResource(R.mipmap.ic_vip_silver);
            // The non-VIP count starts from the hardware base and adds one for each enabled
            // preference flag. For example, hardware support with both flags on gives 4 + 1 + 1 =
            // 6, while no hardware and neither flag gives 3.
            final int initialFunctionCount = vipLevelChecker.isHardwareSupported() ? 4 : 3;
            int vipFunctionCount = initialFunctionCount;

            final VIP2FunctionPref vip2FunctionPref = PrefManager.getInstance().getVIP2FunctionPref();
            if(vip2FunctionPref.getIconDisguiseFunctionEnable()){
                vipFunctionCount += 1;
            }

            if(vip2FunctionPref.getIntruderFunctionEnable()){
                vipFunctionCount += 1;
            }
            binding.fifthText.setText( "" + vipFunctionCount);
        }

        // remainDays is shown as a plain number string for both account types.
        binding.fourthText.setText(""+user.remainDays);
    }

    /**
     * Returns without change when no user is stored. The name, email, badge and feature count keep
     * whatever the last bindUserInfo set.
     */
    public void refreshUserInfo(){
        final User user = AppPreferences.getUser(getContext());
        if(user == null){
            return;
        }
        if(!TextUtils.isEmpty(user.userAvatar)){
            Picasso.get().load(user.userAvatar).placeholder(R.mipmap.ic2_user_default).into(binding.firstImage);
        }else{
            binding.firstImage.setImageResource(R.mipmap.ic2_user_default);
        }
        binding.fourthText.setText(""+user.remainDays);
    }

    /**
     * A null argument leaves the previous count on screen. Otherwise photos and videos are summed,
     * so 12 photos and 3 videos show 15.
     */
    public void setMediaCount(DataManager.DirectoryStats directoryStats){
        if(directoryStats != null) {
            int count = directoryStats.photoCount + directoryStats.videoCount;
            binding.firstText.setText(count + "");
        }
    }

    public interface UserInfoActionListener{
        void onVipClicked();

        void onAvatarClicked();

        void onNameClicked();
    }
}
