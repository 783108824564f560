// Stand-in for the Facebook SDK's login: starts the login dialog for a result.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private LoginBehavior behavior;

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Only logged here; the real LoginManager uses the behaviour to choose how login opens.
     */
    public void setLoginBehavior(LoginBehavior behavior) {
        this.behavior = behavior;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.register(CallbackManager.LOGIN_REQUEST_CODE, callback, () -> new LoginResult(AccessToken.logIn()));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i("Facebook", "login " + behavior + " " + permissions);
        activity.startActivityForResult(new Intent("com.facebook.LOGIN")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), CallbackManager.LOGIN_REQUEST_CODE);
    }
}
