/*
 * Fills a screen of horizontally scrolling video rows, one per category, and hands a tapped item
 * to MainActivity's player. onCreateView inflates the layout and initViews finds and configures
 * seven RecyclerViews. A Runnable posted on mhandler then reads categories 1 to 7 from VideoData
 * and passes each list to the matching getTVn, which wraps it in a new adapter and installs it on
 * its row. Every MediaAdapter class binds items the same way: a Picasso thumbnail, title, album,
 * an optional playlist badge, and a click listener that calls goYTPlayer with the adapter's own
 * number as its last argument. The adapters are inner classes, so they load images through the
 * fragment's mContext and call getActivity and getString on it, which needs the fragment attached
 * to a MainActivity.
 */
package com.norlelix.morgan_wallen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelix.morgan_wallen.Common;
import com.norlelix.morgan_wallen.MainActivity;
import com.norlelix.morgan_wallen.R;
import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.VideoData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

// ----------------------------------------------------------------------------------------------//
//	CategoryFragment
// ----------------------------------------------------------------------------------------------//
//
//  카테고리 프래그먼트
//
public class CategoryFragment extends Fragment {
    /**
     * Set from getContext in onCreate and read by every adapter's Picasso.with call, so no row can
     * bind before onCreate has run. The seven mCategoryView fields below stay null until initViews
     * runs inside onCreateView.
     */
    private Context mContext;
    // view
    private ViewGroup mrootView;
    // recyclerview
    private RecyclerView mCategoryView1, mCategoryView2, mCategoryView3, mCategoryView4, mCategoryView5, mCategoryView6, mCategoryView7;
    // adapter
    private MediaAdapter1 mTVAdapter1;
    /**
     * Each field holds the adapter last set on its row; calling getTVn again replaces it.
     */
    private MediaAdapter2 mTVAdapter2;
    /**
     * Rows 3 to 7 keep their adapters in the following fields, each assigned only by its own
     * getTVn.
     */
    private MediaAdapter3 mTVAdapter3;
    private MediaAdapter4 mTVAdapter4;
    private MediaAdapter5 mTVAdapter5;
    private MediaAdapter6 mTVAdapter6;
    private MediaAdapter7 mTVAdapter7;

    // animation
    private AlphaAnimation mFadeInAni, mFadeOutAni;
    // handler
    private Handler mhandler = new Handler();

