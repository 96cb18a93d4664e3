// Stand-in for the ad library's config bean AdTotalBean: a small working replacement written from
// its callers, read by Gson from the remote ad config JSON.
package com.orangestudio.adlibrary.model.bean;

import java.util.List;

public class AdTotalBean {
    /** Channels where the config does not apply. */
    public List<String> excludeChannels;
    public List<PlaceBean> places;
    public List<JuziAdListBean> juziAdList;

    public static class PlaceBean {
        public String platform;
        public String position;
    }

    public static class JuziAdListBean {
        public String adType;
        public String openType;
        public String kouling;
        public String title;
        public String url;

        public String getAdType() {
            return adType;
        }

        public String getOpenType() {
            return openType;
        }

        public String getKouling() {
            return kouling;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
