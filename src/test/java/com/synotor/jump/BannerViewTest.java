/*
 * Checks how MainActivity's mBanner view, an Hm_slideShow, reacts to the jump config fetched from
 * StandInServer at /jump.json. With the served file it shows an image. A state of 2 with a url
 * makes the activity open that url instead. State 0, a body that isn't JSON, or no server at all
 * hide the banner. Answers arrive on network threads, so each check polls with Wait.until.
 */
package com.synotor.jump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elnenia.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    /**
     * Looks the view up on each call, so the polling lambdas below read its current state.
     */
    private static Hm_slideShow banner(MainActivity main) {
        return main.findViewById(R.id.mBanner);
    }

    @Test
    public void bannerShowsSlideshowOrOpensJumpAddress() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Wait.until(() -> banner(main).getDrawable() != null);
            assertNotNull(banner(main).getDrawable());
            assertEquals(View.VISIBLE, banner(main).getVisibility());

            // Overrides the served file for this path only, so the next activity built gets state
            // 2 and a url.
            server.answer("/jump.json", "{\"state\":2,\"url\":\"http://go.example/a\"}");
            MainActivity jump = Robolectric.buildActivity(MainActivity.class).setup().get();
            Wait.until(() -> shadowOf(jump).peekNextStartedActivity() != null);
            Intent intent = shadowOf(jump).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://go.example/a", intent.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void bannerHidesOnStateZeroBadAnswerOrFailure() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // Each body goes to a freshly built activity. The body also serves as the assertion
            // message, so a failure names the case.
            for (String answer : new String[] {"{\"state\":0}", "<html>"}) {
                server.answer("/jump.json", answer);
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                Wait.until(() -> banner(main).getVisibility() == View.GONE);
                assertEquals(answer, View.GONE, banner(main).getVisibility());
            }
        } finally {
            server.stop();
        }
        // Built after server.stop, so the request can't connect and the banner must hide in that
        // case too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> banner(main).getVisibility() == View.GONE);
        assertEquals(View.GONE, banner(main).getVisibility());
    }
}
