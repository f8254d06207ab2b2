/*
 * Robolectric checks of Wrapper's calls into outside services: the notification permission
 * request, OneSignal tags, Facebook setup, events sent to the game's script and opening a
 * Messenger chat. Each test builds a fresh AppActivity, whose onCreate hands it to Wrapper. Each
 * effect is read back from Robolectric shadows or from the static fields that the stubs keep.
 */
package com.zentario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.facebook.FacebookSdk;
import com.onesignal.OneSignal;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void notificationPermissionIsAskedOnlyWhenNotGranted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Wrapper.requestNotificationPermission();
        // When the permission is already granted, Wrapper must not ask, so no request is recorded.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Once the permission is denied, asking must request exactly POST_NOTIFICATIONS.
        Wrapper.requestNotificationPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void sendTagOneSignalReachesThePushSdk() {
        Wrapper.sendTagOneSignal("vip_level", "3");
        // The OneSignal stub keeps sent tags in a static map instead of sending them.
        assertEquals("3", OneSignal.tags.get("vip_level"));
    }

    @Test
    public void initFbSdkInitialisesFacebookWithIdAndToken() {
        Wrapper.initFbSdk("1234567890", "client-token");
        assertEquals("1234567890", FacebookSdk.applicationId);
        assertEquals("client-token", FacebookSdk.clientToken);
        // Facebook must get the application context, not the activity itself.
        assertSame(activity.getApplicationContext(), FacebookSdk.applicationContext);
    }

    @Test
    public void callbackSendsTheEventToTheScript() {
        Wrapper.callback("loginDone", "42");
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
        // Only the last logged script is checked, as earlier scripts in the run may also be in the
        // log; the event and its data are both quoted.
        assertEquals("window.NativeListener.onReceive(\"loginDone\", \"42\")", sent.get(sent.size() - 1).msg);
    }

    @Test
    public void openChatAdminOpensMessengerOrItsStorePage() {
        Wrapper.openChatAdmin("100042");
        // Without the Messenger package installed, Wrapper opens that app's page in the Play Store
        // app instead.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.orca", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.facebook.orca";
        // Once the package is present, the same call opens a chat with the given user id through
        // Messenger's public link scheme.
        shadowOf(activity.getPackageManager()).installPackage(messenger);
        Wrapper.openChatAdmin("100042");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("fb-messenger-public://user-thread/100042", chat.getDataString());
    }
}
