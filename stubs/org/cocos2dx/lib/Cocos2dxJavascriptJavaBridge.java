// Stand-in for the Cocos2d-x engine's JavaScript bridge (the engine is not rebuilt here): there is
// no script engine, so evalString logs the script under the tag TAG, for a run to read.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
