/*
 * Launch screen that counts app starts, makes the status bar transparent, requests the remote ad
 * config and uses the saved ad config to decide whether to load an AdMob interstitial. Delayed
 * messages on handler drive the move to MainActivity: 1 goes straight on, 2 is a timeout that also
 * forbids the ad, and 100 goes on and then shows the ad if it is loaded and still allowed. The
 * navigated flag lets only the first of these navigate, and onDestroy drops any pending messages.
 */
package com.elnenia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.common.lib.data.remote.ConfigRepository;
import com.common.lib.util.StatusBarUtil;
import com.poem.base.BaseActivity;
import com.poem.base.ConfigCallback;
import com.poem.base.SplashAdListener;

import com.WbR9Pfpeo.STfPga.R;
import com.google.gson.Gson;
import com.orangestudio.adlibrary.AdConfigRules;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;
import com.umeng.analytics.AnalyticsConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    /**
     * Set by navigateToMain, so MainActivity is started and this activity finished at most once,
     * however many messages arrive.
     */
    public boolean navigated = false;
    /**
     * Cleared by the timeout message 2, after which a later message 100 does not show the
     * interstitial.
     */
    public boolean adAllowed = true;
    public InterstitialAd interstitialAd;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                case 2:
                    if (msg.what == 2) {
                        adAllowed = false;
                    }
                    navigateToMain(SplashActivity.this);
                    break;
                case 100:
                    navigateToMain(SplashActivity.this);
                    // navigateToMain runs first and the ad is shown after it. If the 3000 ms
                    // timeout has already fired, adAllowed is false and navigated is true, so a
                    // later 100 neither navigates again nor shows the ad.
                    if (interstitialAd != null && interstitialAd.isLoaded() && adAllowed) {
                        interstitialAd.show();
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static void navigateToMain(SplashActivity activity) {
        if (!activity.navigated) {
            activity.navigated = true;
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The count starts at 0 when the key is absent, so the first launch stores 1.
        int launchTimes = pref.getInt("startupcount", 0);
        launchTimes++;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("startupcount", launchTimes);
        editor.apply();

        // On API 21 and up the layout extends under a transparent status bar; older devices use
        // the status bar helper's translucent and transparent modes instead.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            StatusBarUtil.setTranslucent(this, true);
            StatusBarUtil.setTransparent(this);
            boolean isSetStatusBar = false;
            // Font mode type: 3 on Android M and above, 0 on MIUI, 1 on Flyme
            if (Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StatusBarUtil.setStatusBarFontDark(this, 3, true);
                    isSetStatusBar = true;
                } else if (StatusBarUtil.isRom("MIUI")) {
                    StatusBarUtil.setStatusBarFontDark(this, 0, true);
                    isSetStatusBar = true;
                } else if (StatusBarUtil.isRom("FLYME")) {
                    StatusBarUtil.setStatusBarFontDark(this, 1, true);
                    isSetStatusBar = true;
                }
            }
            // If none of the font-mode calls ran, a semi-transparent black status bar color is set
            // instead.
            if (!(isSetStatusBar)) {
                StatusBarUtil.setStatusBarColor(this, Color.parseColor("#55000000"));
            }
        }

        // The remote config is fetched on an IO thread and delivered to ConfigCallback on the main
        // thread. The decision below does not wait for it and reads whatever is already saved
        // under ad_saved_entity.
        ConfigRepository.getInstance().getAdConfig("songpoem/config_ad2.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigCallback(this));

        try {
            String adSavedEntity = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this)
                    .getString("ad_saved_entity", "");
            AdTotalBean adBean;
            try {
                Gson gson = new Gson();
                adBean = gson.fromJson(adSavedEntity, AdTotalBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                adBean = null;
            }
            if (AdConfigRules.isPlaceEnabled(this, adBean, "AdMob", "splash", AnalyticsConfig.getChannel(this))) {
                // The timeout is queued before the ad starts loading, so message 2 navigates after
                // 3000 ms even if no ad arrives.
                handler.sendEmptyMessageDelayed(2, 3000);
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest request = new AdRequest.Builder().build();
                interstitialAd.loadAd(request);
                interstitialAd.setAdListener(new SplashAdListener(this));
            } else {
                // When the splash placement is disabled, navigation simply follows after 1000 ms.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } catch (Exception e) {
            // Any other failure in the ad decision still schedules message 1, so the splash is not
            // left without a pending navigation.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home presses are consumed, and onBackPressed is empty, so the user cannot leave
        // the splash before navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending 1, 2 or 100 messages so none can start MainActivity after this activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