    /**
     * Runs after the fragment is attached, so getContext returns the host's Context here. The
     * Handler field is built earlier, at construction, with the no-argument constructor, which
     * binds it to the Looper of the thread creating the fragment; the Runnable posted in
     * onCreateView runs on that thread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured once; a later reattach to another host would not refresh this value, because
        // only onCreate writes it.
        mContext = getContext();

        //  애니메이션 설정
        mFadeInAni = new AlphaAnimation(0, 1);
        // A duration of 0 makes the fade-in jump from alpha 0 to full opacity on its first frame
        // rather than animating.
        mFadeInAni.setDuration(0);
        // Mirror of the fade-in: alpha 1 down to 0, again with zero duration, so any view it is
        // applied to vanishes at once.
        mFadeOutAni = new AlphaAnimation(1, 0);
        mFadeOutAni.setDuration(0);

        // Called after the fields are set; nothing above depends on state that super.onCreate
        // restores.
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the root view at once and defers filling the rows, so the host can lay out and show
     * the fragment before any adapter exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets its layout params be applied to the root.
        mrootView = (ViewGroup) inflater.inflate(R.layout.view_fragment_category, container, false);

        //  레이아웃 초기화 함수
        initViews(mrootView);

        //  카테고리별 영상 목록 가져오기
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The seven rows are filled 100 ms after this view is returned, not during
                // onCreateView, so the fragment first appears with empty rows. Category n from
                // VideoData always goes to getTVn and so to the nth RecyclerView.
                // initViews has already run by then, so every mCategoryView field is set when
                // these calls use it.
                getTV1(VideoData.getYoutubeData(1));
                // getTV2 uses opt 3, so this row inflates the music layout and can show a playlist
                // count, unlike rows 1, 3, 5 and 7.
                getTV2(VideoData.getYoutubeData(2));
                getTV3(VideoData.getYoutubeData(3));
                // Row 4 is another opt 3 row; its list comes from category 4 exactly as its row
                // number says.
                getTV4(VideoData.getYoutubeData(4));
                getTV5(VideoData.getYoutubeData(5));
                getTV6(VideoData.getYoutubeData(6));
                // Last of the seven calls; MediaAdapter8 to MediaAdapter15 receive no list here.
                getTV7(VideoData.getYoutubeData(7));
            }
        }, 100);

        // The rows are still empty when this returns; they fill when the posted Runnable fires on
        // mhandler's thread.
        return mrootView;
    }

    /**
     * Only delegates to the framework; rows are not reloaded on resume, so the adapters installed
     * after onCreateView stay in place.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Also only delegates; no request or posted Runnable is cancelled here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


    //  레이아웃 초기화 함수
    private void initViews(ViewGroup rootView) {
        //  RecyclerView 초기화 (가로 스크롤)
        mCategoryView1 = (RecyclerView) rootView.findViewById(R.id.mview_1);
        // setHasFixedSize(true) tells RecyclerView that its own size does not depend on the
        // adapter's contents, so item changes do not force a relayout of the list view itself.
        mCategoryView1.setHasFixedSize(true);
        // HORIZONTAL with reverseLayout false places item 0 at the start edge and scrolls
        // sideways; getActivity supplies the Context, so this must run while attached.
        mCategoryView1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Rows 2 to 7 repeat the same setup; each id mview_n must exist in view_fragment_category,
        // otherwise findViewById returns null and the next call throws a NullPointerException.
        mCategoryView2 = (RecyclerView) rootView.findViewById(R.id.mview_2);
        mCategoryView2.setHasFixedSize(true);
        mCategoryView2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Each row gets its own LinearLayoutManager instance, as a RecyclerView cannot share one
        // layout manager with another.
        mCategoryView3 = (RecyclerView) rootView.findViewById(R.id.mview_3);
        mCategoryView3.setHasFixedSize(true);
        mCategoryView3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCategoryView4 = (RecyclerView) rootView.findViewById(R.id.mview_4);
        mCategoryView4.setHasFixedSize(true);
        mCategoryView4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCategoryView5 = (RecyclerView) rootView.findViewById(R.id.mview_5);
        mCategoryView5.setHasFixedSize(true);
        mCategoryView5.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCategoryView6 = (RecyclerView) rootView.findViewById(R.id.mview_6);
        mCategoryView6.setHasFixedSize(true);
        mCategoryView6.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The seventh and last row; after this line every mCategoryView field is non-null, which
        // all getTVn methods rely on.
        mCategoryView7 = (RecyclerView) rootView.findViewById(R.id.mview_7);
        mCategoryView7.setHasFixedSize(true);
        mCategoryView7.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Installs category 1 on row 1 with opt 1 (video layout). Needs initViews to have run and
     * items to be non-null, since getItemCount calls size on it; an empty list simply shows an
     * empty row.
     */
    public void getTV1(ArrayList<VideoInfoItem> items) {

        // The adapter keeps a reference to items, so later changes to that list show only after
        // the adapter is notified or a new adapter is set.
        mTVAdapter1 = new MediaAdapter1(getActivity(), items, 1);
        // setAdapter drops the previous adapter's views, so calling getTV1 again rebuilds the
        // whole row from the new list.
        mCategoryView1.setAdapter(mTVAdapter1);

    }

