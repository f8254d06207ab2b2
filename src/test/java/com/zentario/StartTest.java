/*
 * Checks what starting AppActivity does through Wrapper: the package name, the push SDK started
 * with the activity as its context, and the policy dialog with its accept button. The second test
 * follows the dialog. Its policy button opens the policy link, and accepting stores acp in the
 * mysettings preferences. A later activity then shows no dialog.
 */
package com.zentario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.doublewin.win777.pro.R;
import com.onesignal.OneSignal;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startHandsTheActivityToWrapperStartsPushAndShowsPolicy() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertEquals("com.doublewin.win777.pro", Wrapper.getPackageName());
        // The OneSignal stub keeps the app id and the context in static fields, which are read
        // here.
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        assertSame(activity, OneSignal.context);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertTrue(policy.findViewById(R.id.btn_accept).isShown());
    }

    @Test
    public void policyOpensTheLinkAndOnceAcceptedNeverShowsAgain() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();

        policy.findViewById(R.id.btn_policy).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.link_privacy), browser.getDataString());

        policy.findViewById(R.id.btn_accept).performClick();
        // Accepting leaves the dialog's decor view GONE, and the test checks that rather than
        // isShowing.
        assertEquals(View.GONE, policy.getWindow().getDecorView().getVisibility());
        assertTrue(activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getBoolean("acp", false));

        Robolectric.buildActivity(AppActivity.class).setup();
        // Dialogs from both activities in this test are counted, so a single shown dialog means
        // the second start read acp and skipped the dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
