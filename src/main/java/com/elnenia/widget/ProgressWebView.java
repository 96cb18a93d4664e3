/*
 * A WebView that lays a thin ProgressBar over its top edge. The bar is sized and placed as an
 * absolute-positioned child. Its inner chrome client shows and updates the bar while a page loads
 * and hides it at 100. On each scroll, the bar's position is moved to the scroll offset so it
 * stays at the visible top. Calling setWebChromeClient again replaces that client, and the bar
 * stops updating.
 */
package com.elnenia.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.WbR9Pfpeo.STfPga.R;

public class ProgressWebView extends WebView {

    /**
     * This view's own bar, driven by its ProgressChromeClient.
     */
    public ProgressBar progressBar;

    /**
     * WebView初始化设置特殊处理
     *
     * @param context 上下文
     * @param attrs   attributeSet
     */
    public ProgressWebView(Context context, AttributeSet attrs) {
        // API 21、22 使用以新 Configuration 创建的上下文
        super(Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22 ?
                context.createConfigurationContext(new Configuration()) : context, attrs);

        progressBar = new ProgressBar(context, null, R.style.ProgressBar_Mini);
        // The bar is 3 dp tall, rounded to the nearest pixel, for example 3 × 2.75 + 0.5 = 8.75,
        // giving 8 px. Because WebView extends AbsoluteLayout, these params place the bar at (0,
        // 0) of the page content.
        AbsoluteLayout.LayoutParams layoutParams =
                new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (3.f * (context.getResources().getDisplayMetrics().density) + 0.5f), 0, 0);
        progressBar.setLayoutParams(layoutParams);
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
        // Pinch zoom and built-in zoom controls are both turned on for every instance.
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast is to AbsoluteLayout.LayoutParams, inherited through WebView. Setting x and y
        // to the new scroll offset keeps the bar pinned to the visible top-left.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // For a load reporting 10, 60 and then 100, the bar appears at 10, fills to 60, and is
            // hidden at 100. The next load below 100 shows it again.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
