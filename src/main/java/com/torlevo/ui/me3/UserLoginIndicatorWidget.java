/*
 * Shows the logged-in header. It inflates the profile layout once and forwards taps on the
 * settings image, portrait card and user info area to a UserLoginActionListener. update reads the
 * stored User to set the name, optional email, avatar and VIP badge, and computes the day count
 * from the install time. It also starts a media count on a background thread, which writes
 * countText later on the main thread. update expects a stored user; MeFragment calls it only after
 * its login check passes.
 */
package com.torlevo.ui.me3;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableOnSubscribe;

import com.lanbetec.secret.binding.ProfileBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.util.AppPreferences;
import com.evnemex.kernel.da.manager.DataManager;
import com.squareup.picasso.Picasso;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 已经登录的时候显示的视图
 *
 * 包括个人信息，旁边提供了一个设置
 */

public class UserLoginIndicatorWidget extends FrameLayout{

    ProfileBinding binding;

    public UserLoginIndicatorWidget(Context context) {
        super(context);
        init();
    }

    public UserLoginIndicatorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserLoginIndicatorWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * When null, taps on the header do nothing.
     */
    UserLoginActionListener actionListener;

    public void setOnActionListener(UserLoginActionListener listener){
        this.actionListener = listener;
    }

    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_me3_userlogin,this,true);

        binding.settingsImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null){
                    actionListener.onSettingsClick();
                }
            }
        });

        binding.portraitCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null){
                    actionListener.onAvatarClick();
                }
            }
        });

        binding.userInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null){
                    actionListener.onUserInfoClick();
                }
            }
        });

    }

    /**
     * Each call rebuilds every field from preferences and starts a new background media count.
     */
    public void update(){
        //1.更新头像，用户名，邮箱

        User user = AppPreferences.getUser(getContext());

        binding.userNameText.setText(user.username);

        // TextUtils.isEmpty treats both null and "" as empty, and in either case the email row is
        // hidden and takes no space.
        if (TextUtils.isEmpty(user.getDisplayEmail())){
            binding.emailText.setVisibility(View.GONE);
        }else {
            binding.emailText.setVisibility(View.VISIBLE);
            binding.emailText.setText(user.getDisplayEmail());
        }

        if (!TextUtils.isEmpty(user.userAvatar)){
            // Picasso shows the default portrait while the avatar URL loads.
            Picasso.get().load(user.userAvatar).placeholder(R.mipmap.ic2_user_default).into(binding.portraitImage);
        }else {
            binding.portraitImage.setImageResource(R.mipmap.ic2_user_default);
        }

        // Uses only the account's own VIP flag to choose the gold or silver badge.
        if (user.isVipAccount()){
            //vip gold
            binding.vipTypeImage.setImageResource(R.mipmap.ic_vip_gold);
        }else {
            binding.vipTypeImage.setImageResource(R.mipmap.ic_vip_silver);
        }

        //媒体数量

        loadMediaCount();

        //安装天数
        long installTime = PrefManager.getInstance().getApplicationPref().getInstallTime();
        // 安装当天记为第1天
        int days = (int) ((System.currentTimeMillis() - installTime) / (1000 * 60 * 60 * 24)) + 1;

        // Shows whole elapsed 24-hour periods plus one. For example, 36 hours after install,
        // 129,600,000 / 86,400,000 = 1, which is shown as "2".
        binding.daysText.setText("" + days);
    }

    /**
     * getStorageOption runs on an io thread and the result is delivered on the main thread, where
     * touching views is allowed.
     */
    private void loadMediaCount(){
        //后台线程加载，主线程显示
        Observable.create(new ObservableOnSubscribe<DataManager.DirectoryStats>() {
            @Override
            public void subscribe(ObservableEmitter<DataManager.DirectoryStats> emitter) {
                try {
                    // An exception from the kernel call is printed and passed to onError, so it
                    // reaches the error consumer below instead of the stream's default error
                    // handling.
                    emitter.onNext(TorleVoApp.getKernel().getStorageOption());
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        updateCount((DataManager.DirectoryStats) o);
                    }

                    public void updateCount(DataManager.DirectoryStats stats){

                        if (stats != null){
                            // Shows photos and videos as one total. A null stats object leaves the
                            // previous text in place.
                            binding.countText.setText(""+(stats.photoCount + stats.videoCount));
                        }

                    }

                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e){

                    }

                });
    }

    public interface UserLoginActionListener{
        void onSettingsClick();
        void onAvatarClick();
        void onUserInfoClick();
    }
}
