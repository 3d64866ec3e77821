/*
 * Stores the shuffle and repeat values, an overlay position and a full-ad flag in one
 * SharedPreferences file. Unwritten keys read as false, 0, 0, 0 and true.
 */
package com.norlelix.morgan_wallen.db;

import android.content.Context;
import android.content.SharedPreferences;

public class UserDBPreferences {
    private SharedPreferences mPrefs;

    public UserDBPreferences(Context a_context) {
        mPrefs = a_context.getSharedPreferences("Pref", Context.MODE_MULTI_PROCESS);
    }

    public boolean getShuffleVal(){
        return mPrefs.getBoolean("shuffleVal", false);
    }

    public int getRepeatVal(){
        return mPrefs.getInt("RepeatVal", 0);
    }

    public int getMusicOverlayPosX(){
        return mPrefs.getInt("xPos", 0);
    }

    public int getMusicOverlayPosY(){
        return mPrefs.getInt("yPos", 0);
    }

    /**
     * Two separate apply() calls commit asynchronously one after the other, so a read between them
     * can see the new x with the old y.
     */
    public void setMusicOverlayPos(int xPos, int yPos) {
        mPrefs.edit().putInt("xPos", xPos).apply();
        mPrefs.edit().putInt("yPos", yPos).apply();
    }

    public boolean getFullAdVal(){
        return mPrefs.getBoolean("fullAdVal", true);
    }

    public void setFullAdVal(boolean fullAdVal) {
        mPrefs.edit().putBoolean("fullAdVal", fullAdVal).apply();
    }
}
