package com.norlelix.morgan_wallen.data;

/**
 * One YouTube search result, filled by SearchConnector.
 */
public class SearchResultItem {
    private String mId;
    private String mTitle;
    private String mDescription;
    private String mThumbnailURL;

    public String getId_Function() {
        return mId;
    }

    public void setId_Function(String id) {
        mId = id;
    }

    public String getTitle_Function() {
        return mTitle;
    }

    public void setTitle_Function(String title) {
        mTitle = title;
    }

    public String getDescription_Function() {
        return mDescription;
    }

    public void setDescription_Function(String description) {
        mDescription = description;
    }

    public String getThumbnailURL_Function() {
        return mThumbnailURL;
    }

    public void setThumbnailURL_Function(String thumbnailURL) {
        mThumbnailURL = thumbnailURL;
    }
}
