// Stand-in for the ad library's config rules (obfuscated as a.b.k.v): a small working replacement
// written from its callers; every answer is computed from the AdTotalBean config.
package a.b.k;

import android.content.Context;
import android.util.Log;

import com.orangestudio.adlibrary.model.bean.AdTotalBean;

import java.util.ArrayList;
import java.util.List;

public class v {

    /** Whether the config applies to this channel. */
    public static boolean b(Context context, AdTotalBean bean, String channel) {
        if (bean == null) {
            return false;
        }
        return bean.excludeChannels == null || !bean.excludeChannels.contains(channel);
    }

    /** The juzi entries when the config applies, else an empty list. */
    public static List<AdTotalBean.JuziAdListBean> a(Context context, AdTotalBean bean, String channel) {
        if (!b(context, bean, channel) || bean.juziAdList == null) {
            return new ArrayList<>();
        }
        return bean.juziAdList;
    }

    /** Whether the config applies and one of its places names that platform and position. */
    public static boolean a(Context context, AdTotalBean bean, String platform, String position, String channel) {
        if (!b(context, bean, channel) || bean.places == null) {
            return false;
        }
        for (AdTotalBean.PlaceBean place : bean.places) {
            if (platform.equals(place.platform) && position.equals(place.position)) {
                return true;
            }
        }
        return false;
    }

    /** The config could not be had. */
    public static void a(Context context) {
        Log.w("AdConfig", "ad config could not be loaded");
    }
}
