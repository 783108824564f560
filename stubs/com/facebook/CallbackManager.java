// Stand-in for the Facebook SDK's callback manager: routes a dialog's activity result to its callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 0xface;
    public static final int SHARE_REQUEST_CODE = 0xface + 1;
    private final Map<Integer, BiConsumer<Integer, Intent>> routes = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** OK is success, an "error" extra in the data is a FacebookException, anything else is cancel. */
    public <T> void register(int requestCode, FacebookCallback<T> callback, Supplier<T> success) {
        routes.put(requestCode, (resultCode, data) -> {
            String error = data == null ? null : data.getStringExtra("error");
            if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(success.get());
            } else {
                callback.onCancel();
            }
        });
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> route = routes.get(requestCode);
        if (route != null) {
            route.accept(resultCode, data);
        }
        return route != null;
    }
}
