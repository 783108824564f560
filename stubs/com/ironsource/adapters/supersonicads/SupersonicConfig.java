// Stand-in for IronSource's network settings.
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public class SupersonicConfig {
    private static final SupersonicConfig config = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return config;
    }

    /**
     * Only logs; IronSource stores this setting.
     */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        Log.i("IronSource", "client side callbacks " + clientSideCallbacks);
    }
}
