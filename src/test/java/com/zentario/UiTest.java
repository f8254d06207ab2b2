/*
 * Checks Wrapper's toast, alert and clipboard calls on a freshly built AppActivity, read back
 * through Robolectric shadows and the clipboard service.
 */
package com.zentario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
    private AppActivity activity;

    @Before
    public void start() {
        // Building the activity runs onCreate, which hands the activity to Wrapper for its dialogs
        // and toasts.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void showToastShowsTheText() {
        Wrapper.showToast("Welcome back");
        assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showMessageShowsAnAlertThatOkDismisses() {
        Wrapper.showMessage("Bonus", "You won 100 coins");
        // The alert that Wrapper built is found as the latest one shown.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bonus", shadowOf(alert).getTitle().toString());
        assertEquals("You won 100 coins", shadowOf(alert).getMessage().toString());
        assertTrue(alert.isShowing());

        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The button's dismissal goes through the dialog's handler, so the main looper must run
        // before the alert is closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void copyToClipboardSetsThePrimaryClip() {
        Wrapper.copyToClipboard("REF-1234");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Wrapper's text has to land in the first item of the activity's primary clip.
        assertEquals("REF-1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
