/*
 * Submits FeedBackActivity's form under Robolectric against a local HTTP server. It checks the
 * toast shown for an empty text, a delivered text and a failed delivery. StandInServer records
 * each posted body in feedbacks, which the test parses as JSON. Success and failure both end with
 * the activity finishing, and the tests wait for that before reading the toast.
 */
package com.elnenia.activity;

import com.WbR9Pfpeo.STfPga.R;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import standin.StandInServer;
import testsupport.Wait;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void emptyFeedbackIsRefusedAndTextReachesTheServer() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
            // An empty text is refused with the feedback_empty toast. After that, a single request
            // carries the content and the app name "songpoem".
            form.submitButton.performClick();
            assertEquals(form.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
            form.contentEdit.setText("词好");
            form.submitButton.performClick();
            Wait.until(form::isFinishing);
            assertEquals(1, server.feedbacks.size());
            JSONObject body = new JSONObject(server.feedbacks.get(0));
            assertEquals("词好", body.getString("content"));
            assertEquals("songpoem", body.getString("app"));
            assertEquals(form.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableOrRefusingServerShowsTheFailure() throws Exception {
        // The first submission runs with no server started, so the request cannot connect.
        assertEquals("unreachable", submitThenFailureText(), ShadowToast.getTextOfLatestToast());
        // Listens on the port in the http.proxyPort system property, 18080 when unset, and answers
        // every path with status 500 and no body.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort", 18080)), 0);
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        refusing.start();
        try {
            // Clearing the toasts stops the earlier failure toast from passing this check.
            ShadowToast.reset();
            assertEquals("status 500", submitThenFailureText(), ShadowToast.getTextOfLatestToast());
        } finally {
            refusing.stop(0);
        }
    }

    /**
     * Submits a non-empty text, waits for the activity to finish, and returns the failure string
     * the latest toast should show.
     */
    private static String submitThenFailureText() throws InterruptedException {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        form.contentEdit.setText("词好");
        form.submitButton.performClick();
        Wait.until(form::isFinishing);
        return form.getString(R.string.feedback_fail);
    }
}
