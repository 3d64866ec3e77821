/*
 * Plain mutable holder for one search result. Every field starts null and is filled one at a time
 * through its setter, with no check on format or content.
 */
package com.norlelix.morgan_wallen.data;

/**
 * One YouTube search result, filled by SearchConnector.
 */
public class SearchResultItem {
    private String mId;
    private String mTitle;
    private String mDescription;
    private String mThumbnailURL;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getThumbnailURL() {
        return mThumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        mThumbnailURL = thumbnailURL;
    }
}
