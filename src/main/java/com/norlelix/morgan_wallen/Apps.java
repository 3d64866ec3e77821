package com.norlelix.morgan_wallen;

/**
 * Whether the player screen is in front; PlayerService shows its floating window only when not.
 */
public class Apps {
    private static boolean mActivityVisible;

    public static boolean isActivityVisible_Function() {
        return mActivityVisible;
    }

    public static void activityResumed_Function() {
        mActivityVisible = true;
    }

    public static void activityPaused_Function() {
        mActivityVisible = false;
    }
}
