/*
 * Checks Wrapper's three in-app web views, each shown in a dialog over a freshly built
 * AppActivity. openWebBrowser uses a layout with a WebView and a close button. openNativeWebBrower
 * adds a WebViewClient that routes links and closes the dialog once a finished page reports a
 * completed purchase. openChromeWebBrowser makes the WebView the dialog's whole content and opens
 * popup windows in dialogs of their own.
 */
package com.zentario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.doublewin.win777.pro.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void openWebBrowserLoadsTheUrlAndCloseDismisses() {
        Wrapper.openWebBrowser("https://example.com/deposit");
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = dialog.findViewById(R.id.webview);
        assertTrue(dialog.isShowing());
        assertEquals("https://example.com/deposit", shadowOf(web).getLastLoadedUrl());

        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linksAreRoutedAndAFinishedPurchaseClosesTheView() {
        Wrapper.openNativeWebBrower("https://example.com/");
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = dialog.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Web links stay in the view: the client loads them itself and returns true.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/next"));
        assertEquals("https://example.com/next", shadowOf(web).getLastLoadedUrl());

        // Other schemes go to an app through a browsable VIEW intent, and the client still returns
        // true.
        assertTrue(client.shouldOverrideUrlLoading(web, "fb://page/1"));
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("fb://page/1", app.getDataString());

        // From here on, startActivity throws when no activity matches, so links that no app
        // handles take the fallback paths.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // No app handles about:blank, so the client returns false, and the view still ends up
        // loading it.
        assertFalse(client.shouldOverrideUrlLoading(web, "about:blank"));
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(web,
                "intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Fexample.com%2Ffallback;end"));
        assertEquals("https://example.com/fallback", shadowOf(web).getLastLoadedUrl());

        // Each finished page has the view evaluate a script. The test answers its callback with
        // page markup, and only markup that contains the completed-purchase text closes the
        // dialog.
        client.onPageFinished(web, "https://example.com/next");
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("<html><body>Pay now</body></html>");
        assertTrue(dialog.isShowing());
        client.onPageFinished(web, "https://example.com/done");
        shadowOf(web).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("<html><body>Your purchase is completed</body></html>");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openChromeWebBrowserShowsTheViewAndItsWindows() {
        Wrapper.openChromeWebBrowser("https://example.com/login");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // This dialog's content is the WebView itself, with no layout id, so it is the first child
        // of android.R.id.content.
        WebView web = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/login", shadowOf(web).getLastLoadedUrl());

        WebView.WebViewTransport transport = web.new WebViewTransport();
        // Under WebView's popup contract, the client puts the new view into the transport and
        // sends the message back, so the message needs a handler as its target.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = transport;
        assertTrue(shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, message));
        Dialog window = ShadowDialog.getLatestDialog();
        assertTrue(window.isShowing());

        WebView child = transport.getWebView();
        WebChromeClient childClient = shadowOf(child).getWebChromeClient();
        // Closing the popup through its own chrome client dismisses the popup's dialog.
        childClient.onCloseWindow(child);
        assertFalse(window.isShowing());
    }
}
