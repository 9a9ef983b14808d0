/*
 * Shared base for the notification actions: each subclass supplies a title, a description and
 * button text, and createRemoteViews puts them into the notification layout. All text is resolved
 * through the locale from LocaleUtils. Subclasses inherit a fixed notification id and a default of
 * always being eligible.
 */
package com.torlevo.fcm.notification.action;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.torlevo.keepsafe.R;
import com.torlevo.util.LocaleUtils;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseNotificationAction implements NotificationAction {
    /**
     * Named after the concrete subclass, so log lines show which action wrote them.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());
    protected Context context;

    public BaseNotificationAction(Context context) {
        this.context = context;
    }

    /**
     * Builds resources for the LocaleUtils locale on every call, so text follows that locale
     * rather than the context's current configuration.
     */
    protected String getString(int resId) {
        return getResourcesForLocale(context, LocaleUtils.getLocale(context)).getString(resId);
    }

    Resources getResourcesForLocale(final Context context, final Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        Configuration localizedConfig;
        // Copies the configuration so that setting the locale leaves the context's own
        // configuration unchanged.
        localizedConfig = new Configuration(configuration);
        localizedConfig.setLocale(locale);
        return context.createConfigurationContext(localizedConfig).getResources();
    }


    @Override
    public RemoteViews createRemoteViews() {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification);

        // Each getter runs once per layout, and the same values are both shown and logged.
        String title = getTitle();
        String description = getDescription();
        String call2Action = getActionText();

        remoteViews.setTextViewText(R.id.txtViewTitle, title);
        remoteViews.setTextViewText(R.id.txtViewDescription, description);
        remoteViews.setTextViewText(R.id.txtViewAction, call2Action);

        logger.debug("title:{},description:{},call2Action:{}", title, description, call2Action);
        return remoteViews;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getActionText();

    @Override
    public int getNotificationId() {
        return 100001;
    }


    @Override
    public boolean shouldPerform() {
        return true;
    }
}
