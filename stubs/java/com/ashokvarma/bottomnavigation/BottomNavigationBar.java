// Stand-in for the bottom-navigation library's BottomNavigationBar: a small working replacement
// written from its callers.
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    public static final int MODE_FIXED = 1;
    public static final int BACKGROUND_STYLE_DEFAULT = 0;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    /**
     * Stored but never read here, so mode and background style change nothing, whereas the library
     * uses them to lay out and colour the bar.
     */
    public int mode;
    public int backgroundStyle;
    public int firstSelected;
    public int selected;
    public List<BottomNavigationItem> items = new ArrayList<>();
    public OnTabSelectedListener listener;

    public BottomNavigationBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        return this;
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int firstSelected) {
        this.firstSelected = firstSelected;
        return this;
    }

    /** Builds one tab per item: icon over title, equal weights. */
    public void initialise() {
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
        selectTab(firstSelected);
    }

    /** Selects a tab; updates looks only. */
    public void selectTab(int index) {
        // This selectTab only redraws the tabs. The library's selectTab(int) also reports the
        // change to the listener, which here happens only on a click.
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            BottomNavigationItem item = items.get(i);
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView iconView = (ImageView) tab.getChildAt(0);
            TextView titleView = (TextView) tab.getChildAt(1);
            boolean active = i == index;
            iconView.setImageDrawable(getResources().getDrawable(active ? item.iconRes : item.inactiveIconRes, null));
            titleView.setTextColor(getResources().getColor(active ? item.activeColorRes : item.inActiveColorRes, null));
        }
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private void onTabClicked(int index) {
        int old = selected;
        if (index != old) {
            selectTab(index);
        }
        if (listener == null) {
            return;
        }
        if (index == old) {
            listener.onTabReselected(index);
        } else {
            listener.onTabUnselected(old);
            listener.onTabSelected(index);
        }
    }
}
