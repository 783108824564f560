/*
 * Wraps the AppsFlyer SDK for attribution and event logging through a lazily created singleton.
 * Init must run first: it stores the activity and starts the SDK with a conversion listener that
 * only logs attribution data. TrackEvent, TrackPurchase and TrackECPM then log events through the
 * stored activity's application context, so calling them before Init fails on a null activity.
 * IAPHelper calls TrackPurchase once a purchase has been consumed.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerHelper {
    private static final String TAG = AppsFlyerHelper.class.getSimpleName();
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    Activity m_activity;

    static AppsFlyerHelper _intance;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static AppsFlyerHelper Instance() {
        if (_intance == null) {
            _intance = new AppsFlyerHelper();
        }
        return _intance;
    }


    public void Init(Activity activity){
        m_activity = activity;

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                for (String attrName : map.keySet()){
                    Log.d("LOG_TAG", "attribute: "+ attrName + " = " + map.get(attrName));
                }
            }

            @Override
            public void onConversionDataFail(String error) {
                Log.d("LOG_TAG", "error getting conversion data: " + error);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                    for (String attrName : map.keySet()){
                        Log.d("LOG_TAG", "attribute: "+ attrName + " = " + map.get(attrName));
                    }
            }

            @Override
            public void onAttributionFailure(String error) {
                Log.d("LOG_TAG", "error onAttributionFailure : "+ error);
            }
        };
        // init must come before start so that the dev key and conversion listener are in place
        // when tracking begins.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY,conversionListener,activity.getApplicationContext());
        AppsFlyerLib.getInstance().start(activity.getApplication());
    }
    public void TrackEvent(String eventName,String values){

        // values must be a JSON object string; for example {"level":3} becomes a map holding
        // level=3, and since fastjson's JSONObject is a Map it goes straight to logEvent.
        JSONObject parms=JSON.parseObject(values);
        AppsFlyerLib.getInstance().logEvent(m_activity.getApplicationContext(),eventName,parms);
    }

    public void TrackPurchase(String productId,String orderId,float price){
        Map<String,Object> map =new HashMap<>();
        // Revenue is the float price exactly as given, always tagged as USD with a quantity of
        // one.
        map.put("af_revenue",price);
        map.put("af_currency","USD");
        map.put("af_quantity",1);
        map.put("af_content_id",productId);
        map.put("order_id",orderId);
        AppsFlyerLib.getInstance().logEvent(m_activity.getApplicationContext(),"af_purchase",map);
    }

    public void TrackECPM(String ecpm){
        Map<String,Object> map =new HashMap<>();
        // The eCPM is sent as the caller's string and is not parsed into a number.
        map.put("source_ecpm",ecpm);
        AppsFlyerLib.getInstance().logEvent(m_activity.getApplicationContext(),"adv_show_success",map);
    }
}
