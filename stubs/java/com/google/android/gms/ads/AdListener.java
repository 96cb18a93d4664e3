/*
 * Stand-in for the ad SDK's ad listener, which SplashAdListener and AdConfigCallback extend.
 * Ad services are not rebuilt here; written from its callers.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
