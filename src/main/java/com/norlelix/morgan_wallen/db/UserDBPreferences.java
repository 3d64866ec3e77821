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

    public boolean getShuffleVal_Function(){
        return mmPrefs.getBoolean("shuffleVal", false);
    }

    public int getRepeatVal_Function(){
        return mmPrefs.getInt("RepeatVal", 0);
    }

    public int getMusicOverlayPosX_Function(){
        return mmPrefs.getInt("xPos", 0);
    }

    public int getMusicOverlayPosY_Function(){
        return mmPrefs.getInt("yPos", 0);
    }

    public void setMusicOverlayPos_Function(int xPos, int yPos) {
        mmPrefs.edit().putInt("xPos", xPos).apply();
        mmPrefs.edit().putInt("yPos", yPos).apply();
    }

    public boolean getFullAdVal_Function(){
        // Full-screen ads stay on (true) until this is set to false.
        return mmPrefs.getBoolean("fullAdVal", true);
    }

    public void setFullAdVal_Function(boolean fullAdVal) {
        mmPrefs.edit().putBoolean("fullAdVal", fullAdVal).apply();
    }
}
