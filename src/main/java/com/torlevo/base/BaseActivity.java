/*
 * Common base activity that wires each screen into shared lifecycle services. On create it sets up
 * the immersive bar, applies the locale through LocaleUtils, prepares a main-thread handler and
 * registers with two activity trackers. On resume and pause it reports page timing to Umeng
 * analytics and the trackers, and each pause starts a sync service. Subclasses override
 * isImmersionEnabled or isStatusBarDarkFont to change the bar setup, since onCreate reads them.
 */
package com.torlevo.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;
import com.torlevo.appstate.BackStateManager;
import com.torlevo.service.SyncStatePVService;
import com.torlevo.util.ActivityTracker;
import com.torlevo.util.LocaleUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    protected Handler mHandler;
    protected Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These hooks run inside super.onCreate of a subclass, so overrides must not depend on
        // fields the subclass sets later in its own onCreate.
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        //初始化语言
        LocaleUtils.applyLocale(this);
        mHandler = new Handler(Looper.getMainLooper());
        mActivity = this;
        com.quavetia.commonlibrary.lifecycle.ActivityTracker.getInstance().onActivityCreated(this);

        ActivityTracker.getInstance().onActivityCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The page name is the concrete subclass's simple name, matching onPageEnd in onPause so
        // each start pairs with an end.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        BackStateManager.getInstance().onActivityShown(this);
        ActivityTracker.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
        ActivityTracker.getInstance().onActivityPaused(this);
        // Runs on every pause, so leaving any screen triggers a state sync.
        SyncStatePVService.startSyncState(this);
    }

    @Override
    protected void onDestroy() {
        com.quavetia.commonlibrary.lifecycle.ActivityTracker.getInstance().onActivityDestroyed(this);
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
        ActivityTracker.getInstance().onActivityDestroyed(this);
    }

    protected ImmersionBar immersionBar;

    protected void initImmersionBar() {
        // 在BaseActivity里初始化
        immersionBar = ImmersionBar.with(this);

        // A dark font is requested only when a subclass opts in through isStatusBarDarkFont.
        if (isStatusBarDarkFont())
            immersionBar.statusBarDarkFont(true, 0.2f);

        immersionBar
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return false;
    }

    private io.reactivex.disposables.CompositeDisposable disposables;
}
