/*
 * Exposes nineteen views of one layout as public final fields. They form four entries, browser,
 * dialer, space button and smart app lock, each with an icon, a status icon, a label text and a
 * text named with opt. On top of these come one SettingItemView, an extra browser description text
 * and a plain View. The subclass supplies every reference through the constructor, which only
 * assigns them; being final, none is replaced later.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.widget.SettingItemView;

public abstract class AppLaunchSettingsBindingBase extends ViewDataBinding {

    /**
     * Icon and status icon come in pairs per entry; the subclass fills this one from slot 12 and
     * its status partner from slot 13.
     */
    @NonNull
    public final ImageView launchBrowserIcon;
    @NonNull
    public final ImageView launchBrowserStatusIcon;
    @NonNull
    public final ImageView launchDialerIcon;
    @NonNull
    public final ImageView launchDialerStatusIcon;
    @NonNull
    public final ImageView launchSpaceButtonIcon;
    @NonNull
    public final ImageView launchSpaceButtonStatusIcon;
    @NonNull
    public final ImageView smartAppLockIcon;
    @NonNull
    public final ImageView smartAppLockStatusIcon;
    /**
     * The only SettingItemView here, taken from slot 1.
     */
    @NonNull
    public final SettingItemView hideIconItem;
    @NonNull
    public final TextView launchBrowserText;
    /**
     * Only the browser entry has a description text; the other three entries have none.
     */
    @NonNull
    public final TextView launchBrowserDescText;
    @NonNull
    public final TextView launchDialerText;
    @NonNull
    public final TextView launchSpaceButtonText;
    @NonNull
    public final TextView optLaunchBrowserText;
    @NonNull
    public final TextView optLaunchDialerText;
    @NonNull
    public final TextView optLaunchSpaceButtonText;
    @NonNull
    public final TextView optSmartAppLockText;
    @NonNull
    public final TextView smartAppLockText;
    /**
     * Typed only as View, so no widget-specific calls are available on it; it comes from slot 19.
     */
    @NonNull
    public final View gapLineView;

    /**
     * The subclass passes 0 for localFieldCount. Arguments are matched by position, so swapping
     * two of the same type, such as two ImageViews, compiles but stores the wrong view.
     */
    protected AppLaunchSettingsBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView launchBrowserIcon, ImageView launchBrowserStatusIcon, ImageView launchDialerIcon, ImageView launchDialerStatusIcon, ImageView launchSpaceButtonIcon, ImageView launchSpaceButtonStatusIcon, ImageView smartAppLockIcon, ImageView smartAppLockStatusIcon, SettingItemView hideIconItem, TextView launchBrowserText, TextView launchBrowserDescText, TextView launchDialerText, TextView launchSpaceButtonText, TextView optLaunchBrowserText, TextView optLaunchDialerText, TextView optLaunchSpaceButtonText, TextView optSmartAppLockText, TextView smartAppLockText, View gapLineView) {
        super(bindingComponent, root, localFieldCount);
        this.launchBrowserIcon = launchBrowserIcon;
        this.launchBrowserStatusIcon = launchBrowserStatusIcon;
        this.launchDialerIcon = launchDialerIcon;
        this.launchDialerStatusIcon = launchDialerStatusIcon;
        this.launchSpaceButtonIcon = launchSpaceButtonIcon;
        this.launchSpaceButtonStatusIcon = launchSpaceButtonStatusIcon;
        this.smartAppLockIcon = smartAppLockIcon;
        this.smartAppLockStatusIcon = smartAppLockStatusIcon;
        this.hideIconItem = hideIconItem;
        this.launchBrowserText = launchBrowserText;
        this.launchBrowserDescText = launchBrowserDescText;
        this.launchDialerText = launchDialerText;
        this.launchSpaceButtonText = launchSpaceButtonText;
        this.optLaunchBrowserText = optLaunchBrowserText;
        this.optLaunchDialerText = optLaunchDialerText;
        this.optLaunchSpaceButtonText = optLaunchSpaceButtonText;
        this.optSmartAppLockText = optSmartAppLockText;
        this.smartAppLockText = smartAppLockText;
        this.gapLineView = gapLineView;
    }
}
