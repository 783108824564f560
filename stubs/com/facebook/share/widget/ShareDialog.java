// Stand-in for the Facebook SDK's share dialog: starts the share screen for a result.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fixed by content type; the SDK's canShow also depends on the device, such as whether the
     * Facebook app is installed.
     */
    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class || contentType == SharePhotoContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.register(CallbackManager.SHARE_REQUEST_CODE, callback, Sharer.Result::new);
    }

    public void show(Object content) {
        Intent intent = new Intent("com.facebook.SHARE");
        if (content instanceof ShareLinkContent) {
            intent.setData(((ShareLinkContent) content).getContentUrl());
        } else {
            ArrayList<Bitmap> photos = new ArrayList<>();
            for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
                photos.add(photo.getBitmap());
            }
            intent.putParcelableArrayListExtra("photos", photos);
        }
        Log.i("Facebook", "share " + intent);
        activity.startActivityForResult(intent, CallbackManager.SHARE_REQUEST_CODE);
    }
}
