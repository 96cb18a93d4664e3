/*
 * Stand-in for the ad SDK's ad listener, which SplashAdListener and AdConfigCallback extend.
 * Ad services are not rebuilt here; written from its callers.
 */
package c.d.b.a.a;

public abstract class b {
    public void onAdLoaded() {
    }
}
