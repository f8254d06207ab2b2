/*
 * Game activity that, after the engine's own onCreate, registers itself with Wrapper and then has
 * it open the policy dialog.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.zentario.Wrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Wrapper.setActivity(this);
        Wrapper.openPolicyDialog();
    }
}
