/*
 * Drives Wrapper's in-app purchase flow against the b_2 billing stub and checks what the flow
 * sends to the game's script. Before each test the activity is built, coins_500 is registered at
 * $4.99 and Wrapper connects. The stub posts each flow's result to the main looper, so
 * sentToScript idles the looper before it reads the bridge's log.
 */
package com.zentario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import y0.b_2;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static final String PORTRAIT_OPENED = "window.NativeListener.onReceive(\"onPortraitOpened\", \"$4.99\")";
    private static final String CONSUMED = "window.NativeListener.onReceive(\"consumePurchaseDone\", \"\")";

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The stub keeps products in a static map that nothing clears, so each test puts the same
        // entry again.
        b_2.addProduct("coins_500", "$4.99");
        Wrapper.establishConnection();
    }

    // what the game's script was sent, once the purchase flow had its turn
    private static List<String> sentToScript() {
        // Runs the posted purchase result; without this the listener's messages would not be
        // logged yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            sent.add(item.msg);
        }
        return sent;
    }

    private static boolean flowEnded() {
        // A Wrapper log line naming PurchasesUpdatedListener is taken as the sign that the flow's
        // result came back.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Wrapper===")) {
            if (item.msg.contains("PurchasesUpdatedListener")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void unpaidFlowOpensWithThePriceAndConsumesNothing() {
        Wrapper.getSingleInAppDetail("coins_500");
        List<String> sent = sentToScript();
        assertTrue(flowEnded());
        assertEquals(List.of(PORTRAIT_OPENED), sent);
    }

    @Test
    public void paidPurchaseIsAcknowledgedAndConsumed() {
        // Only the next flow is paid, so the stub hands back one new, unacknowledged purchase.
        b_2.payNextFlow();
        Wrapper.getSingleInAppDetail("coins_500");
        assertEquals(List.of(PORTRAIT_OPENED, CONSUMED), sentToScript());
    }

    @Test
    public void unknownProductStartsNoFlowAndCallsNothingBack() {
        // For an unregistered product the stub answers ITEM_UNAVAILABLE with an empty list, so no
        // flow starts.
        Wrapper.getSingleInAppDetail("gems_unknown");
        assertTrue(sentToScript().isEmpty());
        assertFalse(flowEnded());
    }
}
