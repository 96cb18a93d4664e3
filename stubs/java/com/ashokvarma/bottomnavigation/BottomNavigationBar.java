// Stand-in for the bottom-navigation library's BottomNavigationBar (obfuscated member names kept as
// the callers use them): a small working replacement written from its callers.
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.a.b_2;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    public interface c_2 {
        /** Tab selected. */
        void a(int index);

        /** Tab unselected. */
        void b(int index);

        /** Tab reselected. */
        void c(int index);
    }

    public int mode;
    public int backgroundStyle;
    public int firstSelected;
    public int selected;
    public List<b_2> items = new ArrayList<>();
    public c_2 listener;

    public BottomNavigationBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Sets the mode. */
    public BottomNavigationBar e(int mode) {
        this.mode = mode;
        return this;
    }

    /** Sets the background style. */
    public BottomNavigationBar c(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        return this;
    }

    /** Adds an item. */
    public BottomNavigationBar a(b_2 item) {
        items.add(item);
        return this;
    }

    /** Sets the first selected tab. */
    public BottomNavigationBar d(int firstSelected) {
        this.firstSelected = firstSelected;
        return this;
    }

    /** Builds one tab per item: icon over title, equal weights. */
    public void b() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setClickable(true);
            int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
            tab.addView(new ImageView(getContext()), new LayoutParams(iconSize, iconSize));
            TextView titleView = new TextView(getContext());
            titleView.setText(items.get(i).title);
            titleView.setGravity(Gravity.CENTER);
            tab.addView(titleView);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        a(firstSelected);
    }

    /** Selects a tab; updates looks only. */
    public void a(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            b_2 item = items.get(i);
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView iconView = (ImageView) tab.getChildAt(0);
            TextView titleView = (TextView) tab.getChildAt(1);
            boolean active = i == index;
            iconView.setImageDrawable(getResources().getDrawable(active ? item.iconRes : item.inactiveIconRes, null));
            titleView.setTextColor(getResources().getColor(active ? item.h : item.k, null));
        }
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    private void onTabClicked(int index) {
        int old = selected;
        if (index != old) {
            a(index);
        }
        if (listener == null) {
            return;
        }
        if (index == old) {
            listener.c(index);
        } else {
            listener.b(old);
            listener.a(index);
        }
    }
}
