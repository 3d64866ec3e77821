/*
 * Binds video search results to rows showing thumbnail, title, id and description. Tapping a row
 * copies every current result into VideoData as VideoInfoItem entries. It then asks the hosting
 * MainActivity to open the player with the tapped video's id, title, thumbnail URL and the group
 * name. A null result list shows as zero rows.
 */
package com.norlelix.morgan_wallen.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelix.morgan_wallen.MainActivity;
import com.norlelix.morgan_wallen.R;
import com.norlelix.morgan_wallen.data.SearchResultItem;
import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.VideoData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    /**
     * Must be a MainActivity, because the row click casts it to call goYTPlayer.
     */
    private Context mContext;
    /**
     * Held without copying and may be null after a failed search.
     */
    private List<SearchResultItem> mVideoList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mvideo_id, mvideo_title, mvideo_description;
        public ImageView mthumbnail;
        public RelativeLayout mvideo_view;

        public MyViewHolder(View view) {
            super(view);
            mthumbnail = view.findViewById(R.id.mvideo_thumbnail);
            mvideo_title = view.findViewById(R.id.mvideo_title);
            mvideo_id = view.findViewById(R.id.mvideo_id);
            mvideo_description = view.findViewById(R.id.mvideo_description);
            mvideo_view = view.findViewById(R.id.mvideo_view);
        }
    }


    public SearchAdapter(Context mContext, List<SearchResultItem> mVideoList) {
        this.mContext = mContext;
        this.mVideoList = mVideoList;
    }

    @NonNull
    @Override
    public SearchAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fragment_search_video_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.MyViewHolder holder, int position) {
        final SearchResultItem singleVideo = mVideoList.get(position);
        // The id is shown with a "Video ID : " prefix and a trailing space.
        holder.mvideo_id.setText("Video ID : " + singleVideo.getId() +" ");
        holder.mvideo_title.setText(singleVideo.getTitle());
        holder.mvideo_description.setText(singleVideo.getDescription());

        // Picasso loads the thumbnail asynchronously and resizes it to 480×270, a 16:9 frame,
        // center-cropped to fill the image view.
        Picasso.with(mContext).load(singleVideo.getThumbnailURL()).resize(480, 270).centerCrop().into(holder.mthumbnail);

        holder.mvideo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //해당 비디오 ID 검색을 목록을 VideoData에 저장
                ArrayList<VideoInfoItem> searchList = new ArrayList<>();
                // Builds the list from every result in the adapter, not just the tapped one, in
                // the same order as the rows.
                for(int i = 0; i<mVideoList.size(); i++){
                    String id = mVideoList.get(i).getId();
                    String url = mVideoList.get(i).getThumbnailURL();
                    String title = mVideoList.get(i).getTitle();
                    // Only the id, title and thumbnail URL (passed twice) come from the result;
                    // every other field gets a fixed value. The artist is the group name that the
                    // player is opened with, since the player finds the playing row by title and
                    // artist.
                    searchList.add(new VideoInfoItem(0, id, "null", 0, url, url, title, mContext.getString(R.string.mgroup_name), ""));
                }
                // The whole list is stored in VideoData before the player opens, so it is in place
                // when the player starts.
                VideoData.setYoutubeSearchList(searchList);

                ((MainActivity) mContext).goYTPlayer(
                        singleVideo.getId(),  //문자형태 ID
                        null,  //숫자 ID
                        singleVideo.getTitle(), //영상 제목
                        mContext.getString(R.string.mgroup_name),  //영상 그룹 이름
                        singleVideo.getThumbnailURL(),  //썸네일 주소
                        0,
                        mContext.getString(R.string.mconfirm),
                        -2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which is how a failed search shows as an empty list.
        if(mVideoList == null){
            return 0;
        }
        return mVideoList.size();
    }

}
