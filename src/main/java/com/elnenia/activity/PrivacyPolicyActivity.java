/*
 * Shows the privacy policy in a web view. onCreate binds the views, configures the web settings
 * and loads a policy page whose file suffix comes from getPolicyLanguage; the back button's
 * handler just finishes the activity.
 */
package com.elnenia.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.lib.util.StatusBarUtil;
import com.poem.base.BaseActivity;
import com.poem.base.PolicyWebViewClient;

import com.synotor.jump.R;
import com.elnenia.widget.ProgressWebView;

import java.util.Locale;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.fill_vertical)
    public ImageButton backBtn;
    @BindView(com.WbR9Pfpeo.STfPga.R.id.mWebView)
    public ProgressWebView mWebView;
    @BindView(com.WbR9Pfpeo.STfPga.R.id.title_name)
    public TextView titleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.WbR9Pfpeo.STfPga.R.layout.activity_privacy_policy);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout it inflates; until then backBtn, mWebView and titleName are null.
        ButterKnife.bind(this);
        // The status bar tint is applied only on API levels below 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setTranslucent(this, true);
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.highlighted_text_material_dark));
        }
        titleName.setText(getResources().getString(com.WbR9Pfpeo.STfPga.R.string.privacy_policy));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A cached page is used when present, even if stale, so the network is used only on a
        // cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultFontSize(14);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new PolicyWebViewClient(this));
        // The suffix is "cn", "tw" or "en", so a device whose country is TW loads policy_tw.html.
        String privacyUrl = String.format("http://poetry-site.example/privacy-policy/policy_%s.html", getPolicyLanguage());
        mWebView.loadUrl(privacyUrl);
    }

    @OnClick(R.id.fill_vertical)
    public void onViewClicked() {
        finish();
    }

    /**
     * Maps the first default locale's country code to a page suffix by substring match. A country
     * matching none of the listed codes, including an empty one, falls through to "en": for
     * example "SG" gives "cn", "HK" gives "tw" and "US" gives "en".
     */
    public String getPolicyLanguage() {
        String country;
        // LocaleList exists only from API 24, so older devices read the single default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            country = LocaleList.getDefault().get(0).getCountry();
        } else {
            country = Locale.getDefault().getCountry();
        }
        if (country.contains("CN")) {
            return "cn";
        } else if (country.contains("TW") || country.contains("HK") || country.contains("MO")) {
            return "tw";
        } else if (country.contains("SG")) {
            return "cn";
        }
        return "en";
    }

}
