/*
 * Gives each ad row the handler's text colour and a click listener that opens the ad's url through
 * the held activity. AdAdapter calls bind on every row binding, so a recycled row's old listener
 * is replaced.
 */
package com.common.lib.data;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.orangestudio.adlibrary.model.bean.AdTotalBean;

/**
 * Colours an icon ad's row and opens the ad's address when the row is tapped.
 */
public class AdItemHandler {
    public Activity activity;
    public int textColor;

    public AdItemHandler(Activity activity, int textColor) {
        this.activity = activity;
        this.textColor = textColor;
    }

    public void bind(TextView view, final AdTotalBean.JuziAdListBean bean) {
        view.setTextColor(textColor);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is parsed at tap time; if no installed app can view it, startActivity
                // throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
            }
        });
    }
}
