/*
 * Decides whether a notification should appear now and which action supplies it.
 * shouldShowNotification checks the push setting, an absence of more than a day, and the
 * configured daily time windows. selectAction sorts the seven registered actions by descending
 * stored priority and returns the first whose shouldPerform is true, or null.
 */
package com.torlevo.fcm.notification.action;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlevo.appstate.PrefManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationAssembler {

    private static Logger logger = LoggerFactory.getLogger("AssembleNotificationAction");

    private static Pattern pattern = Pattern.compile("(\\d+:\\d+)-(\\d+:\\d+)");
    /**
     * Parses today's day string joined to an "H:mm" window bound, which gives a timestamp on the
     * current day.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHH:mm");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    private Gson gson = new Gson();

    /**
     * Filled once in the constructor; selectAction re-sorts this same list in place on every call.
     */
    private List<NotificationAction> actions = new ArrayList<>();
    private Context context;

    public NotificationAssembler(Context context) {
        this.context = context;
        registerActions();
    }

    private void registerActions() {
        actions.add(new GoodDayAction(context));
        actions.add(new HiThereAction(context));
        actions.add(new LeaveSeveralDaysAction(context));
        actions.add(new MostPopularAction(context));
        actions.add(new PhotoCountLT5Action(context));
        actions.add(new Time2ViewPreciousMemoryAction(context));
        actions.add(new UnViewedAction(context));
    }

    public boolean shouldShowNotification() {
        if (!PrefManager.getInstance().getSystemKernelPref().getPushEnable()) return false;

        //判断从上次打开到现在的时间间隔超过一天，并限定一个时间段，格式为：9:00-10:59
        long lastActiveTime = PrefManager.getInstance().getNotificationPref().getLastActiveTime();
        // Zero means no recorded activity; otherwise the app must have been left for more than
        // 86,400,000 ms, one day.
        if (lastActiveTime == 0 || System.currentTimeMillis() - lastActiveTime <= 86400 * 1000) {
            logger.debug("当前不符合，离开应用超过一天.");
            return false;
        }

        String duration = PrefManager.getInstance().getNotificationPref().getNotificationDuration();
        long lastActionTime = PrefManager.getInstance().getNotificationPref().getLastShowNotificationTime();
        String dateStr = dateFormat.format(new Date());
        long hourTs = System.currentTimeMillis();
        logger.debug("duration:{},lastShowTime:{}", duration, dateTimeFormat.format(new Date(lastActionTime)));
        if (!TextUtils.isEmpty(duration)) {
            // The preference holds a JSON array of window strings such as ["9:00-10:59"].
            List<String> times = gson.fromJson(duration, new TypeToken<List<String>>(){}.getType());
            for (String time : times) {
                logger.debug("duration:{}", time);
                Matcher matcher = pattern.matcher(time);
                // Entries not matching the digits:digits-digits:digits form are skipped without a
                // log line.
                if (matcher.matches()) {
                    String startTimeStr = matcher.group(1);
                    String endTimeStr = matcher.group(2);
                    try {
                        // Today's date is put in front, so each bound becomes a timestamp today; a
                        // window crossing midnight, such as 22:00-2:00, gets an end before its
                        // start and never matches.
                        long startTs = dateTimeFormat.parse(dateStr + startTimeStr).getTime();
                        long endTs = dateTimeFormat.parse(dateStr + endTimeStr).getTime();
                        logger.debug("startTs:{},endTs:{}", startTs, endTs);
                        // Both bounds are exclusive, so at exactly a bound the window does not
                        // count.
                        if (hourTs > startTs && hourTs < endTs) {
                            logger.debug("当前时间段满足条件,{}", time);
                            // The first window containing the current time decides the result; if
                            // a notification was already shown inside it, false is returned
                            // without checking later windows.
                            if (lastActionTime > startTs && lastActionTime < endTs) {
                                logger.debug("当前时间段已经出现过Notification.");
                                return false;
                            }
                            logger.debug("当前时间段未出现Notification.");
                            return true;
                        } else {
                            logger.debug("当前时间段不满足条件,{}", time);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.warn("parse time error.");
                    }
                }
            }
        }

        // Reached when the duration is empty or the current time falls in no window.
        return false;
    }


    public NotificationAction selectAction() {
        // Collections.sort is stable, so equal priorities keep their current list order:
        // registration order at first, then whatever the previous sort left.
        Collections.sort(actions, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareActions((NotificationAction) o1, (NotificationAction) o2);
            }

            public int compareActions(NotificationAction lhs, NotificationAction rhs) {
                int lhType = lhs.getPriority();
                int rhType = rhs.getPriority();
                // Inverted comparison puts higher priorities first; for example priorities 5, 2
                // and 8 sort as 8, 5, 2.
                if (lhType < rhType) {
                    return 1;
                }
                if (lhType > rhType) {
                    return -1;
                }
                return 0;
            }

        });

        logger.debug("action 排序------");
        for (NotificationAction action : actions) {
            logger.debug("action:{},prority:{}",action.getName(), action.getPriority());
        }

        logger.debug("action 排序------");
        // shouldPerform may query storage, so actions are checked only until the first eligible
        // one.
        for (NotificationAction action : actions) {
            boolean shouldPerformaction = action.shouldPerform();
            logger.debug("action:{},prority:{},shouldPerformaction:{}",action.getName(), action.getPriority(), shouldPerformaction);
            if (shouldPerformaction) {
                return action;
            }
        }
        // Null when no action qualifies, so callers have to handle it.
        return null;
    }

}
