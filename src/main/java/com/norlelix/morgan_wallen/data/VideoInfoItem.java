/*
 * Immutable record of one video as every list screen holds it. All nine values are fixed in the
 * constructor and exposed only through getters, so changing a video means building a new item.
 */
package com.norlelix.morgan_wallen.data;

/**
 * One video of a list: the catalogue, a category, a playlist or search results.
 */
public class VideoInfoItem {
    private int mID;
    private String mVideoID;
    private String mListID;
    /**
     * Stored exactly as given; nothing here ties this value to the size of any list.
     */
    private int mPlayListCount;
    /**
     * Two thumbnail paths are kept: PlaylistsTest compares the default one when a row is copied
     * into a playlist, and its player intent carries the standard one as "imgPath".
     */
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

    public int getID() {
        return mID;
    }

    public String getVideoID() {
        return mVideoID;
    }

    public String getListID() {
        return mListID;
    }

    public int getPlayListCount() {
        return mPlayListCount;
    }

    public String getThumbDefPath() {
        return mThumbDefPath;
    }

    public String getThumbStdPath() {
        return mThumbStdPath;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getAlbum() {
        return mAlbum;
    }
}
