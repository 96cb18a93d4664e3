package com.poem.base;

import c.d.b.a.a.b;

import com.elnenia.activity.SplashActivity;

/**
 * The splash interstitial's listener: once the ad has loaded, message 100 goes to the splash.
 */
public class SplashAdListener extends b {
    public SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.handler.sendEmptyMessage(100);
    }
}
