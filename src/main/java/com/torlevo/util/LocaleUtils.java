/*
 * Turns the stored language preference into a Locale, applies it to a context's resources, and can
 * schedule a relaunch of the app before exiting it. getLocale is the single decision point:
 * isArabicLocale and applyLocale both call it, so they agree on the locale. The preference holds a
 * language's display name, not a code, and is matched by exact string against a fixed list.
 */
package com.torlevo.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.torlevo.keepsafe.R;
import com.quavetia.commonlibrary.lifecycle.ActivityTracker;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getLocale(Context context) {
        String pref = AppPreferences.getLanguage(context);
        Locale result = Locale.getDefault();
        // From Android N, the first entry of the system LocaleList is used; older versions use
        // Locale.getDefault(). Either way, this is the result kept when no preference matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = LocaleList.getDefault().get(0);
        } else {
            result = Locale.getDefault();
        }

        // An empty preference, the default resource text and any name not in the list below all
        // keep the system locale. A small spelling difference, such as a missing accent, is enough
        // to fall through.
        if (!TextUtils.isEmpty(pref)) {
            if (context.getResources().getString(R.string.language_default).equals(pref)) {
                // keep the system locale
            } else if (("English").equals(pref)) {
                // A matched name maps to a language-only locale. For example, "Deutsch" becomes
                // new Locale("de", ""), whose getLanguage() is "de" with an empty country; the few
                // regional entries add a country.
                result = new Locale("en", "");
            } else if ("български".equals(pref)) {
                result = new Locale("bg", "");
            } else if ("Čeština".equals(pref)) {
                result = new Locale("cs", "");
            } else if ("Dansk".equals(pref)) {
                result = new Locale("da", "");
            } else if ("Deutsch".equals(pref)) {
                result = new Locale("de", "");
            } else if ("E\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac".equals(pref)) {
                result = new Locale("el", "");
            } else if ("Español".equals(pref)) {
                result = new Locale("es", "");
            } else if ("Español(Latinoamérica)".equals(pref)) {
                // Region "LA" is passed as given, so Android looks up es-LA resources first and
                // falls back to plain es.
                result = new Locale("es", "LA");
            } else if ("Français".equals(pref)) {
                result = new Locale("fr", "");
            } else if ("हिन्दी".equals(pref)) {
                result = new Locale("hi", "");
            } else if ("Hrvatski".equals(pref)) {
                result = new Locale("hr", "");
            } else if ("Magyar".equals(pref)) {
                result = new Locale("hu", "");
            } else if ("Indonesia".equals(pref)) {
                result = new Locale("id", "");
            } else if ("Italiano".equals(pref)) {
                result = new Locale("it", "");
            } else if ("日本語".equals(pref)) {
                result = new Locale("ja", "");
            } else if ("한국의".equals(pref)) {
                result = new Locale("ko", "");
            } else if ("Melayu".equals(pref)) {
                result = new Locale("ms", "");
            } else if ("Nederlands".equals(pref)) {
                result = new Locale("nl", "");
            } else if ("Norsk bokm\u00e2l".equals(pref)) {
                result = new Locale("nb", "");
            } else if ("Polski".equals(pref)) {
                result = new Locale("pl", "");
            } else if ("Português(Portugal)".equals(pref)) {
                result = new Locale("pt", "");
            } else if ("Português(Brasil)".equals(pref)) {
                result = new Locale("pt", "BR");
            } else if ("Română".equals(pref)) {
                result = new Locale("ro", "");
            } else if ("P\u0443\u0441\u0441\u043a\u0438\u0439".equals(pref)) {
                result = new Locale("ru", "");
            } else if ("Slovenský".equals(pref)) {
                result = new Locale("sk", "");
            } else if ("Slovenščina".equals(pref)) {
                result = new Locale("sl", "");
            } else if ("Српски".equals(pref)) {
                result = new Locale("sr", "");
            } else if ("Svenska".equals(pref)) {
                result = new Locale("sv", "");
            } else if ("ไทย".equals(pref)) {
                result = new Locale("th", "");
            } else if ("Türkçe".equals(pref)) {
                result = new Locale("tr", "");
            } else if ("Tiếng Việt".equals(pref)) {
                result = new Locale("vi", "");
            } else if ("简体中文".equals(pref)) {
                // Locale.SIMPLIFIED_CHINESE is zh_CN, while the two traditional entries build
                // zh_HK and zh_TW explicitly.
                result = Locale.SIMPLIFIED_CHINESE;
            } else if ("繁體中文(香港)".equals(pref)) {
                result = new Locale("zh", "HK");
            } else if ("繁體中文(台灣)".equals(pref)) {
                result = new Locale("zh", "TW");
            } else if ("বাঙালি".equals(pref)) {
                result = new Locale("bn", "");
            } else if ("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439".equals(pref)) {
                result = new Locale("uk", "");
            } else if ("عربي".equals(pref)) {
                result = new Locale("ar", "");
            }
        }

        result.toString();

        return result;
    }


    /**
     * True whenever the resolved language is "ar", either from the stored Arabic name or from an
     * Arabic system locale with no overriding preference.
     */
    public static boolean isArabicLocale(Context context) {
        Locale locale = LocaleUtils.getLocale(context);
        return locale.getLanguage().equals("ar");
    }

    /**
     * Changes this context's Resources configuration in place. Strings and layouts loaded earlier
     * keep the old language, so screens already shown must be recreated, or restartApp used,
     * before they show it.
     */
    public static void applyLocale(Context context) {
        Locale locale = LocaleUtils.getLocale(context);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Both the legacy locale field and setLocale are set, so code that reads either one sees
        // the new locale.
        config.locale = locale;

        // app语言
        config.setLocale(locale);

        resources.updateConfiguration(config, dm);

    }

    /**
     * 重启应用
     */
    public static void restartApp(Context context) {
        // Relaunches by alarm rather than directly: the alarm is registered with the system before
        // exitApp ends the activities, so it still fires after the app has closed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, 0);

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device, so the relaunch is due 100 ms
        // after this call.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 退出后重启应用
        ActivityTracker.getInstance().exitApp();
    }

}
