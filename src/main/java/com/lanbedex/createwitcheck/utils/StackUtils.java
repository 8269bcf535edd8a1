package com.lanbedex.createwitcheck.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理: every BaseViewBindingActivity adds itself on create and removes itself on
 * destroy, so pages can be closed from anywhere (e.g. all of them when the session expires).
 */
public class StackUtils {

    private static final StackUtils INSTANCE = new StackUtils();

    /**
     * Guarded by this instance's lock, because every method that touches it is synchronized.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private StackUtils() {
    }

    public static StackUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivityToStack(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivityFrom(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every stacked activity of this class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Matches are collected first and removed afterwards. Removing from the stack while
        // iterating it would throw ConcurrentModificationException.
        List<Activity> found = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                found.add(activity);
            }
        }
        for (Activity activity : found) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every stacked activity and empties the stack. An activity started just before this
     * call is not stacked yet, so it stays.
     */
    public synchronized void finishAllActivity() {
        // A copy is iterated, so a change to the stack during the loop cannot break it. Activities
        // that are already finishing are not finished twice.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied here rather than waiting for each activity's own removal on destroy.
        activityStack.clear();
    }
}
