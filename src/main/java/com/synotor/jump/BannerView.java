/*
 * Sends one request from the constructor, so creating the object starts the work. OkHttp's
 * callback runs on a background thread, so both outcomes are posted to a main-looper handler
 * before handle touches the activity or view. A failure posts null, which new JSONObject rejects
 * inside the try. A failure therefore ends like a malformed answer or an unknown state: with the
 * slideshow hidden.
 */
package com.synotor.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the jump config address and, by the answer's state, opens the jump address,
 * fills the slideshow with banner images, or hides the slideshow.
 */
public class BannerView {
    private final Activity activity;
    private final Hm_slideShow slideShow;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BannerView(Activity activity, Hm_slideShow slideShow) {
        this.activity = activity;
        this.slideShow = slideShow;
        // A "jump.url" system property, when set, replaces the BannerConst address.
        String jumpUrl = System.getProperty("jump.url", BannerConst.NEW_JUMP_URL);
        Request request = new Request.Builder().url(jumpUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whatever the HTTP status, so an error page simply fails JSON
                // parsing later.
                String body = response.body().string();
                response.close();
                post(body);
            }
        });
    }

    private void post(final String body) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handle(body);
            }
        });
    }

    private void handle(String body) {
        try {
            JSONObject json = new JSONObject(body);
            int state = json.getInt("state");
            if (state == BannerConst.CAN_JUMP) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.getString("url"))));
            } else if (state == BannerConst.HAVE_BANNER) {
                String bannerUrl = System.getProperty("banner.url", BannerConst.BANNER_URL);
                List<String> urls = new ArrayList<>();
                JSONArray banners = json.optJSONArray("banners");
                // A missing or non-array "banners" gives null and so no URLs; each entry is
                // appended to the banner base address.
                for (int i = 0; banners != null && i < banners.length(); i++) {
                    urls.add(bannerUrl + banners.getString(i));
                }
                // An empty result falls back to the single default image instead of an empty
                // slideshow.
                if (urls.isEmpty()) {
                    urls.add(BannerConst.DEFAULT_URL);
                }
                slideShow.setImageUrls(urls);
            } else {
                slideShow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            slideShow.setVisibility(View.GONE);
        }
    }
}
