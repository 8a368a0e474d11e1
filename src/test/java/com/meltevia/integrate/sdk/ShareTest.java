package com.meltevia.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.SocialParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * JUnit builds a new ShareTest for each test method, so each test gets its own started
     * MainActivity and an empty Recorder.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Recorder recorder = new Recorder();

    @Test
    public void eachCodeReachesItsPlatformCall() throws Exception {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        MelteviaSDK.showLogin(activity, 11, recorder);
        SocialParams params = new SocialParams();
        params.setPhotoPath(photo());
        params.setTitle("title");
        params.setUrl("https://example.invalid/page");
        // Friend 1001 is the target of codes 9 and 10, as the logged "[1001]" and "user 1001"
        // show.
        params.setFriendList(Arrays.asList("1001"));

        // A mutable copy, since one socialSuccess per code is appended below.
        List<String> expected = new ArrayList<>(Arrays.asList("loginSuccess 11"));
        for (int code = 1; code <= 10; code++) {
            params.setCode(code);
            MelteviaSDK.socialPlugin(activity, params, recorder);
            expected.add("socialSuccess " + code);
        }

        // Exact list equality, so an extra or missing callback also fails.
        assertEquals(expected, recorder.calls);
        String logs = Recorder.logs("GGPlatform");
        String[] reached = {"media to session 0: ", "media to session 1: ", "game to session: title, ",
                "link to session 0: https://example.invalid/page", "link to session 1: ", "photo to Facebook: title, ",
                "link to Facebook: title", "Facebook invitation: title", "to game friends [1001]: title",
                "game request to Facebook user 1001: title"};
        int at = 0;
        for (String call : reached) {
            // Searching from the previous match makes the order count: a message logged before the
            // previous one is not found. at keeps the start of the match, not its end.
            at = logs.indexOf(call, at);
            assertTrue(call, at >= 0);
        }
    }

    @Test
    public void shareFailsOnMissingPhotoMissingAppOrBadFriendId() throws Exception {
        MelteviaSDK.showLogin(activity, 11, recorder);
        Recorder.click(activity, "share");
        // With no photo, the share button only logs under PocketSDK and records no callback, as
        // the expected list below shows.
        assertTrue(Recorder.logs("PocketSDK").endsWith("Photo is not found path is null\n"));
        SocialParams params = new SocialParams();
        params.setCode(1);
        // A path in the files directory where nothing is written, so the photo file is missing.
        params.setPhotoPath(new File(activity.getFilesDir(), "none.png").getPath());
        MelteviaSDK.socialPlugin(activity, params, recorder);
        params.setPhotoPath(photo());
        // Code 6 shares a photo to Facebook, and no Facebook package is installed in this test.
        params.setCode(6);
        MelteviaSDK.socialPlugin(activity, params, recorder);
        params.setCode(10);
        params.setFriendList(Arrays.asList("1001", "12a"));
        // In the expected list, code 10 answers once per friend: 1001 succeeds, and "12a", which
        // is not a number, fails with 110.
        MelteviaSDK.socialPlugin(activity, params, recorder);

        // 110 comes back both for the missing photo file and for the bad friend id; 111111 is the
        // answer to code 6 without Facebook.
        assertEquals(Arrays.asList("loginSuccess 11", "socialFail 110", "socialFail 111111", "socialSuccess 10", "socialFail 110"),
                recorder.calls);
    }

    /**
     * Writes the logo drawable as a PNG into the files directory and returns its path; each call
     * overwrites the same photo.png. PNG is lossless, so the quality of 100 has no effect.
     */
    private String photo() throws Exception {
        File file = new File(activity.getFilesDir(), "photo.png");
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                activity.getResources().getIdentifier("logo", "drawable", activity.getPackageName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
