package com.elnenia.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds and removes them) so that the app can exit.
 */
public class ExitHelper {
    public static List<Activity> activities = new ArrayList<>();

    /**
     * Finishes every open activity.
     */
    public static void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
