// Stand-in for the OneSignal push SDK (shrunk names), as its push server can't be had: it keeps
// what it is given (log levels, app id, context, setting, tags) for a run to read, and sends nothing.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class d3_2 {
    public enum b0_2 { NONE, VERBOSE }

    public static b0_2 logLevel;
    public static b0_2 visualLogLevel;
    public static String appId;
    public static Context context;
    public static boolean g1Setting;
    public static final Map<String, String> tags = new HashMap<>();

    // log level, visual log level
    public static void J1(b0_2 logLevel, b0_2 visualLogLevel) {
        d3_2.logLevel = logLevel;
        d3_2.visualLogLevel = visualLogLevel;
    }

    // app id
    public static void G1(String appId) {
        d3_2.appId = appId;
    }

    // init with context
    public static void M0(Context context) {
        d3_2.context = context;
    }

    public static void g1(boolean setting) {
        g1Setting = setting;
    }

    public static void h1() {
    }

    // send tag
    public static void D1(String key, String value) {
        tags.put(key, value);
    }
}
