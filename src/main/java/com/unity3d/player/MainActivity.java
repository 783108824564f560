/*
 * Sets up the game's activity for four SDK helpers. After Unity's own onCreate it calls Init on
 * each helper with this activity. It passes every activity result to FacebookHelper, so Facebook
 * dialogs can report back. It calls FacebookHelper's OnDestroy before the activity itself is
 * destroyed.
 */
package com.unity3d.player;

import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerHelper.Instance().Init(this);
        IAPHelper.Instance().Init(this);
        FacebookHelper.Instance().Init(this);
        IronsrcHelper.Instance().Init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        FacebookHelper.Instance().OnDestroy();
        super.onDestroy();
    }
}
