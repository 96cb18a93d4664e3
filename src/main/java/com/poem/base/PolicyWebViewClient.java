/*
 * Loads every followed link in the same WebView and returns true, so the system does not hand the
 * URL to another app. The activity field is only stored.
 */
package com.poem.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnenia.activity.PrivacyPolicyActivity;

/**
 * Keeps the privacy policy's links inside the web view.
 */
public class PolicyWebViewClient extends WebViewClient {
    public PrivacyPolicyActivity activity;

    public PolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
