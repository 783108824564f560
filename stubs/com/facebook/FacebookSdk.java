// Stand-in for the Facebook SDK's settings.
package com.facebook;

import android.util.Log;

public class FacebookSdk {
    public static void setAutoInitEnabled(boolean enabled) {
        Log.i("Facebook", "auto init " + enabled);
    }
}
