/*
 * Debug logging gated by one static flag shared by every logger; TaggedLogger only remembers a tag
 * and forwards to the static methods.
 */
package com.evnemex.kernel.media;

import android.util.Log;

/**
 * 日志类
 */
public class Logger2 {

    private static boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static class TaggedLogger {

        private String mTag;

        public TaggedLogger(String tag) {
            mTag = tag;
        }

        public void debug(String text) {
            logDebug(mTag, text);
        }

        /**
         * The tag is not used here; the trace goes to standard error through printStackTrace.
         */
        public void logException(Throwable e) {
            logStackTrace(e);
        }
    }

    public static void logDebug(String tag, String text) {
        if (enabled) {
            // The tag becomes KLog_ followed by the given tag, e.g. KLog_MediaInfoRetriever.
            Log.d(String.format("%s_%s", "KLog", tag), text);
        }
    }

    public static void logStackTrace(Throwable t) {
        if (enabled && t != null) {
            t.printStackTrace();
        }
    }

    public static TaggedLogger forTag(String tag) {
        return new TaggedLogger(tag);
    }
}
