// Stand-in for the ad library's config rules: a small working replacement written from its
// callers; every answer is computed from the AdTotalBean config.
package com.orangestudio.adlibrary;

import android.content.Context;
import android.util.Log;

import com.orangestudio.adlibrary.model.bean.AdTotalBean;

import java.util.ArrayList;
import java.util.List;

public class AdConfigRules {

    /** Whether the config applies to this channel. */
    public static boolean isEnabled(Context context, AdTotalBean bean, String channel) {
        if (bean == null) {
            return false;
        }
        return bean.excludeChannels == null || !bean.excludeChannels.contains(channel);
    }

    /** The juzi entries when the config applies, else an empty list. */
    public static List<AdTotalBean.JuziAdListBean> getAdList(Context context, AdTotalBean bean, String channel) {
        if (!isEnabled(context, bean, channel) || bean.juziAdList == null) {
            return new ArrayList<>();
        }
        return bean.juziAdList;
    }

    /** Whether the config applies and one of its places names that platform and position. */
    public static boolean isPlaceEnabled(Context context, AdTotalBean bean, String platform, String position, String channel) {
        if (!isEnabled(context, bean, channel) || bean.places == null) {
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
    public static void onLoadFailed(Context context) {
        Log.w("AdConfig", "ad config could not be loaded");
    }
}
