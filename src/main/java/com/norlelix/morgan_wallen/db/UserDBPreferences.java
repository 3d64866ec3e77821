package com.norlelix.morgan_wallen.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "Pref" preferences file; each getter returns its default until its key is written.
 */
public class UserDBPreferences {
    private SharedPreferences mmPrefs;

    public UserDBPreferences(Context a_context) {
        mmPrefs = a_context.getSharedPreferences("Pref", Context.MODE_MULTI_PROCESS);
    }

    public boolean getShuffleVal(){
        return mmPrefs.getBoolean("shuffleVal", false);
    }

    public int getRepeatVal(){
        return mmPrefs.getInt("RepeatVal", 0);
    }

    public int getMusicOverlayPosX(){
        return mmPrefs.getInt("xPos", 0);
    }

    public int getMusicOverlayPosY(){
        return mmPrefs.getInt("yPos", 0);
    }

    public void setMusicOverlayPos(int xPos, int yPos) {
        mmPrefs.edit().putInt("xPos", xPos).apply();
        mmPrefs.edit().putInt("yPos", yPos).apply();
    }

    public boolean getFullAdVal(){
        // Full-screen ads stay on (true) until this is set to false.
        return mmPrefs.getBoolean("fullAdVal", true);
    }

    public void setFullAdVal(boolean fullAdVal) {
        mmPrefs.edit().putBoolean("fullAdVal", fullAdVal).apply();
    }
}
