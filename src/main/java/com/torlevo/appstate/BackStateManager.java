/*
 * Locks the app whenever the screen turns off. The constructor registers a ScreenReceiver, and
 * each screen-off broadcast reaches a listener that sets state to 0 and, unless the foreground
 * activity is exempt, opens the locker. state stays 0 until onUnlocked sets it to 1. Until then,
 * onActivityShown also opens the locker for any non-exempt activity that appears. openLocker shows
 * the calculator screen when the pretend preference is on and the lock screen otherwise, launching
 * from the activity ActivityTracker reports. getInstance returns null until init has run.
 */
package com.torlevo.appstate;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torlevo.activity.calculator.CalculatePVActivity;
import com.torlevo.ui.locker.LockPVActivity;
import com.torlevo.ui.locker.PVSplashActivity;
import com.torlevo.ui.setpassword.SetPhotoKeeperPasswordPVActivity;
import com.torlevo.util.AppPreferences;
import com.quavetia.commonlibrary.lifecycle.ActivityTracker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackStateManager {
    private static final Logger logger = LoggerFactory.getLogger("BackStateManager");

    private static BackStateManager instance;

    /**
     * -1 before any screen-off, 0 from screen-off until unlock, 1 after onUnlocked; only 0 makes
     * onActivityShown open the locker.
     */
    private int state=-1;
    private Context context;
    private ScreenReceiver screenReceiver;


    /**
     * Each call replaces the instance with a new one, and that new one registers its own screen
     * receiver.
     */
    public static void init(Context context){
        instance=new BackStateManager(context);
    }

    public static BackStateManager getInstance(){
        return instance;
    }

    /**
     * Registration happens here, so screen events are handled from construction on.
     */
    public BackStateManager(Context context){
        this.context=context;
        screenReceiver = new ScreenReceiver(this.context);
        screenReceiver.register(screenListener);
    }

    private ScreenListener screenListener=new ScreenListener() {
        @Override
        public void onScreenOn() {
        }

        @Override
        public void onScreenOff() {
            // Set before the exemption check, so even when the screen goes off on an exempt
            // screen, later non-exempt activities are still locked through onActivityShown.
            state=0;
            Activity currentActivity= ActivityTracker.getInstance().getCurrentActivity();
            if(!isExemptActivity(currentActivity)){
                openLocker();
            }
        }
    };

    /**
     * Splash, lock and calculator screens are exempt, and null yields false; the set-password
     * screen is not exempt here, but openLocker itself declines to launch from it.
     */
    private boolean isExemptActivity(Activity activity){
        if(activity instanceof PVSplashActivity){
            return true;
        }else if(activity instanceof LockPVActivity){
            return true;
        }else if(activity instanceof CalculatePVActivity){
            return true;
        }else{
            return false;
        }
    }


    /**
     * 熄屏后（state为0）出现的非豁免界面会弹出锁屏。
     */
    public void onActivityShown(Activity activity){
        if(isExemptActivity(activity)){
            return;
        }else{
            if(state==0) {
                openLocker();
            }
        }
    }

    private void openLocker(){
        // Launches from whatever ActivityTracker reports now, not from the activity passed to
        // onActivityShown; with no current activity nothing is launched.
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if(currentActivity==null){
            return;
        }
        boolean isPretend=AppPreferences.isPretendEnabled();
        logger.debug("openLocker,pretend flag:{},currentActivity:{}",isPretend,currentActivity.getClass().getSimpleName());

        boolean isSetPasswordActivity= currentActivity instanceof SetPhotoKeeperPasswordPVActivity;
        boolean isCalcActivity=currentActivity instanceof CalculatePVActivity;
        boolean isSplashActivity=currentActivity instanceof PVSplashActivity;
        boolean isLockActivity=currentActivity instanceof LockPVActivity;
        // Example: pretend on and the current screen is LockPVActivity, so none of the three skips
        // match and the calculator starts; with pretend off the same screen launches nothing.
        if(isPretend) {
            if(!isCalcActivity){
                if(!isSplashActivity){
                    if(!isSetPasswordActivity) {
                        CalculatePVActivity.start(currentActivity);
                    }
                }
            }

        }else{
            if(!isLockActivity) {
                if(!isSplashActivity){
                    if(!isSetPasswordActivity){
                        LockPVActivity.launch(currentActivity);
                    }
                }
            }
        }
    }

    /**
     * Ends the locked phase, so onActivityShown stops opening the locker until the next
     * screen-off.
     */
    public void onUnlocked(){
        state=1;
    }

    /**
     * 屏幕监控广播接收者。用来监听系统中屏幕事件广播
     * 使用方法：创建这个类的实例并调用 register 函数
     */

    public static class ScreenReceiver extends BroadcastReceiver {
        Context context;
        ScreenListener listener;

        public ScreenReceiver(Context context) {
            this.context = context;
        }

        /**
         * The listener is stored before registration so a broadcast arriving right after
         * registerReceiver finds it.
         */
        public void register(ScreenListener listener) {
            this.listener = listener;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (listener != null) {
                    listener.onScreenOff();
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (listener != null) {
                    listener.onScreenOn();
                }
            }
        }
    }

    public interface ScreenListener {
        void onScreenOn();
        void onScreenOff();
    }
}
