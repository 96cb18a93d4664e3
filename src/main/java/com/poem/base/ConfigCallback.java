package com.poem.base;

import com.common.lib.util.StatusBarUtil;
import com.elnenia.activity.SplashActivity;
import com.google.gson.Gson;
import com.orangestudio.adlibrary.AdConfigRules;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;
import com.umeng.analytics.AnalyticsConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The ad config on the splash: a config that applies to this channel is saved under
 * "ad_saved_entity", where the splash and the main screen read it on later launches.
 */
public class ConfigCallback implements Observer<AdTotalBean> {
    public SplashActivity activity;

    public ConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(AdTotalBean adBean) {
        if (AdConfigRules.isEnabled(activity, adBean, AnalyticsConfig.getChannel(activity))) {
            StatusBarUtil.putString(activity, "ad_saved_entity", new Gson().toJson(adBean));
        }
    }

    @Override
    public void onError(Throwable e) {
        AdConfigRules.onLoadFailed(activity);
    }

    @Override
    public void onComplete() {
    }
}
