// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): a plain Activity
// with no GL surface, whose runOnGLThread runs the task at once as there is no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        // The engine queues the task for the GL thread and returns at once; here the caller waits
        // until the task finishes.
        runnable.run();
    }
}
