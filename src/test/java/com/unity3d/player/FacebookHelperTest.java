package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.GraphRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

public class FacebookHelperTest extends StartedGame {
    /** Hands the dialog's result back through MainActivity.onActivityResult, as Android does. */
    Intent answer(int resultCode, Intent data) {
        // Takes the oldest intent started for a result and removes it, so one call answers one
        // dialog; with none started this gives null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric matches the intent to its request code and calls onActivityResult, which
        // reaches FacebookHelper through MainActivity.
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        return started.intent;
    }

    @Test
    public void shareSendsTheStoreLinkAndReportsTheResult() {
        FacebookHelper.Share("com.solnerex.en");
        Intent shared = answer(Activity.RESULT_OK, null);
        assertEquals("https://play.google.com/store/apps/details?id=com.solnerex.en", shared.getDataString());
        // A plain RESULT_OK is expected to reach Unity as ShareCallback with 1.
        assertEquals("AdManager.ShareCallback: 1", last("Unity"));

        FacebookHelper.Share("com.solnerex.en");
        answer(Activity.RESULT_CANCELED, new Intent().putExtra("error", "network down"));
        assertEquals("AdManager.ShareCallback: network down", last("Unity"));
    }

    @Test
    public void loginReadsTheAppRequests() throws Exception {
        GraphRequest.putGraph("/me/apprequests", new JSONObject("{\"data\":[{\"id\":\"42\"}]}"));
        FacebookHelper.Login(activity);
        // Login is expected to ask for public_profile and nothing else.
        assertEquals("[public_profile]", answer(Activity.RESULT_OK, null).getStringArrayListExtra("permissions").toString());
        assertEquals("onCompleted5: 42", last("FacebookHelper"));

        GraphRequest.putGraph("/me/apprequests", null);
        FacebookHelper.Login(activity);
        answer(Activity.RESULT_OK, null);
        assertEquals("onCompleted: no data", last("FacebookHelper"));
    }

    @Test
    public void shareImageSharesThePhotoOrLogsAMissingFile() throws Exception {
        File file = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4x4 PNG so the file can be read as an image; the shared intent is expected to
            // carry it as a Bitmap.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FacebookHelper.Instance().ShareImage(file.getPath());
        Intent shared = answer(Activity.RESULT_OK, null);
        assertNotNull(shared.<Bitmap>getParcelableArrayListExtra("photos").get(0));

        FacebookHelper.Instance().ShareImage(file.getPath() + ".missing");
        // A missing file is expected to be caught and logged with its FileNotFoundException, and
        // no share dialog started.
        assertTrue(last("FacebookHelper").startsWith("share exception:java.io.FileNotFoundException"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
