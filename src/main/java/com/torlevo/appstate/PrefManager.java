/*
 * Central holder for the app's preference interfaces. A single instance made by init keeps the
 * context. On the first request for each preference type, it builds a Favor adapter and creates an
 * implementation of that interface, caching it in a field. Later calls for the same type return
 * the cached object. getInstance returns null until init has run. Every getter follows the same
 * null-check, create and cache sequence, so nothing is built for a type that is never asked for.
 */
package com.torlevo.appstate;

import android.content.Context;

import com.cocosw.favor.FavorAdapter;
import com.torlevo.globalalert.AlertHistoryStore;
import com.torlevo.pref.AlertPref;
import com.torlevo.pref.AnalyticsPref;
import com.torlevo.pref.ApplicationPref;
import com.torlevo.pref.AutoBrowserPref;
import com.torlevo.pref.CloudSyncPref;
import com.torlevo.pref.ConfigPref;
import com.torlevo.pref.Copy2SdCardPref;
import com.torlevo.pref.EventTimePref;
import com.torlevo.pref.NotificationPref;
import com.torlevo.pref.OtherPref;
import com.torlevo.pref.RedAlertPref;
import com.torlevo.pref.SettingsPref;
import com.torlevo.pref.SubscribePref;
import com.torlevo.pref.SystemKernelPref;
import com.torlevo.pref.UserPref;
import com.torlevo.pref.VIP2FunctionPref;

public class PrefManager {
    private static PrefManager instance;
    private Context context;


    /**
     * Only the first call takes effect; a later call with another context is ignored, and the
     * first context stays in use.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new PrefManager(context);
        }
    }

    public static PrefManager getInstance() {
        // Null until init has been called.
        return instance;
    }

    /**
     * 把所有的SharePreference放到一个地方。
     * 每次调用get Pref的时候，判断是否已经创建，如果没有，就创建一个SharePreference. 返回创建好的对象。
     *
     */
    private PrefManager(Context context) {
        this.context=context;
    }


    /**
     * Each preference field stays null until its getter first runs, and it is then kept for the
     * life of this instance.
     */
    private AutoBrowserPref autoBrowserPref;

    public AutoBrowserPref getAutoBrowserPref(){
        if(autoBrowserPref==null){
            // A fresh FavorAdapter builder is made per type on the stored context, so the only
            // thing the created implementations share is that context.
            autoBrowserPref=new FavorAdapter.Builder(this.context).build().create(AutoBrowserPref.class);
        }
        return autoBrowserPref;
    }


    private ApplicationPref applicationPref;

    /**
     * Same lazy pattern: the first call creates the implementation and later calls return that
     * same object.
     */
    public ApplicationPref getApplicationPref(){
        if(applicationPref==null){
            applicationPref=new FavorAdapter.Builder(this.context).build().create(ApplicationPref.class);
        }
        return applicationPref;
    }

    private CloudSyncPref cloudSyncPref;
    public CloudSyncPref getCloudSyncPref(){
        if(cloudSyncPref==null){
            cloudSyncPref=new FavorAdapter.Builder(this.context).build().create(CloudSyncPref.class);
        }
        return cloudSyncPref;
    }

    private UserPref userPref;
    public UserPref getUserPref(){
        if(userPref==null){
            userPref=new FavorAdapter.Builder(this.context).build().create(UserPref.class);
        }
        return userPref;
    }

    private SubscribePref subscribePref;
    public SubscribePref getSubscribePref(){
        if(subscribePref==null){
            subscribePref=new FavorAdapter.Builder(this.context).build().create(SubscribePref.class);
        }
        return subscribePref;
    }


    private ConfigPref configPref;
    public ConfigPref getConfigPref(){
        if(configPref==null){
            configPref=new FavorAdapter.Builder(this.context).build().create(ConfigPref.class);
        }
        return configPref;
    }



    private Copy2SdCardPref copy2SdCardPref;

    public Copy2SdCardPref getCopy2SdCardPref(){
        if(copy2SdCardPref==null){
            copy2SdCardPref=new FavorAdapter.Builder(this.context).build().create(Copy2SdCardPref.class);
        }
        return copy2SdCardPref;
    }


    private AnalyticsPref analyticsPref;
    public AnalyticsPref getAnalyticsPref(){
        if(analyticsPref==null){
            analyticsPref=new FavorAdapter.Builder(this.context).build().create(AnalyticsPref.class);
        }
        return analyticsPref;
    }

    private SettingsPref settingsPref;
    public SettingsPref getSettingsPref(){
        if(settingsPref==null){
            settingsPref=new FavorAdapter.Builder(this.context).build().create(SettingsPref.class);
        }
        return settingsPref;
    }

    private AlertPref alertPref;
    public AlertPref getAlertPref(){
        if(alertPref==null){
            alertPref=new FavorAdapter.Builder(this.context).build().create(AlertPref.class);
        }
        return alertPref;
    }

    private EventTimePref eventTimePref;
    public EventTimePref getEventTimePref(){
        if(eventTimePref==null){
            eventTimePref=new FavorAdapter.Builder(this.context).build().create(EventTimePref.class);
        }
        return eventTimePref;
    }


    private VIP2FunctionPref vip2FunctionPref;
    public VIP2FunctionPref getVIP2FunctionPref(){
        if(vip2FunctionPref==null){
            vip2FunctionPref=new FavorAdapter.Builder(this.context).build().create(VIP2FunctionPref.class);
        }
        return vip2FunctionPref;
    }


    private NotificationPref notificationPref;

    /**
     * Uses the context field directly rather than this.context; the behaviour is the same as the
     * getters above.
     */
    public NotificationPref getNotificationPref() {
        if (notificationPref == null) {
            notificationPref = new FavorAdapter.Builder(context).build().create(NotificationPref.class);
        }
        return notificationPref;
    }

    private SystemKernelPref systemKernelPref;

    /**
     * The first call creates the implementation and caches it, and later calls reuse it.
     */
    public SystemKernelPref getSystemKernelPref() {
        if (systemKernelPref == null) {
            systemKernelPref = new FavorAdapter.Builder(context).build().create(SystemKernelPref.class);
        }
        return systemKernelPref;
    }


    private OtherPref otherPref;

    public OtherPref getOtherPref() {
        if (otherPref == null) {
            otherPref = new FavorAdapter.Builder(context).build().create(OtherPref.class);
        }
        return otherPref;
    }

    private RedAlertPref redAlertPref;

    /**
     * Lazily created and cached like the other getters.
     */
    public RedAlertPref getRedAlertPref() {
        if (redAlertPref == null) {
            redAlertPref = new FavorAdapter.Builder(context).build().create(RedAlertPref.class);
        }
        return redAlertPref;
    }

    /**
     * Holds an AlertHistoryStore created through the same adapter, although the field and getter
     * use the misc name.
     */
    private AlertHistoryStore miscPref;

    /**
     * Returns the cached AlertHistoryStore, creating it through Favor on the first call.
     */
    public AlertHistoryStore getMiscPref() {
        if (miscPref == null) {
            miscPref = new FavorAdapter.Builder(context).build().create(AlertHistoryStore.class);
        }
        return miscPref;
    }

}
