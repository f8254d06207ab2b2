// Stand-in for the Facebook SDK (sign-in and app events; its real package is served only as AARs
// that Maven puts on no class path): it keeps what it is given for a run to read.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static String applicationId;
    public static String clientToken;
    public static Context applicationContext;
    public static boolean autoLogAppEventsEnabled;
    public static boolean autoInitEnabled;

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static void setClientToken(String clientToken) {
        FacebookSdk.clientToken = clientToken;
    }

    public static void sdkInitialize(Context applicationContext) {
        // The real sdkInitialize starts the SDK with this context; here the context is only kept.
        FacebookSdk.applicationContext = applicationContext;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
