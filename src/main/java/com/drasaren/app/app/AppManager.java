/*
 * Keeps an eagerly built singleton list of added activities, so several can be finished at once,
 * by exact class or all together. Activities stay in the list until a kill method removes them.
 */
package com.drasaren.app.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity栈管理
 */
public class AppManager {

    private static final AppManager sInstance = new AppManager();

    private final List<Activity> mActivityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return sInstance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void killActivity(Class<?> cls) {
        Iterator<Activity> iterator = mActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Exact class match: a subclass of cls is neither finished nor removed.
            if (activity.getClass().equals(cls)) {
                finish(activity);
                // Removing through the iterator avoids ConcurrentModificationException during the
                // scan.
                iterator.remove();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void killAllActivity() {
        // Iterates over a copy, then empties the list in one step.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            finish(activity);
        }
        mActivityStack.clear();
    }

    // 已结束的Activity不再重复finish
    private void finish(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
