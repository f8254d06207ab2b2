// Stand-in for the OneSignal push SDK, as its push server can't be had: it keeps what it is given
// (log levels, app id, context, setting, tags) for a run to read, and sends nothing. g1 and h1 keep
// the names that the code calls them by, as its calls don't show which settings they are.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static LOG_LEVEL logLevel;
    public static LOG_LEVEL visualLogLevel;
    public static String appId;
    public static Context context;
    public static boolean g1Setting;
    public static final Map<String, String> tags = new HashMap<>();

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.visualLogLevel = visualLogLevel;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public static void initWithContext(Context context) {
        // The real initWithContext starts the SDK; this one only keeps the context it is given.
        OneSignal.context = context;
    }

    public static void g1(boolean setting) {
        g1Setting = setting;
    }

    public static void h1() {
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }
}
