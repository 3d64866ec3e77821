/*
 * Gathers the static values that screens and the service share. Only mPOSITION changes at run
 * time, and MainActivity's Back handling reads it to tell whether My List is the screen being
 * shown.
 */
package com.norlelix.morgan_wallen;

/**
 * Values shared by the screens and PlayerService.
 */
public class Common {
    /** The screen shown in MainActivity: 1 home, 2 all, 3 my list, 4 search. */
    public static int mPOSITION = 1;

    /** Who opened YouTubeActivity (its "callerID" extra). */
    public static final int mMULTI_LIST_CALLER_ID = 1;
    public static final int mS_SONG_LIST_CALLER_ID = 2;
    public static final int mS_MAIN_ACTIVITY_CALLER_ID = 3;

    /** Broadcast actions between PlayerService and YouTubeActivity. */
    public static final String mTERMINATE_APP = "com.norlelix.morgan_wallen.TERMINATE_APP";
    /**
     * Each action string starts with the package name, which keeps it distinct from other apps'
     * broadcast actions.
     */
    public static final String mOVERLAY_PLAYER_HIDE = "com.norlelix.morgan_wallen.OVERLAY_PLAYER_HIDE";
    public static final String mOVERLAY_PLAYER_SHOW = "com.norlelix.morgan_wallen.OVERLAY_PLAYER_SHOW";
    public static final String mNEED_SERVICE_TERMINATE = "com.norlelix.morgan_wallen.NEED_SERVICE_TERMINATE";
    public static final String mPLAYLIST_DATA_UPDATED = "com.norlelix.morgan_wallen.PLAYLIST_DATA_UPDATED";

    /** Ids of the floating player's views that PlayerService builds in code. */
    public static final int mID_1 = 0x00a00001;
    /**
     * These ids must stay distinct from each other. FloatingPlayerTest finds the window's close
     * control by mID_1 and its drag handle by mID_3.
     */
    public static final int mID_2 = 0x00a00002;
    public static final int mID_3 = 0x00a00003;
    public static final int mID_4 = 0x00a00004;
}
