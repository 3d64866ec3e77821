/*
 * Holds one static flag that the player screen's pause and resume set, so any other code can ask
 * whether that screen is currently in front.
 */
package com.norlelix.morgan_wallen;

/**
 * Whether the player screen is in front; PlayerService shows its floating window only when not.
 */
public class Apps {
    private static boolean mActivityVisible;

    public static boolean isActivityVisible() {
        return mActivityVisible;
    }

    public static void activityResumed() {
        mActivityVisible = true;
    }

    public static void activityPaused() {
        mActivityVisible = false;
    }
}
