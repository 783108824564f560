// Stand-in for AppsFlyer's attribution SDK: no attribution server here, so events are only logged.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        Log.i(TAG, "start " + devKey);
        // Needs a listener and fails conversion at once; AppsFlyer allows null and asks its
        // servers.
        listener.onConversionDataFail("no attribution server for " + devKey);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        Log.i(TAG, eventName + " " + values);
    }
}
