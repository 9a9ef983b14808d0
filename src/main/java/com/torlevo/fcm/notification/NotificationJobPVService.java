/*
 * Job that keeps the notification service running. Each run re-arms the next job with the shared
 * period and then starts NotificationPVService. Debug logging follows
 * NotificationPVService.isDebugEnabled.
 */
package com.torlevo.fcm.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.support.annotation.RequiresApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NotificationJobPVService extends JobService {

    private static Logger logger = LoggerFactory.getLogger("NotificationJobService");

    @Override
    public boolean onStartJob(JobParameters params) {

        if (NotificationPVService.isDebugEnabled()) logger.debug("onStartJob");

        // Re-scheduling first keeps the chain going, because on Android N and later scheduleJob
        // creates a single run rather than a periodic job.
        NotificationPVService.scheduleJob(this, 1000, NotificationPVService.jobPeriod);
        NotificationPVService.startPVService(this);
        // True tells the scheduler that the work continues past this call.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (NotificationPVService.isDebugEnabled()) logger.debug("onStopJob");

        // False asks the scheduler not to retry a stopped job.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (NotificationPVService.isDebugEnabled()) logger.debug("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (NotificationPVService.isDebugEnabled()) logger.debug("onDestroy");
    }
}