    /**
     * Same flow as getTV1 but for row 2 and with opt 3, selecting the music layout and the
     * playlist count.
     */
    public void getTV2(ArrayList<VideoInfoItem> items) {

        // opt 3 is what makes onBindViewHolder write the count for items that have a playlist id.
        mTVAdapter2 = new MediaAdapter2(getActivity(), items, 3);
        mCategoryView2.setAdapter(mTVAdapter2);

    }

    /**
     * Row 3, opt 1: video layout, no playlist badge handling during binding.
     */
    public void getTV3(ArrayList<VideoInfoItem> items) {

        mTVAdapter3 = new MediaAdapter3(getActivity(), items, 1);
        mCategoryView3.setAdapter(mTVAdapter3);

    }

    /**
     * Row 4, opt 3: music layout with playlist badge and count.
     */
    public void getTV4(ArrayList<VideoInfoItem> items) {

        mTVAdapter4 = new MediaAdapter4(getActivity(), items, 3);
        mCategoryView4.setAdapter(mTVAdapter4);

    }

    /**
     * Row 5, opt 1: video layout; the click handler in MediaAdapter5 passes 5 as the last
     * goYTPlayer argument.
     */
    public void getTV5(ArrayList<VideoInfoItem> items) {

        mTVAdapter5 = new MediaAdapter5(getActivity(), items, 1);
        mCategoryView5.setAdapter(mTVAdapter5);

    }

    /**
     * Row 6, opt 3: music layout with playlist badge and count.
     */
    public void getTV6(ArrayList<VideoInfoItem> items) {

        mTVAdapter6 = new MediaAdapter6(getActivity(), items, 3);
        mCategoryView6.setAdapter(mTVAdapter6);

    }

    /**
     * Row 7, opt 1: video layout; like the others it must run after initViews and while the
     * fragment is attached.
     */
    public void getTV7(ArrayList<VideoInfoItem> items) {

        mTVAdapter7 = new MediaAdapter7(getActivity(), items, 1);
        mCategoryView7.setAdapter(mTVAdapter7);

    }




    // ==============RecycleView Adapter 1=====================================================
    public class MediaAdapter1 extends RecyclerView.Adapter<MediaAdapter1.ViewHolder> {

