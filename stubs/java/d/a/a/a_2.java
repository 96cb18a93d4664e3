// Stand-in for the rating-prompt helper (obfuscated as d.a.a.a_2): a small working replacement
// written from its callers, handing on to hotchemi.android.rate.AppRate for the dialog.
package d.a.a;

import android.app.Activity;
import android.content.Context;

import hotchemi.android.rate.AppRate;

public class a_2 {

    public static class Options {
        /** Whether the neutral ("later") button shows. */
        public boolean a = true;
    }

    public static a_2 g;

    public Context a;
    public Options b = new Options();
    /** Days after install. */
    public int c = 10;
    /** Launches. */
    public int d_4 = 10;
    /** Remind interval, days. */
    public int e = 1;
    /** Always show. */
    public boolean f;

    public a_2(Context context) {
        this.a = context;
    }

    public static a_2 a(Context context) {
        g = new a_2(context);
        return g;
    }

    /** Whether at least that many days have passed since date (ms). */
    public static boolean a(long date, int days) {
        return System.currentTimeMillis() - date >= days * 24L * 60 * 60 * 1000;
    }

    /** Shows the prompt. */
    public void a(Activity activity) {
        AppRate.with(activity)
                .setInstallDays(c)
                .setLaunchTimes(d_4)
                .setRemindInterval(e)
                .setShowLaterButton(b.a)
                .showRateDialog(activity);
    }
}
