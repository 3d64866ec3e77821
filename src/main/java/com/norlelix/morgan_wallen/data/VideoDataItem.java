/*
 * Immutable value for one playlist row, built once through the constructor and read through
 * getters. The count is stored as the caller passed it; nothing here recounts it.
 */
package com.norlelix.morgan_wallen.data;

/**
 * One playlist: its id, name, track count and a thumbnail (null when it has no track).
 */
public class VideoDataItem {
    private int mID;
    private String mName;
    private int mCount;
    private String mImgDef;

    public VideoDataItem(int id, String name, int count, String imgDef) {
        mID = id;
        mName = name;
        mCount = count;
        mImgDef = imgDef;
    }

    public int getID() {
        return mID;
    }

    public String getName() {
        return mName;
    }

    public int getCount() {
        return mCount;
    }

    public String getImgDef() {
        return mImgDef;
    }
}
