/*
 * Stand-in for the ad SDK's interstitial ad. Ad services are not rebuilt here: a load completes
 * at once (nothing is fetched) and tells the listener on the main thread; show presents nothing.
 */
package c.d.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class i_2 {
    public Context context;
    public String adUnitId;
    public b listener;
    public boolean loaded;
    public final Loader a_5 = new Loader();

    public i_2(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    /**
     * Whether the ad has loaded.
     */
    public boolean a() {
        return loaded;
    }

    public class Loader {
        /**
         * Loads the ad for the request data.
         */
        public void a(Bundle request) {
            loaded = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        }

        /**
         * Shows the ad.
         */
        public void c() {
        }
    }
}
