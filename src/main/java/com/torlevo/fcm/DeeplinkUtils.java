/*
 * Keeps a fixed list of accepted deeplinks and formats the current local hour for analytics.
 */
package com.torlevo.fcm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeeplinkUtils {

    private static final List<String> validDeeplinks = new ArrayList<String>();
    static SimpleDateFormat hourFormat = new SimpleDateFormat("HH");

    static {
        validDeeplinks.add("evnemex://index.evnemex"); //默认启动
        validDeeplinks.add("evnemex://planlist.evnemex"); //计划列表
        validDeeplinks.add("evnemex://mostpopular.evnemex");//猜喜欢
        validDeeplinks.add("evnemex://unviewd.evnemex");
    }

    public static boolean isValidDeeplink(String dl) {
        // Only an exact string match passes; a null or unlisted link returns false.
        return dl != null && validDeeplinks.contains(dl);
    }


    public static String currentHour() {
        // "HH" gives a 24-hour, two-digit hour, e.g. "09" at 9:15 or "21" at 21:40.
        return hourFormat.format(new Date());
    }
}
