/*
 * Connects the app to the Facebook SDK for login and sharing, and passes share results back to
 * Unity. Init must run before anything else: it creates the static CallbackManager and ShareDialog
 * and registers the share and login callbacks on them, so Share, ShareImage and onActivityResult
 * would hit null fields if called earlier. The host activity must forward its activity results to
 * onActivityResult so the SDK can deliver those callbacks. A successful login starts a Graph
 * request for the user's app requests, and its result is only logged.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.FileInputStream;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookHelper {
    private static final String TAG = FacebookHelper.class.getSimpleName();
    private static final String VedioADKey = "YOUR_FB_VIDEO_PLACEMENT_ID";//视频广告ID
    private static final String InterstitialADKey = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";//插屏广告ID

    String mCurVedioId;
    int mLoadVideoAdTimesCnt;//加载视频广告尝试次数
    int mLoadIntersAdTimesCnt;//加载插屏广告尝试次数
    Activity m_activity;
    /**
     * These are static so that the static onActivityResult and Share can reach the manager and
     * dialog that Init creates.
     */
    static CallbackManager callbackManager;
    static ShareDialog shareDialog;

    static FacebookHelper _intance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static FacebookHelper Instance() {
        if (_intance == null) {
            _intance = new FacebookHelper();
        }
        return _intance;
    }

    public void Init(Activity activity){
        m_activity = activity;

        FacebookSdk.setAutoInitEnabled(true);

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        // Share results go to Unity's AdManager.ShareCallback: success sends "1", an error sends
        // the exception message, and a cancel sends nothing.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>()
        {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.i(TAG, "onSuccess1");
                UnityPlayer.UnitySendMessage("AdManager", "ShareCallback", "1");
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                UnityPlayer.UnitySendMessage("AdManager", "ShareCallback", error.getMessage());
                Log.i(TAG, "onError:" + error.getMessage());
            }
        });
        // Forces login to run in a web view instead of the native Facebook app.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY);
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The LoginResult is ignored; OnLoginCallback reads the current access token
                // itself.
                FacebookHelper.OnLoginCallback();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel login");
            }

            @Override
            public void onError(FacebookException error) {
                Log.i(TAG, "onError login"+error.getMessage());
            }
        });
    }

    /**
     * Sends an asynchronous Graph request for /me/apprequests using the current token, and the
     * callback only logs what comes back. Any failure in the callback ends in the catch and logs
     * "no data", whether the data field is missing or the response object is null.
     */
    static void OnLoginCallback(){
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Log.i(TAG, "OnLoginCallback:"+(accessToken != null));
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        GraphRequest request = GraphRequest.newGraphPathRequest(accessToken, "/me/apprequests", new GraphRequest.Callback()
        {
            @Override
            public void onCompleted(GraphResponse graphResponse)
            {
                Log.i(TAG, "onCompleted1:" + graphResponse.toString());
                JSONObject object = graphResponse.getJSONObject();
                Log.i(TAG, "onCompleted2:" + object);
                try {
                    JSONArray friends = object.getJSONArray("data");
                    Log.i(TAG, "onCompleted3:" + friends.length());
                    // Only the first entry is read, so with three requests the id at index 0 is
                    // logged and the other two are ignored.
                    if (friends.length() > 0)
                    {
                        Log.i(TAG, "onCompleted31:" + friends.length());
                        JSONObject friendObj = friends.getJSONObject(0);
                        Log.i(TAG, "onCompleted4: "+friendObj.toString());
                        String friendId = friendObj.getString("id");
                        Log.i(TAG, "onCompleted5: "+friendId);
                    }
                }
                catch (Exception e)
                {
                    Log.i(TAG, "onCompleted: no data");
                    return;
                }
            }
        });
        request.executeAsync();
    }

    /**
     * The host activity's onActivityResult must call this so that login and share callbacks fire;
     * it needs Init to have created the CallbackManager.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests only the public_profile permission; the outcome arrives through the login callback
     * registered in Init, after the result is forwarded to onActivityResult.
     */
    public static void Login(Activity activity){
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        Log.d(TAG,"login");
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    /**
     * The argument is an application id that is appended to the Play Store details link. If the
     * dialog cannot show link content, only an error is logged and Unity gets no callback.
     */
    public static void Share( String url) {
        if(ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + url))
                    .build();
            shareDialog.show(content);
        }else {
            Log.e(TAG,"could not show ShareLinkContent");
        }
    }

    public static void Invite(){
    }

    /**
     * Decodes the image file at the given path into a Bitmap and shares it as a single photo. Any
     * exception, such as a missing file, is only logged and Unity is not told. decodeStream
     * returns null for data it cannot decode.
     */
    public void ShareImage(String file) {
        try {
            if(ShareDialog.canShow(SharePhotoContent.class)) {
                FileInputStream is = new FileInputStream(file);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                SharePhoto photo = new SharePhoto.Builder()
                        .setBitmap(bitmap)
                        .build();
                SharePhotoContent content = new SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build();
                shareDialog.show(content);
            } else {
                Log.e(TAG, "could not show SharePhotoContent");
            }
        }
        catch (Exception err){
            Log.e(TAG,"share exception:"+err);
        }
    }

    public void OnDestroy()
    {
    }

    void InitAd(Activity activity){
    }

    void LoadIntersititialAd(){
    }

    /**
     * Always reports that no interstitial was shown.
     */
    public boolean ShowIntersititialAd(){
        return false;
    }

    void LoadVideoAd(){
    }

    /**
     * Always reports that no video was shown, whatever placementId is passed.
     */
    public boolean ShowVideoAd(String placementId){
        return false;
    }
}
