package com.elnenia.activity;

import com.WbR9Pfpeo.STfPga.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
    public void unreachableServerShowsTheFailure() throws Exception {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        form.contentEdit.setText("词好");
        form.submitButton.performClick();
        Wait.until(form::isFinishing);
        assertEquals(form.getString(R.string.feedback_fail), ShadowToast.getTextOfLatestToast());
    }
}
