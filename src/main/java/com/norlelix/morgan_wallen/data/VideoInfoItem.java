package com.norlelix.morgan_wallen.data;

/**
 * One video of a list: the catalogue, a category, a playlist or search results.
 */
public class VideoInfoItem {
    private int mID;
    private String mVideoID;
    private String mListID;
    private int mPlayListCount;
    private String mThumbDefPath;
    private String mThumbStdPath;
    private String mTitle;
    private String mArtist;
    private String mAlbum;

    public VideoInfoItem(int id, String videoID, String listID, int playListCount, String thumbDefPath,
                         String thumbStdPath, String title, String artist, String album) {
        mID = id;
        mVideoID = videoID;
        mListID = listID;
        mPlayListCount = playListCount;
        mThumbDefPath = thumbDefPath;
        mThumbStdPath = thumbStdPath;
        mTitle = title;
        mArtist = artist;
        mAlbum = album;
    }

    public int getID_Function() {
        return mID;
    }

    public String getVideoID_Function() {
        return mVideoID;
    }

    public String getListID_Function() {
        return mListID;
    }

    public int getPlayListCount_Function() {
        return mPlayListCount;
    }

    public String getThumbDefPath_Function() {
        return mThumbDefPath;
    }

    public String getThumbStdPath_Function() {
        return mThumbStdPath;
    }

    public String getTitle_Function() {
        return mTitle;
    }

    public String getArtist_Function() {
        return mArtist;
    }

    public String getAlbum_Function() {
        return mAlbum;
    }
}
