/*
 * Keeps one process-wide stack of open activities, reached through getAppManager.
 */
package com.torvalio.phoneopendoor.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理: BaseActivity adds itself on create and removes itself on destroy.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it if it is not finishing yet.
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        // The activity is removed from the stack even if it is already finishing, so a call from a
        // closing activity still drops it.
        if (!activity.isFinishing()) activity.finish();
    }

    public void finishAllActivity() {
        // The loop walks a copy, so it does not depend on the stack staying unchanged while
        // activities are finished; the stack is emptied afterwards either way.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) activity.finish();
        }
        activityStack.clear();
    }
}
