package com.poem.base;

import com.elnenia.activity.SplashActivity;
import com.google.android.gms.ads.AdListener;

/**
 * The splash interstitial's listener: once the ad has loaded, message 100 goes to the splash.
 */
public class SplashAdListener extends AdListener {
    public SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.handler.sendEmptyMessage(100);
    }
}