        /**
         * Holds the Context passed by getTVn; the binding code below loads thumbnails through the
         * fragment's mContext instead of this field.
         */
        private Context mcontext;
        /**
         * Fixed at construction: picks the item layout in onCreateViewHolder and gates the
         * playlist badge in onBindViewHolder. getTVn passes only 1 or 3.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Looks each child view up once per inflated item, so binding a recycled item does not
         * search the view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            /**
             * The tap target; its listener is replaced on every bind so it always matches the item
             * currently shown.
             */
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                // super stores the view as itemView and must come first, before the field lookups.
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                // Both layouts go through the same lookups; if an id is absent from the inflated
                // layout the field is null. The playlist fields are only touched when mopt is not
                // 1, which is also when the music layout is inflated.
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Stores the list reference, not a copy, together with the context and opt; nothing is
         * validated, so a null list fails later in getItemCount.
         */
        public MediaAdapter1(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        /**
         * viewType is ignored because getItemViewType is not overridden, so every item in this
         * adapter shares one layout, chosen by mopt alone.
         */
        @Override
        public MediaAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // mopt 1 inflates the video layout; any other value, such as the 3 passed for the even
            // rows, inflates the music layout.
            if (mopt == 1) {
                // attachToRoot is false because RecyclerView attaches item views itself; parent is
                // passed only so its layout params apply.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter1.ViewHolder vh = new MediaAdapter1.ViewHolder(view);

            return vh;
        }

        /**
         * Binds the item at position. Picasso shows ic_holder until the thumbnail arrives, fit
         * waits for the ImageView's measured size and resizes to it, and centerInside scales so
         * the whole image fits. A new into call on a reused ImageView replaces any earlier request
         * for it, so a recycled holder does not end up with a stale picture.
         */
        @Override
        public void onBindViewHolder(MediaAdapter1.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            // Title, album and list id are all read from the same list element, so they always
            // describe one item.
            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Selecting the TextView is what lets a marquee-ellipsized title scroll, if the layout
            // sets that mode.
            holder.mtitle.setSelected(true);

            // Set on every bind because holders are recycled and a reused view must not carry an
            // earlier visibility.
            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Skipped for opt 1, so playlist views are read only when the music layout, which
            // carries them, was inflated.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Hidden when the list id is null or the text "null" in any letter case, e.g.
                    // "NULL"; the null test comes first so equalsIgnoreCase is never called on
                    // null.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    // Any other id, including an empty string, counts as a playlist and shows the
                    // badge.
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    // Only opt 3 writes the count; another non-1 value would show the badge with
                    // whatever text the recycled view last had.
                    if(mopt == 3){
                        // String.valueOf turns the count into its text, e.g. a count of 12 becomes
                        // "12".
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // A fresh listener each bind replaces the previous one. It captures the bind-time
            // position and reads the list at that index when tapped, not when bound.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                // The cast requires the host to be MainActivity, and getActivity and getString
                // require the fragment to be attached when the tap happens. The arguments are the
                // item's video id, list id, title, artist and thumbnail path, then the caller id
                // from Common, the app name and this adapter's number, 1.
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            1
                    );
                }
            });


        }

        /**
         * Row length equals the list size; an empty list gives zero items and a null list throws
         * here.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 2=====================================================
    public class MediaAdapter2 extends RecyclerView.Adapter<MediaAdapter2.ViewHolder> {

        /**
         * Row 2's adapter; binding matches MediaAdapter1 except that goYTPlayer receives 2 as its
         * last argument.
         */
        private Context mcontext;
        /**
         * getTV2 sets this to 3, so this adapter inflates the music layout and writes playlist
         * counts.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Caches the same child views as MediaAdapter1's holder, looked up once per inflated item.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Keeps the caller's list reference; getTV2 passes the category 2 list straight from
         * VideoData.
         */
        public MediaAdapter2(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        /**
         * With opt 3 from getTV2 every holder gets view_theme_item_music.
         */
        @Override
        public MediaAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter2.ViewHolder vh = new MediaAdapter2.ViewHolder(view);

            return vh;
        }

        /**
         * Same binding steps as MediaAdapter1: thumbnail with placeholder, title, album, badge,
         * listener.
         */
        @Override
        public void onBindViewHolder(MediaAdapter2.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Starts a marquee scroll on the title if its layout allows one.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // With opt 3 this branch always runs, so every item in row 2 has its badge decided
            // here.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // A null id or the text "null" in any case hides the badge.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Reached only for opt 3 and a real list id; shows the count as decimal
                        // text.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // The listener reads the list at click time; if that list changed since binding, the
            // tap uses whatever item is now at this index.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            2
                    );
                }
            });


        }

        /**
         * Zero for an empty category list; a null list throws.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 3=====================================================
    public class MediaAdapter3 extends RecyclerView.Adapter<MediaAdapter3.ViewHolder> {

        /**
         * Row 3's adapter; identical flow to MediaAdapter1, with 3 as the final goYTPlayer
         * argument.
         */
        private Context mcontext;
        /**
         * getTV3 passes 1, so this adapter inflates the video layout and skips badge handling.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Same cached view set as the other holders; playlist fields may be null with the video
         * layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Stores the list, context and opt without copying or checking them.
         */
        public MediaAdapter3(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter3.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // opt 1 selects view_theme_item_mv for every item in row 3.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter3.ViewHolder vh = new MediaAdapter3.ViewHolder(view);

            return vh;
        }

        /**
         * Binds thumbnail, title and album for position; with opt 1 the playlist block below is
         * skipped.
         */
        @Override
        public void onBindViewHolder(MediaAdapter3.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Marquee trigger for a long title, as in the other adapters.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // False for row 3's opt 1, so the playlist views are never touched there.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // For a non-1 opt, a null or "null" list id hides the badge.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Count text is written only when opt is exactly 3.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Rebound on each bind so a recycled holder never keeps an older item's listener.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            3
                    );
                }
            });


        }

        /**
         * Matches the list size at the moment RecyclerView asks.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 4=====================================================
    public class MediaAdapter4 extends RecyclerView.Adapter<MediaAdapter4.ViewHolder> {

        /**
         * Row 4's adapter; same as MediaAdapter1 except the goYTPlayer number 4.
         */
        private Context mcontext;
        /**
         * getTV4 passes 3, so the music layout and playlist count are used.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Views looked up once; the playlist fields exist in the music layout that opt 3 inflates.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Keeps a reference to category 4's list as given by getTV4.
         */
        public MediaAdapter4(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter4.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // Not 1 here, so every row-4 item uses view_theme_item_music.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter4.ViewHolder vh = new MediaAdapter4.ViewHolder(view);

            return vh;
        }

        /**
         * Thumbnail, title and album first, then the playlist badge, then the tap listener.
         */
        @Override
        public void onBindViewHolder(MediaAdapter4.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Enables marquee scrolling of the title when the layout is set up for it.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Always true for opt 3, so each item's badge is shown or hidden here.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Items without a usable list id, null or "null", lose the badge.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Writes the playlist count for opt 3 items that have a list id.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Reads the item at the bind-time position when tapped.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            4
                    );
                }
            });


        }

        /**
         * Size of category 4's list; zero leaves the row empty.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 5=====================================================
    public class MediaAdapter5 extends RecyclerView.Adapter<MediaAdapter5.ViewHolder> {

        /**
         * Row 5's adapter; identical binding, with 5 as the goYTPlayer number.
         */
        private Context mcontext;
        /**
         * getTV5 passes 1, selecting the video layout without the playlist badge.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Holder lookups are the same as elsewhere; with the video layout missing ids yield null
         * fields.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Stores what getTV5 passes with no copying.
         */
        public MediaAdapter5(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter5.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // opt 1 means every row-5 item uses view_theme_item_mv.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter5.ViewHolder vh = new MediaAdapter5.ViewHolder(view);

            return vh;
        }

        /**
         * Loads the thumbnail with ic_holder as placeholder, sized to the ImageView and scaled to
         * fit inside it.
         */
        @Override
        public void onBindViewHolder(MediaAdapter5.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Selection starts a marquee title if the layout requests one.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Skipped for opt 1, so row 5 never reads the playlist fields.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // A null or "null" id in any case hides the badge when this branch runs.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Only opt 3 writes the count text.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Listener replaced each bind; it looks the item up again when tapped.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            5
                    );
                }
            });


        }

        /**
         * Item count follows the list size; a null list throws.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 6=====================================================
    public class MediaAdapter6 extends RecyclerView.Adapter<MediaAdapter6.ViewHolder> {

        /**
         * Row 6's adapter; same logic, with 6 as the goYTPlayer number.
         */
        private Context mcontext;
        /**
         * getTV6 passes 3, so the music layout and playlist count apply.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Cached child views for one item; the playlist ones are used with opt 3.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Keeps the list reference from getTV6 unchanged.
         */
        public MediaAdapter6(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter6.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // Not 1, so view_theme_item_music is inflated for each row-6 item.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter6.ViewHolder vh = new MediaAdapter6.ViewHolder(view);

            return vh;
        }

        /**
         * Same bind order as the other adapters: image, text, badge, listener.
         */
        @Override
        public void onBindViewHolder(MediaAdapter6.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Lets a long title scroll as a marquee when the layout allows it.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // True for opt 3, so row 6 decides each badge.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Hidden for a null list id or the text "null" in any case.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Count shown as text, e.g. 5 becomes "5", only for opt 3.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Tap reads the list at this position when it happens.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            6
                    );
                }
            });


        }

        /**
         * Zero items for an empty list.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 7=====================================================
    public class MediaAdapter7 extends RecyclerView.Adapter<MediaAdapter7.ViewHolder> {

        /**
         * Row 7's adapter; same binding, with 7 as the goYTPlayer number.
         */
        private Context mcontext;
        /**
         * getTV7 passes 1, so the video layout is used and badges are skipped.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Same cached lookups as the other holders.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Stores the category 7 list reference given by getTV7.
         */
        public MediaAdapter7(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter7.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // opt 1 gives view_theme_item_mv for every row-7 item.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter7.ViewHolder vh = new MediaAdapter7.ViewHolder(view);

            return vh;
        }

        /**
         * Binds thumbnail, title and album; the playlist block is skipped for opt 1.
         */
        @Override
        public void onBindViewHolder(MediaAdapter7.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Marquee trigger for long titles.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Not entered for opt 1.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // For non-1 opts, hides the badge on a null or "null" id.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Count text is set only when opt is 3.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // A new listener per bind reads the item again when tapped.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            7
                    );
                }
            });


        }

        /**
         * Reports the list size; a null list throws.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 8=====================================================
    public class MediaAdapter8 extends RecyclerView.Adapter<MediaAdapter8.ViewHolder> {

        /**
         * Same structure as MediaAdapter1; its tap handler passes 8 as the goYTPlayer number.
         */
        private Context mcontext;
        /**
         * Any value other than 1 selects the music layout; 3 also enables the count.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Looks up the same item views as the other adapters, once per inflated view.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Stores list, context and opt as given, with no checks.
         */
        public MediaAdapter8(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter8.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // opt 1 picks the video layout, anything else the music layout.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter8.ViewHolder vh = new MediaAdapter8.ViewHolder(view);

            return vh;
        }

        /**
         * Binds the item at position with the same steps as the other adapters.
         */
        @Override
        public void onBindViewHolder(MediaAdapter8.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Starts a marquee title scroll if the layout enables it.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // The playlist branch runs only when opt is not 1.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // A null id or "null" in any case hides the badge.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Only opt 3 writes the count; other non-1 values keep the old text.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // The listener captures position and reads the list when tapped.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            8
                    );
                }
            });


        }

        /**
         * Count equals list size; empty gives no items.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 9=====================================================
    public class MediaAdapter9 extends RecyclerView.Adapter<MediaAdapter9.ViewHolder> {

        /**
         * Same structure as the other adapters; the goYTPlayer number here is 9.
         */
        private Context mcontext;
        /**
         * 1 selects the video layout; other values the music layout.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Caches the item views on creation so binding does not search again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public MediaAdapter9(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter9.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // Layout choice rests only on opt, since every item has the same view type.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter9.ViewHolder vh = new MediaAdapter9.ViewHolder(view);

            return vh;
        }

        /**
         * Binds thumbnail, title, album, badge and listener for position.
         */
        @Override
        public void onBindViewHolder(MediaAdapter9.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Marquee selection for the title.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Badge logic applies only when opt is not 1.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Hidden for a null list id or the text "null" in any case.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Count is set only for opt 3.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // The tap reads the list again at this index.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            9
                    );
                }
            });


        }

        /**
         * Reports the current list size.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 10=====================================================
    public class MediaAdapter10 extends RecyclerView.Adapter<MediaAdapter10.ViewHolder> {

        /**
         * Same structure; its goYTPlayer number is 10.
         */
        private Context mcontext;
        /**
         * 1 means video layout, any other value the music layout.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Child views found once per item view.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Assigns the three constructor arguments directly.
         */
        public MediaAdapter10(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter10.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // opt 1 inflates view_theme_item_mv; otherwise view_theme_item_music.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter10.ViewHolder vh = new MediaAdapter10.ViewHolder(view);

            return vh;
        }

        /**
         * Same binding sequence as MediaAdapter1.
         */
        @Override
        public void onBindViewHolder(MediaAdapter10.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Enables marquee scrolling of the title where configured.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Skips badge handling for opt 1.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Null or "null" (any case) list id hides the badge.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Writes the count as text for opt 3 only.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Listener replaced on each bind; item looked up at tap time.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            10
                    );
                }
            });


        }

        /**
         * Number of items equals the list size.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 11=====================================================
    public class MediaAdapter11 extends RecyclerView.Adapter<MediaAdapter11.ViewHolder> {

        /**
         * Same structure; its goYTPlayer number is 11.
         */
        private Context mcontext;
        /**
         * Controls layout choice and badge handling, as elsewhere.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Per-item view cache identical to the other holders.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Stores the arguments without copying.
         */
        public MediaAdapter11(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter11.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // Layout depends on opt alone.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter11.ViewHolder vh = new MediaAdapter11.ViewHolder(view);

            return vh;
        }

        /**
         * Binds the item with the shared sequence of steps.
         */
        @Override
        public void onBindViewHolder(MediaAdapter11.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Marquee title selection.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Badge block runs only when opt differs from 1.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Hides the badge for a null or "null" list id.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Count written only for opt 3.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Tap reads the list at the bound position.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            11
                    );
                }
            });


        }

        /**
         * Returns the list size.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 12=====================================================
    public class MediaAdapter12 extends RecyclerView.Adapter<MediaAdapter12.ViewHolder> {

        /**
         * Same structure; its goYTPlayer number is 12.
         */
        private Context mcontext;
        /**
         * Selects layout and badge behaviour as in the other adapters.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Holds item views found once per inflation.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Keeps the given list, context and opt.
         */
        public MediaAdapter12(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter12.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // opt 1 picks the video layout, otherwise the music layout.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter12.ViewHolder vh = new MediaAdapter12.ViewHolder(view);

            return vh;
        }

        /**
         * Binds thumbnail, title, album, badge and listener.
         */
        @Override
        public void onBindViewHolder(MediaAdapter12.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Starts a marquee title where the layout allows.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Badge handling skipped for opt 1.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Badge hidden for a null or "null" id.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Count text set only for opt 3.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Listener rebuilt on each bind.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            12
                    );
                }
            });


        }

        /**
         * Item count is the list size.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 13=====================================================
    public class MediaAdapter13 extends RecyclerView.Adapter<MediaAdapter13.ViewHolder> {

        /**
         * Same structure; its goYTPlayer number is 13.
         */
        private Context mcontext;
        /**
         * Drives layout choice and badge handling.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Caches each item's child views.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Stores arguments as given.
         */
        public MediaAdapter13(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter13.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // Layout chosen from opt only.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter13.ViewHolder vh = new MediaAdapter13.ViewHolder(view);

            return vh;
        }

        /**
         * Shared binding steps for position.
         */
        @Override
        public void onBindViewHolder(MediaAdapter13.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Marquee trigger for the title.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Badge logic only for non-1 opt.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Hidden when the id is null or "null".
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Count set for opt 3 only.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Fresh listener per bind; item read at tap time.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            13
                    );
                }
            });


        }

        /**
         * Size of the list.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 14=====================================================
    public class MediaAdapter14 extends RecyclerView.Adapter<MediaAdapter14.ViewHolder> {

        /**
         * Same structure; its goYTPlayer number is 14.
         */
        private Context mcontext;
        /**
         * Chooses layout and badge handling.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Item view lookups done once.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Keeps the passed list reference.
         */
        public MediaAdapter14(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter14.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // opt 1 gives the video layout.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter14.ViewHolder vh = new MediaAdapter14.ViewHolder(view);

            return vh;
        }

        /**
         * Shared binding sequence.
         */
        @Override
        public void onBindViewHolder(MediaAdapter14.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Marquee title selection.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Badge logic for non-1 opt.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Hidden for a null or "null" id.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Count for opt 3 only.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Listener replaced each bind.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            14
                    );
                }
            });


        }

        /**
         * Returns the list size.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }

    // ==============RecycleView Adapter 15=====================================================
    public class MediaAdapter15 extends RecyclerView.Adapter<MediaAdapter15.ViewHolder> {

        /**
         * Last adapter class; same structure, with 15 as its goYTPlayer number.
         */
        private Context mcontext;
        /**
         * Chooses the layout and gates the playlist badge, as in every adapter.
         */
        private int mopt;  //  1=mv, 3=playlist

        // List
        private ArrayList<VideoInfoItem> mmusicList;

        /**
         * Caches the item's views once per inflation.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 하단(viewer_bottom)
            TextView mtitle;
            ImageView miv_albumart;
            LinearLayout mlayout_albumart;
            TextView malbum;
            Button mcover;
            // layout playlist layout
            LinearLayout mlayout_playlist;
            TextView mtv_playlist_numb;

            public ViewHolder(View view) {
                super(view);
                // 하단(viewer_bottom)
                mtitle = (TextView) view.findViewById(R.id.mtv_song_title);
                miv_albumart = (ImageView) view.findViewById(R.id.miv_albumart);
                mlayout_albumart = (LinearLayout) view.findViewById(R.id.mlayout_albumart);
                malbum = (TextView) view.findViewById(R.id.mtv_album_name);
                mcover = (Button) view.findViewById(R.id.mbt_music);
                // layout playlist layout
                mlayout_playlist = (LinearLayout) view.findViewById(R.id.mlayout_playlist);
                mtv_playlist_numb = (TextView) view.findViewById(R.id.mtv_playlist_count);
            }

        }

        /**
         * Stores list, context and opt without checks.
         */
        public MediaAdapter15(Context context, ArrayList<VideoInfoItem> musiclist, int opt) {
            mmusicList = musiclist;
            mcontext = context;
            mopt = opt;
        }

        @Override
        public MediaAdapter15.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // opt 1 selects view_theme_item_mv, otherwise view_theme_item_music.
            if (mopt == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_mv, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_theme_item_music, parent, false);
            }

            MediaAdapter15.ViewHolder vh = new MediaAdapter15.ViewHolder(view);

            return vh;
        }

        /**
         * Binds the item at position using the shared steps.
         */
        @Override
        public void onBindViewHolder(MediaAdapter15.ViewHolder holder, int position) {

            //  썸네일 이미지 설정
            Picasso
                    .with(mContext)
                    .load(mmusicList.get(position).getThumbStdPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(holder.miv_albumart);

            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // Enables a marquee title where configured.
            holder.mtitle.setSelected(true);

            holder.malbum.setVisibility(View.VISIBLE);
            holder.malbum.setText(mmusicList.get(position).getAlbum());

            // Playlist handling only when opt is not 1.
            if(mopt != 1){

                //플레이리스트 비디오 인 경우
                if(mmusicList.get(position).getListID() ==  null || mmusicList.get(position).getListID().equalsIgnoreCase("null")){
                    // Hidden for a null or "null" list id.
                    holder.mlayout_playlist.setVisibility(View.GONE);
                }else{
                    holder.mlayout_playlist.setVisibility(View.VISIBLE);
                    if(mopt == 3){
                        // Count text only for opt 3.
                        holder.mtv_playlist_numb.setText(String.valueOf(mmusicList.get(position).getPlayListCount()));
                    }
                }

            }

            // Listener reads the list at tap time.
            holder.mcover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).goYTPlayer(
                            mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getListID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(),
                            Common.mS_MAIN_ACTIVITY_CALLER_ID,
                            getString(R.string.app_name),
                            15
                    );
                }
            });


        }

        /**
         * Item count follows the list size; a null list throws.
         */
        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

    }
}
