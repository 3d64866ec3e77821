/*
 * Wraps the YouTube Data API search for videos. The constructor builds a client whose requests
 * carry the app's package name and a certificate header, then prepares one search.list query
 * limited to videos and a few fields. search reuses that query with a new keyword and runs it
 * synchronously. It returns the video entries, an empty list when the response has no items, or
 * null when the request fails with an IOException.
 */
package com.norlelix.morgan_wallen.search;

import android.content.Context;
import android.text.Html;

import com.norlelix.morgan_wallen.data.SearchResultItem;
import com.norlelix.morgan_wallen.db.VideoData;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchConnector {

    /**
     * Sent with every request as the X-Android-Cert header.
     */
    public static final String mSHA1 = "SHA1_FINGERPRINT_STRING";
    /**
     * The system property that holds the API's root URL; the library's own root when unset.
     */
    public static final String mROOT_URL_SETTING = "youtube.api.root";
    /**
     * The most results one search asks for.
     */
    private static final long mMAXRESULTS = 25;
    private YouTube myoutube;
    private YouTube.Search.List mquery;

    public SearchConnector(final Context context) {
        myoutube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), new HttpRequestInitializer() {
            public void initialize(HttpRequest request) throws IOException {
                // Every request from this client carries the app package name and the certificate
                // value, set by this initializer.
                request.getHeaders().set("X-Android-Package", VideoData.getPackageName(context));
                request.getHeaders().set("X-Android-Cert", mSHA1);
            }
        }).setRootUrl(System.getProperty(mROOT_URL_SETTING, YouTube.DEFAULT_ROOT_URL))
                .setApplicationName("SearchYoutube").build();
        try {
            // Requests the id and snippet parts, which hold the video id, title, description and
            // thumbnails.
            mquery = myoutube.search().list("id,snippet");
            mquery.setKey("YOUR_API_KEY");
            // Restricts results to videos.
            mquery.setType("video");
            // The field mask limits the response to exactly the values setItemsList reads: kind,
            // video id, title, description and the high thumbnail URL.
            mquery.setFields("items(id/kind,id/videoId,snippet/title,snippet/description,snippet/thumbnails/high/url)");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<SearchResultItem> search(String keywords) {
        // The same query object is reused, so each call replaces the previous keyword.
        mquery.setQ(keywords);
        mquery.setMaxResults(mMAXRESULTS);
        try {
            // A blocking network call, so this method must run off the main thread, as
            // SearchFragment does with its worker.
            SearchListResponse response = mquery.execute();
            List<SearchResult> results = response.getItems();
            List<SearchResultItem> items = new ArrayList<SearchResultItem>();
            // A response with no items field leaves the list empty instead of null.
            if (results != null) {
                items = setItemsList(results.iterator());
            }
            return items;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned only when the request throws an IOException; callers treat null as no results.
        return null;
    }

    private static List<SearchResultItem> setItemsList(Iterator<SearchResult> iteratorSearchResults) {
        List<SearchResultItem> tempList = new ArrayList<SearchResultItem>();
        while (iteratorSearchResults.hasNext()) {
            SearchResult singleVideo = iteratorSearchResults.next();
            ResourceId rId = singleVideo.getId();
            // Keeps only entries whose kind is youtube#video and skips any other kind.
            if (rId.getKind().equals("youtube#video")) {
                SearchResultItem item = new SearchResultItem();
                // Uses the high-resolution thumbnail, the only thumbnail size the field mask
                // requests.
                Thumbnail thumbnail = singleVideo.getSnippet().getThumbnails().getHigh();
                item.setId(singleVideo.getId().getVideoId());
                // The title goes through Html.fromHtml, so entities such as &amp; become plain
                // characters; the description is stored as returned.
                item.setTitle(Html.fromHtml(singleVideo.getSnippet().getTitle()).toString());
                item.setDescription(singleVideo.getSnippet().getDescription());
                item.setThumbnailURL(thumbnail.getUrl());
                tempList.add(item);
            }
        }
        return tempList;
    }
}
