package com.poem.base;

import com.elnenia.activity.DetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.orangestudio.adlibrary.AdConfigRules;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;
import com.umeng.analytics.AnalyticsConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The ad config on the detail screen: where the rules allow an AdMob interstitial there, the
 * activity's interstitial is loaded and marked ready once it has loaded.
 */
public class AdConfigCallback implements Observer<AdTotalBean> {
    public DetailActivity activity;

    public AdConfigCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(AdTotalBean adBean) {
        if (AdConfigRules.isPlaceEnabled(activity, adBean, "AdMob", "detail", AnalyticsConfig.getChannel(activity))) {
            activity.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    DetailActivity.setAdReady(activity, true);
                }
            });
            activity.interstitialAd.loadAd(new AdRequest.Builder().build());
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
