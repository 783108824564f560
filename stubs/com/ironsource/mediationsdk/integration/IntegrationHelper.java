// Stand-in for IronSource's integration check: there are no ad networks here to check.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        // Only logs; the real check also reports each ad network's integration status.
        Log.i("IronSource", "validate integration of " + activity.getPackageName());
    }
}
