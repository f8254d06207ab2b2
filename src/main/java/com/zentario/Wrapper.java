/*
 * Static bridge between the Cocos2d-x game and Android services: script-facing methods show
 * toasts, dialogs and in-app web views, read telephony and build properties, derive a device id,
 * and drive a billing client. Every method reads the static activity, so setActivity must run
 * first, and establishConnection must run before any billing call. Results go back to the game's
 * JavaScript through callback, which queues a script on the GL thread. A purchase moves through
 * four steps: getSingleInAppDetail queries one product and launches the flow, the listener built
 * in establishConnection passes the first updated purchase to handlePurchase, the acknowledge
 * result goes to handlePurchaseResult, and ConsumePurchase reports consumePurchaseDone.
 */
package com.zentario;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.doublewin.win777.pro.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.onesignal.OneSignal;

import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import y0.b_2;
import y0.c_2;
import y0.d_2;
import y0.f_2;
import y0.g_2;

public class Wrapper {
    /**
     * Set only by setActivity. Until then every method that touches it throws a
     * NullPointerException, and some methods catch that and only log it.
     */
    private static AppActivity activity;
    private static final String TAG = Wrapper.class.getSimpleName() + "===";
    /**
     * Starts as an empty string, so getFCMToken returns "" until setFCMToken has been called.
     */
    private static String mFCMToken = "";
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    private static CallbackManager callbackManager;

    /**
     * Stays null until establishConnection assigns it. Billing calls made before that throw inside
     * their try blocks and are only logged.
     */
    private static b_2 billingClient;

    /**
     * Always reports ready, whatever the state of activity or billingClient.
     */
    static boolean appReady() {
        return true;
    }


    /**
     * The toast is posted to the UI thread, so this can be called from the game or GL thread and
     * returns before the toast appears.
     */
    static void showToast(String message) {
        activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * No-op: the id is accepted and dropped.
     */
    static void setUserId(String id) {
    }

    static void logEvent(String key, String value) {
    }

    /**
     * The dialog is built and shown inside the posted Runnable because dialogs must be created on
     * the UI thread. The single neutral OK button only dismisses it.
     */
    static void showMessage(final String title, final String message) {
        activity.runOnUiThread(
                new Runnable() {@Override
                public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle(title);
                    alertDialog.setMessage(message);
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
                });
    }

    /**
     * Unlike the other dialog helpers, this does not post to the UI thread, so the caller must
     * already be on it.
     */
    public static void openPolicyDialog() {
        SharedPreferences mSettings = activity.getApplicationContext().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        Boolean accepted = mSettings.getBoolean("acp", false);
        // The "acp" flag in the "mysettings" preferences is written only by the accept button
        // below. Once it is stored, the dialog never opens again.
        if (accepted) {
            return;
        }

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_main);

        Window dialogWindow = dialog.getWindow();
        // If the dialog has no window, the method returns before any listener is attached, and the
        // dialog is never shown.
        if (dialogWindow == null) {
            return;
        }

        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);

        Button btnPolicy = dialog.findViewById(R.id.btn_policy);
        Button btnAccept = dialog.findViewById(R.id.btn_accept);

        btnPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String urlTnC = activity.getString(R.string.link_privacy);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlTnC));
                activity.startActivity(browserIntent);
            }
        });

        // Accepting is the only way to close this dialog, because setCancelable(false) below
        // blocks the back button and outside taps.
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences mSettings = activity.getApplicationContext().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putBoolean("acp", true);
                // commit writes synchronously, so the flag is on disk before the dialog hides and
                // a quick reopen cannot show it again.
                editor.commit();
                dialog.hide();
            }
        });

        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Opens the url in a full-screen translucent dialog holding the wb_main layout. Link clicks
     * are routed through handleUrl, and the dialog closes on its close button or when a loaded
     * page contains the text "Your purchase is completed".
     */
    public static void openNativeWebBrower(final String url) {
        activity.runOnUiThread(
                new Runnable() {
                    @SuppressLint("SetJavaScriptEnabled")
                    @Override
                    public void run() {
                        // The translucent no-title theme, together with the MATCH_PARENT layout
                        // set after show, makes the web view cover the whole screen.
                        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.wb_main);

                        ImageButton btnClose = dialog.findViewById(R.id.btn_close);
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // JavaScript and DOM storage are enabled so that script-driven pages can
                        // run. setSupportMultipleWindows(false) makes window.open load in this
                        // same view.
                        WebView myWebView = dialog.findViewById(R.id.webview);
                        myWebView.setScrollbarFadingEnabled(false);
                        myWebView.setNestedScrollingEnabled(false);
                        WebSettings webSettings = myWebView.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setBuiltInZoomControls(true);
                        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        webSettings.setSupportMultipleWindows(false);

                        myWebView.loadUrl(url);
                        myWebView.setWebViewClient(new WebViewClient(){
                            // non-http links are handed to other apps, http links stay in this view
                            private boolean handleUrl(WebView view, Uri uri){
                                // For shouldOverrideUrlLoading, returning true means this code
                                // handled the link and the WebView does nothing, while false lets
                                // the WebView load it itself.
                                String url = uri.toString();
                                // startsWith("http") already covers https. Every http(s) link goes
                                // to the else branch near the end.
                                if(!(url.startsWith("http") || url.startsWith("https"))){
                                    if (TextUtils.isEmpty(Uri.parse(url).getHost())) {
                                        try {
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                            return true;
                                        } catch (ActivityNotFoundException e) {
                                            view.loadUrl(url);
                                            return false;
                                        }
                                    }
                                    if(url.startsWith("fb://")){
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        activity.startActivity(intent);
                                        return true;
                                    }else {
                                        // Any other custom scheme with "://" is first offered to
                                        // an external app. If no app can handle it, the link is
                                        // parsed as an intent URI, and its browser_fallback_url
                                        // extra, when present, is loaded in the view.
                                        if (url.contains("://")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(url));
                                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                                activity.startActivity(intent);
                                                return true;
                                            } catch (ActivityNotFoundException e) {
                                                // Whether a fallback exists or not, true is
                                                // returned, so the original custom link is never
                                                // loaded in the WebView.
                                                try {
                                                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                                    if (fallbackUrl != null) {
                                                        view.loadUrl(fallbackUrl);
                                                        return true;
                                                    } else {
                                                        return true;
                                                    }

                                                } catch (URISyntaxException e1) {
                                                    view.loadUrl(url);
                                                    return true;
                                                }
                                            }
                                        }else if (url.contains("gojek://") || url.contains("gopay://") || url.contains("//gojek.link") || url.contains("//gopay.co.id") || url.contains("shopeeid://") || url.contains("//wsa.wallet.airpay.co.id") || url.contains("//tmrwbyuobid.page.link")) {
                                            try {
                                                System.out.println("WB-INTENT GO : "  + url);
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(url));
                                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                                activity.startActivity(intent);
                                                return true;
                                            } catch (ActivityNotFoundException e) {
                                                System.out.println("WB-INTENT GO- NO-INTENT : "  + url);
                                                return false;
                                            }
                                        } else if (url.startsWith("market://")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(url));
                                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                                activity.startActivity(intent);
                                                return true;
                                            } catch (ActivityNotFoundException e) {
                                                return false;
                                            }
                                        } else if (url.startsWith("intent")) {
                                            try {
                                                System.out.println("WB-INTENT INTENT : "  + url);
                                                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                                if (fallbackUrl != null) {
                                                    view.loadUrl(fallbackUrl);
                                                }
                                                return true;
                                            } catch (ActivityNotFoundException e) {
                                                System.out.println("WB-INTENT INTENT- NO-INTENT : "  + url);
                                                return false;
                                            } catch (URISyntaxException urie) {
                                                System.out.println("WB-INTENT INTENT- NO-INTENT URISyntaxException : "  + url);
                                                return false;
                                            }
                                        }
                                    }
                                    return true;
                                }else {
                                    if (url.contains("/m.me/")) {
                                        String[] word = url.split("/");
                                        openChatAdmin(word[word.length - 1]);
                                        return false;
                                    }
                                    // Other web links are loaded explicitly, and true is returned
                                    // so the WebView does not load them a second time.
                                    view.loadUrl(url);
                                    return true;
                                }
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                // The script returns the page markup. evaluateJavascript hands it
                                // to the callback as a JSON-encoded string, and a plain contains
                                // check is enough for that text.
                                myWebView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String html) {
                                        // Reaching a page that shows this text closes the whole
                                        // dialog, which ends the in-app web flow.
                                        if (html.contains("Your purchase is completed")) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            }

                            // API 24+ calls the request overload and older versions call the
                            // String overload. Both go through handleUrl, so the two cannot drift
                            // apart.
                            @TargetApi(Build.VERSION_CODES.N)
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                return handleUrl(view, request.getUrl());
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return handleUrl(view, Uri.parse(url));
                            }

                        });
                        // The window is styled after show. dialogWindow is dereferenced without a
                        // null check here.
                        dialog.show();
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                        layoutParams.gravity = Gravity.CENTER;
                    }
                });
    }


    /**
     * Unlike openNativeWebBrower, no WebViewClient is set, and window.open from the page is
     * allowed. Each new window opens as a separate child WebView in its own dialog.
     */
    public static void openChromeWebBrowser(final String url) {
        activity.runOnUiThread(
                new Runnable() {
                    @SuppressLint("SetJavaScriptEnabled")
                    @Override
                    public void run() {
                        final WebView myWebView = new WebView(activity);
                        myWebView.setScrollbarFadingEnabled(false);
                        myWebView.setNestedScrollingEnabled(false);
                        WebSettings webSettings = myWebView.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setBuiltInZoomControls(true);
                        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        // Enabling multiple windows, together with
                        // setJavaScriptCanOpenWindowsAutomatically, is what makes the WebView call
                        // onCreateWindow.
                        webSettings.setSupportMultipleWindows(true);
                        myWebView.loadUrl(url);

                        // onCreateWindow must place the new WebView in the transport carried by
                        // resultMsg and send the message. Otherwise the page's window.open gets no
                        // window.
                        myWebView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public boolean onCreateWindow(WebView view, boolean isDialog,
                                                          boolean isUserGesture, Message resultMsg) {
                                WebView childWebView = new WebView(activity);
                                WebSettings childWebSettings = childWebView.getSettings();
                                childWebSettings.setJavaScriptEnabled(true);

                                final Dialog myDialog = new Dialog(activity);
                                myDialog.setContentView(childWebView);
                                myDialog.show();
                                childWebView.setWebChromeClient(new WebChromeClient() {
                                    @Override
                                    public void onCloseWindow(WebView window) {
                                        myDialog.dismiss();
                                    }
                                });

                                // The child WebView receives the content of the requested window.
                                // Its own onCloseWindow dismisses the dialog that holds it when
                                // the page calls window.close.
                                WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
                                transport.setWebView(childWebView);
                                resultMsg.sendToTarget();

                                return true;
                            }
                        });

                        // A plain Dialog with no close button. It can be dismissed only through
                        // the default cancel behaviour, such as back or an outside tap.
                        Dialog dialog = new Dialog(activity);
                        dialog.setContentView(myWebView);
                        dialog.show();
                    }
                });
    }

    /**
     * Game-facing alias: every browser request takes the native dialog path.
     */
    static void openWebBrowser(String url) {
        openNativeWebBrower(url);
    }



    static void requestNotificationPermission() {
        try {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions
            // request nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Permission is not granted
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                    // Request code 1. The user's answer is delivered to the activity, not back to
                    // this class.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static void trackScreen(String screen) {
    }

    /**
     * Called from setActivity, because OneSignal.initWithContext needs the activity. Any exception
     * is logged and then ignored, so push setup can fail without stopping startup.
     */
    static void initOneSignal(String appId) {
        try {
            Log.v(TAG, "************* START ONESIGNAL  ***********");
            // Verbose output goes to logcat, and no in-app alert level is set.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
            OneSignal.setAppId(appId);
            OneSignal.initWithContext(activity);
            OneSignal.g1(true);
            OneSignal.h1();
            Log.v(TAG, "************* END ONESIGNAL  ***********");
        } catch (Exception ex) {
            Log.v(TAG, "************* FAILED INIT ONESIGNAL  ***********");
        }
    }

    /**
     * The app id and client token are set before sdkInitialize, so initialization uses them.
     * Exceptions are not caught here and propagate to the caller.
     */
    static void initFbSdk(String fbAppId, String fbClientToken) {
        Log.v(TAG, "************* START FBLogin  ***********");
        FacebookSdk.setApplicationId(fbAppId);
        FacebookSdk.setClientToken(fbClientToken);
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAutoInitEnabled(true);

        Log.v(TAG, "************* END FBLogin  ***********");
    }

    /**
     * Only stores the token for getFCMToken. Nothing is sent anywhere from here.
     */
    public static void setFCMToken(String token) {
        mFCMToken = token;
    }

    static String getFCMToken() {
        return mFCMToken;
    }

    /**
     * The try only covers posting the Runnable. An error while setting the clipboard happens later
     * on the UI thread and is not caught here.
     */
    static void copyToClipboard(String text) {
        try {
            activity.runOnUiThread(
                    new Runnable() {
                        public void run() {
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The clip label is empty. Only the text matters to the paste target.
                            ClipData clip = ClipData.newPlainText("", text);
                            clipboard.setPrimaryClip(clip);
                        };
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the network country for one or two SIM slots, or "" if nothing could be read.
     */
    static String getNetworkCountryIso() {
        String netCountryCode1 = "";
        // From API 30, slots 0 and 1 are queried separately and the two values are merged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                String netCountryCode2 = "";
                TelephonyManager telephonyManager = (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                netCountryCode1 = telephonyManager.getNetworkCountryIso(0);
                netCountryCode2 = telephonyManager.getNetworkCountryIso(1);
                // Merge rules: equal values ("id", "id") give "id"; if one value is empty, the
                // other is returned; two different values ("id", "sg") give "id-sg".
                if (Objects.equals(netCountryCode1, netCountryCode2)) {
                    return netCountryCode1;
                } else if (Objects.equals(netCountryCode1, "")) {
                    return netCountryCode2;
                } else if (Objects.equals(netCountryCode2, "")) {
                    return  netCountryCode1;
                } else {
                    return netCountryCode1+"-"+netCountryCode2;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If slot 1 throws after slot 0 has been read, the slot 0 value is still returned.
                return netCountryCode1;
            }
        } else {
            try {
                // Before API 30 only the default network's country is read.
                TelephonyManager tm = (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                netCountryCode1 = tm.getNetworkCountryIso();
                return netCountryCode1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return netCountryCode1;
    }

    /**
     * Returns "" when the telephony service cannot be read.
     */
    static String getSimCountryIso() {
        String countryCode = "";
        try {
            TelephonyManager tm = (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tm.getSimCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryCode;
    }

    /**
     * Same fallback rule as getSimCountryIso: "" on any exception.
     */
    static String getProviderName() {
        String providerName = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            providerName = telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return providerName;
    }

    /**
     * The publisher id and the version values below are hard-coded and are not read from the
     * package.
     */
    static String getPubId() {
        return "lengbear_bigwin777_apk";
    }

    static String getVersionName() {
        return "1.01";
    }

    static String getVersionCode() {
        return "1";
    }

    static String getPackageName() {
        return activity.getApplicationContext().getPackageName();
    }

    /**
     * Despite the name, no IP address is checked: this is true only when the network operator name
     * is exactly "Android", and false on any error.
     */
    public static boolean isEmulatorBasedOnIP() {
        try {
            TelephonyManager tm = (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String operatorName = tm != null ? tm.getNetworkOperatorName() : null;
            return "Android".equals(operatorName);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * True if any one build property matches a known emulator pattern. One match is enough.
     */
    public static boolean isEmulatorByFs() {
        // Common emulator fingerprints
        String fingerprint = Build.FINGERPRINT;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String product = Build.PRODUCT;
        String hardware = Build.HARDWARE;

        // Substring checks are case-sensitive. For example, a MODEL of "emulator" would not match
        // "Emulator".
        return fingerprint.startsWith("google/sdk_gphone_")
                || fingerprint.startsWith("generic")
                || fingerprint.contains("vbox")
                || fingerprint.contains("test-keys")
                || model.contains("Emulator")
                || model.contains("Android SDK built for x86")
                || manufacturer.contains("Genymotion")
                || (brand.startsWith("generic") && device.startsWith("generic"))
                || product.equals("sdk_gphone64_arm64")
                || product.contains("google_sdk")
                || product.contains("sdk")
                || product.contains("sdk_x86")
                || product.contains("sdk_gphone")
                || hardware.equals("goldfish")
                || hardware.equals("ranchu")
                || hardware.equals("vbox86");
    }

    /**
     * A narrower check with hardware names plus a "generic" fingerprint. isEmulator does not use
     * it.
     */
    public static boolean isRunningOnEmulator() {
        // Check for emulator hardware properties
        String hardware = Build.HARDWARE;
        String fingerprint = Build.FINGERPRINT;

        return "goldfish".equals(hardware)
                || "ranchu".equals(hardware)
                || "vbox86".equals(hardware)
                || fingerprint.contains("generic");
    }

    /**
     * Short-circuits: the operator-name check runs only when no build property matched.
     */
    public static boolean isEmulator() {
        return isEmulatorByFs() || isEmulatorBasedOnIP();
    }

    public static String getDeviceFs() {
        return Build.FINGERPRINT;
    }

    public static String getDeviceHardWare() {
        return Build.HARDWARE;
    }

    // user agent getter with format
    public static String getUserAgent() {
        // Formatted as "manufacturer:model", for example "Samsung:SM-A515F". Locale.US keeps the
        // format independent of the device language.
        return String.format(Locale.US, "%s:%s", Build.MANUFACTURER, Build.MODEL);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }


    /**
     * Convenience overload that uses the activity's content resolver.
     */
    public static String getDeviceId() {
        return getDeviceId(activity.getContentResolver());
    }

    public static String getDeviceId(ContentResolver resolver) {
        // The prefix is "35" followed by 14 single digits, each a field length modulo 10. A BOARD
        // of "msm8998" has length 7 and adds "7", so the prefix is always 16 digits.
        String devIDShort = "35" +  (Build.BOARD.length() % 10)+(Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10) + (activity.getApplicationContext().getPackageName().length() % 10);
        // String concatenation turns a null ANDROID_ID into the text "null", so the hash still
        // gets an input.
        String androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        String combinedDeviceId = devIDShort + androidId;

        try {
            // The MD5 digest is 16 bytes, which gives a 32-character uppercase hex id. The id
            // stays the same while the build fields, package name and ANDROID_ID stay the same.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(combinedDeviceId.getBytes(), 0, combinedDeviceId.length());
            byte md5Data[] = md.digest();
            String strMD5 = "";
            int b;
            for (int i = 0; i < md5Data.length; i++) {
                // Masking with 0xFF turns a signed byte into 0 to 255, and values up to 0xF get a
                // leading zero. For example, byte 0x0A gives "0a" rather than "a", which keeps
                // every byte at two characters.
                b = (0xFF & md5Data[i]);
                if (b <= 0xF) strMD5 += "0";
                strMD5 += Integer.toHexString(b);
            }
            combinedDeviceId = strMD5.toUpperCase();
        } catch (Exception ignored) {

            // If hashing fails, a random UUID is returned, so the id is no longer stable across
            // calls.
            return UUID.randomUUID().toString();
        }
        return combinedDeviceId;
    }


    /**
     * Sends an event to the game script as window.NativeListener.onReceive(event, value). Both
     * strings go inside double quotes without escaping, so they must not contain quotes,
     * backslashes or line breaks.
     */
    public static void callback(String event, String value) {
        final String script = String.format("window.NativeListener.onReceive(\"%s\", \"%s\")", event, value);
        // The script is evaluated on the Cocos GL thread, where the JavaScript engine runs.
        // Billing results reach here from the UI thread.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * Opens a Messenger chat with the given id. Any failure, including a failed web fallback, is
     * caught and only printed.
     */
    public static void openChatAdmin(String adminId) {
        try
        {
            // Either the Messenger package or the Facebook package counts as installed.
            boolean installed = appInstalledOrNot("com.facebook.orca") || appInstalledOrNot("com.facebook.katana");
            if (installed) {
                // If the deep link cannot be started, the same chat is opened as an https m.me
                // link.
                String url = "fb-messenger-public://user-thread/" + adminId;
                Intent chat;
                try {
                    chat = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(chat);
                } catch (Exception e) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/" + adminId));
                    activity.startActivity(browserIntent);
                }
            }
            else {
                Log.d("fb", "1111debug mo brrrr fb");
                // With neither app installed, the Messenger store page is opened. setPackage
                // limits the intent to the Play Store app.
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca"));
                storeIntent.setPackage("com.android.vending");
                activity.startActivity(storeIntent);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot see, which is the only
     * case that gives false.
     */
    public static boolean appInstalledOrNot(String packageName) {
        PackageManager pm = activity.getPackageManager();
        boolean appInstalled = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    /**
     * The lifecycle hooks below are all no-ops, so the activity can forward events without side
     * effects.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }


    public static void onStart() {

    }

    public static void onStop() {

    }

    public static void onDestroy() {

    }

    /**
     * A fresh random UUID on every call, unlike getDeviceId.
     */
    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }


    /**
     * The product most recently requested through getSingleInAppDetail. handlePurchaseResult
     * consumes only purchases that list this id, and each new request replaces it.
     */
    private static String lastPrdId = "";
    /**
     * Stores the id, queries billing for that single "inapp" product, and on success launches the
     * purchase flow and sends the value named price to the script as "onPortraitOpened".
     */
    static void getSingleInAppDetail(String productID) {
        try {
            lastPrdId = productID;
            ArrayList<g_2.b_2> productList = new ArrayList<>();
            productList.add(
                    g_2.b_2.a()
                            .b(productID)
                            .c("inapp")
                            .a()
            );
            g_2 queryParams = g_2.a()
                    .b(productList)
                    .a();
            // The callback runs off the UI thread. The flow launch and the script callback are
            // posted to the UI thread together.
            billingClient.g(queryParams, (billingResult, productDetailsList) -> {
                try {
                    if (billingResult.b() == 0) {
                        // Only the first result is used. An empty list throws
                        // IndexOutOfBoundsException, which the inner catch prints, and then
                        // nothing is launched.
                        f_2 productDetails = productDetailsList.get(0);
                        String price = productDetails.a().a();
                        // LaunchPurchaseFlow runs before the callback, so the flow has started by
                        // the time the game is told the price.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LaunchPurchaseFlow(productDetails);
                                callback("onPortraitOpened", price);
                            }
                        });
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Consumes the given purchase. On a 0 result it tells the script "consumePurchaseDone" with an
     * empty value, and on any other result the script hears nothing.
     */
    static void ConsumePurchase(Purchase purchase) {
        try {
            d_2 consumeParams =
                    d_2
                            .a()
                            .b(purchase.c())
                            .a();
            billingClient.a(consumeParams, (billingResult, s) -> {
                // The result is checked before anything is posted, so failures are silent apart
                // from this check.
                if (billingResult.b() == 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback("consumePurchaseDone", "");
                        }
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static void sendTagOneSignal(String key, String value) {
        Log.v(TAG, "====> key: " + key + "  value: " + value);
        OneSignal.sendTag(key, value);
    }

    // consumes the acknowledged purchase when it belongs to the last requested product
    private static void handlePurchaseResult(Purchase purchase, com.android.billingclient.api.a_2 billingResult) {
        if (billingResult.b() == 0) {
            // Each item id is compared case-insensitively with lastPrdId. If the list repeats the
            // matching id, ConsumePurchase is called once for each repeat.
            for (String item : purchase.b()) {
                if (item.equalsIgnoreCase(lastPrdId)) {
                    ConsumePurchase(purchase);
                }
            }
        }
    }

    /**
     * Called from the purchases listener with the first updated purchase. Acknowledgement, and
     * then consumption, happen only on this path.
     */
    static void handlePurchase(Purchase purchase) {
        try {
            // Purchases for which e() returns true are left alone: they are neither acknowledged
            // nor consumed here.
            if (!purchase.e()) {
                y0.a_2 acknowledgePurchaseParams = y0.a_2
                        .a()
                        .b(purchase.c()).a();
                // The acknowledge result, not the purchase update, decides whether
                // handlePurchaseResult goes on to consume.
                billingClient.a(acknowledgePurchaseParams, billingResult -> handlePurchaseResult(purchase, billingResult));
            }
        }catch (Exception e) {
            Log.v(TAG, "handlePurchase not ok" + e.toString());
        }

    }

    /**
     * Wraps one product in flow params and starts the billing UI on the activity. The outcome
     * arrives later in the listener set in establishConnection.
     */
    static void LaunchPurchaseFlow(f_2 productDetails) {
        try {
            ArrayList<c_2.b_2> productDetailsParams = new ArrayList<>();
            productDetailsParams.add(
                    c_2.b_2.a()
                            .b(productDetails).a()
            );
            c_2 flowParams = c_2.a()
                    .b(productDetailsParams)
                    .a();
            // Exceptions, including a null billingClient, are printed and swallowed, so the game
            // gets no callback if the launch fails.
            billingClient.b(activity, flowParams);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the shared billingClient and its purchases listener. It must run after setActivity
     * and before any other billing method.
     */
    static void establishConnection() {
        try {
            billingClient = b_2.f(activity)
                    .c((billingResult, list) -> {
                        Log.v(TAG, "************* PurchasesUpdatedListener  ***********");
                        try {
                            // A null result or a non-zero code ends handling here. Cancelled or
                            // failed updates produce no callback to the game.
                            if (billingResult != null && billingResult.b() == 0) {
                                if (list != null && !list.isEmpty()) {
                                    // Only the first purchase in an update is handled. Any others
                                    // in the same list are ignored.
                                    Purchase purchase1 = list.get(0);
                                    handlePurchase(purchase1);
                                }
                            }
                        }catch (Exception e) {
                            Log.v(TAG, e.toString());
                        }
                    })
                    .b()
                    .a();
        }catch (Exception e) {
            Log.v(TAG, "establishConnection NOT OK");
        }
    }

    /**
     * Must be the first call into this class. The activity is stored before initOneSignal runs,
     * because OneSignal is initialized with it.
     */
    @SuppressLint("MissingPermission")
    public static void setActivity(AppActivity appActivity) {
        activity = appActivity;
        initOneSignal(ONESIGNAL_APP_ID);
    }
}
