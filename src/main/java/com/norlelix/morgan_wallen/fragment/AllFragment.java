/*
 * Shows every video from VideoData in a searchable RecyclerView. Tapping a row opens the player
 * through MainActivity, and a row's more button opens a playlist dialog. onCreate loads the data
 * and binds PlayerService, and onCreateView must run initView before getMusicData, which builds
 * the adapter. Typing runs the adapter's Filter over unfilteredList, and publishResults swaps
 * musicList and installs a fresh adapter. Tapping a single video hands onlyMusicList to the bound
 * service, but only once onServiceConnected has set it.
 */
package com.norlelix.morgan_wallen.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelix.morgan_wallen.Common;
import com.norlelix.morgan_wallen.MainActivity;
import com.norlelix.morgan_wallen.PlayerService;
import com.norlelix.morgan_wallen.R;
import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.VideoData;
import com.norlelix.morgan_wallen.view.MyListDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllFragment extends Fragment implements TextWatcher {

    /**
     * The list the adapter shows. After a search it holds the filtered result, not the full data.
     */
    private ArrayList<VideoInfoItem> musicList;
    /**
     * A copy of the full list given to PlayerService when a single video is tapped, so filtering
     * never shrinks what the service receives.
     */
    private ArrayList<VideoInfoItem> onlyMusicList;
    private MediaAdapter musicListAdapter;
    private Filter musicListFilter;
    /**
     * Every search starts from this list, never from the filtered musicList.
     */
    ArrayList<VideoInfoItem> unfilteredList;

    private RecyclerView musicListView;
    private TextView sizeTextView;
    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment.
     * showMenu uses it to delay the dialog.
     */
    private Handler handler = new Handler();

    private EditText editText;
    /**
     * Read from the arguments with a default of 0 and used only in each row's tag.
     */
    private int type;
    /**
     * Null until onServiceConnected runs, so taps made before binding hand no list over.
     */
    private PlayerService service;
    private ArrayList<VideoInfoItem> allData;
    private ViewGroup rootView;


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter is null until getMusicData has run with a non-empty list. One
        // Filter serves every keystroke, so the queries run in order and the last one is shown.
        if(musicListAdapter != null) {
            if (musicListFilter == null) musicListFilter = musicListAdapter.getFilter();
            musicListFilter.filter(s);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Common.mPOSITION = 2;

        allData = VideoData.getYoutubeAllData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);

            // musicList exists only if a view was built earlier, so this clear matters only for an
            // instance being created again.
            if (musicList != null) {
                if (musicList.size() > 0) {
                    musicList.clear();
                }
            }
        }

        // Bound here and unbound in onDestroy, so the connection lasts as long as the fragment.
        getActivity().bindService(new Intent(getActivity(), PlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.view_fragment_all, container, false);
        // initView creates musicList and the RecyclerView, which getMusicData needs, so
        // it must run first.
        initView(rootView);

        getMusicData(allData);
        // Clearing the text fires onTextChanged with an empty query, which brings back the full
        // list.
        rootView.findViewById(R.id.mcalc_clear_txt_Prise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        return rootView;
    }


    ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName arg0, IBinder iBinder) {
            // The cast to PlayerService.LocalBinder works only for a binder returned in the same
            // process.
            service = ((PlayerService.LocalBinder) iBinder).getService();
        }

        public void onServiceDisconnected(ComponentName arg0) {

        }
    };


    @Override
    public void onDestroy() {
        // Pairs with bindService in onCreate. Without it the connection would outlive the
        // fragment.
        getActivity().unbindService(serviceConnection);
        super.onDestroy();
    }

    private void initView(ViewGroup rootView) {
        sizeTextView = rootView.findViewById(R.id.mfull_song_data_total);
        // The count comes from allData, so it does not change while filtering.
        sizeTextView.setText(allData.size() +getContext(). getString(R.string.mgok));
        musicListView = (RecyclerView) rootView.findViewById(R.id.mrecycle_music_list);
        editText = rootView.findViewById(R.id.medittext2);
        editText.addTextChangedListener(this);
        musicListView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        musicListView.setLayoutManager(layoutManager);
        musicList = new ArrayList<>();
    }

    /**
     * Appends to musicList. With 10 rows shown and 5 new, tempSize is 10, so
     * notifyItemRangeInserted(10, 5) updates only the new rows. With an empty list at the start, a
     * new adapter is created instead. Empty input returns before any adapter exists, which leaves
     * the search doing nothing.
     */
    public void getMusicData(final ArrayList<VideoInfoItem> myList) {

        // 1. Check List Size
        int listSize = myList.size();
        int tempSize = musicList.size();
        if(listSize == 0) return;

        // Move & Copy List
        musicList.addAll(musicList.size(), myList);
        // Both clones are shallow: the items are shared and only the lists are separate.
        onlyMusicList = (ArrayList<VideoInfoItem>) musicList.clone();

        // unfilterList 생성
        unfilteredList = (ArrayList<VideoInfoItem>) musicList.clone();

        if(tempSize <= 0) {
            musicListAdapter = new MediaAdapter(getActivity(), musicList);
            musicListView.setAdapter(musicListAdapter);
        }else{
            musicListAdapter.notifyItemRangeInserted(tempSize, myList.size());
        }
    }



    /**
     * The service gets the full unfiltered copy, whatever search is active.
     */
    private void setMusicList() {
        if (service != null) {
            service.ISetMusicList(onlyMusicList);
        }
    }

    public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<VideoInfoItem> musicList;
        private Context context;

        /**
         * Each call builds a new Filter; onTextChanged keeps the first one it gets.
         */
        public Filter getFilter() {
            return new Filter() {
            // 검색을 실행하는 메소드
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query restores the unfilteredList object itself, not a copy, so later
                // appends to musicList also change unfilteredList. This runs off the main thread,
                // so the result goes to musicList only in publishResults.
                ArrayList<VideoInfoItem> filteredList;
                if (charString.isEmpty()) filteredList = unfilteredList;
                else {
                    // A case-insensitive substring match on the title only, so "cow" keeps
                    // "Cowboy" but never matches on the artist.
                    ArrayList<VideoInfoItem> filteringList = new ArrayList<>();
                    for (int i = 0; i < unfilteredList.size(); i++)
                        if (unfilteredList.get(i).getTitle().toLowerCase().contains(charString.toLowerCase()))
                            filteringList.add(unfilteredList.get(i));
                    filteredList = filteringList;
                }
                // 검색 결과값을 리턴해줌
                FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    // filterResults의 value값에 musicList 집어넣음
                return filterResults;
            }

            // 검색 결과를 목록에 반영
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // notifyDataSetChanged refers to the old adapter, whose list did not change. The
                // new adapter installed next is what shows the filtered rows.
                AllFragment.this.musicList = (ArrayList<VideoInfoItem>)filterResults.values;
                notifyDataSetChanged();
                musicListAdapter = new MediaAdapter(getActivity(),AllFragment.this.musicList);
                musicListView.setAdapter(musicListAdapter);
            }
        };
    }


        public MediaAdapter(Context context, ArrayList<VideoInfoItem> musicList) {
            this.musicList = musicList;
            this.context = context;
        }

        @Override

        public int getItemViewType(int position) {
            // Every row uses the same layout, so one view type is enough.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_new_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

            ViewHolder holder = (ViewHolder) viewHolder;

            // Picasso shows the placeholder until the image loads, and fit waits for the image
            // view to be measured before resizing.
            Picasso
                    .with(context)
                    .load(musicList.get(position).getThumbDefPath())
                    .placeholder(R.drawable.ic_holder).fit().centerInside()
                    .into(holder.albumArt);

            // Ranking is position plus one, so after filtering the numbers restart from 1 in the
            // filtered order.
            holder.ranking.setText(String.valueOf(position + 1));
            holder.title.setText(musicList.get(position).getTitle());
            holder.artist.setText(musicList.get(position).getArtist());
            holder.listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String action;
                    // A list ID that is null or the text "null" in any case marks a single video.
                    // Only that branch sends the list to the service, while a playlist passes its
                    // own title as the action.
                    if (musicList.get(position).getListID() != null && !musicList.get(position).getListID().equalsIgnoreCase("null")) {
                        action = musicList.get(position).getTitle();

                    } else {
                        action = context.getString(R.string.mconfirm);
                        setMusicList();
                    }
                    ((MainActivity) getActivity()).goYTPlayer(
                            musicList.get(position).getVideoID(),
                            musicList.get(position).getListID(),
                            musicList.get(position).getTitle(),
                            musicList.get(position).getArtist(),
                            musicList.get(position).getThumbStdPath(),
                            Common.mMULTI_LIST_CALLER_ID, action, 0);
                }
            });


            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View v) {
                    showMenu(holder.albumArt.getBackground(),
                            musicList.get(position).getVideoID(),
                            musicList.get(position).getListID(),
                            musicList.get(position).getTitle(),
                            musicList.get(position).getArtist(),
                            musicList.get(position).getThumbStdPath(), position);
                }
            });

            // A TextView runs a marquee only while it is selected.
            holder.title.setSelected(true);
            // The tag joins type and position, so row 4 with type 0 gets "0@4".
            holder.listItem.setTag(type + "@" + position);

            // Uses the same null-or-"null" test as the click handler to decide whether the
            // playlist count is shown.
            if (musicList.get(position).getListID() != null
                    && !musicList.get(position).getListID().equalsIgnoreCase("null")) {
                holder.playlistLayout.setVisibility(View.VISIBLE);
                holder.playlistCount.setText(String.valueOf(musicList.get(position).getPlayListCount()));
            } else {
                holder.playlistLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return musicList.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView ranking;
            private TextView title;
            private TextView artist;
            private ImageView albumArt;
            private ImageView moreButton;
            private LinearLayout listItem;
            private LinearLayout playlistLayout;
            private TextView playlistCount;

            public ViewHolder(View itemView) {
                // Views are looked up once per holder, so binding only sets values.
                super(itemView);
                listItem = (LinearLayout) itemView.findViewById(R.id.mlayout_music_item);
                albumArt = (ImageView) itemView.findViewById(R.id.mlayout_albumart);
                title = (TextView) itemView.findViewById(R.id.mtv_title);
                artist = (TextView) itemView.findViewById(R.id.mtv_artist);
                ranking = (TextView) itemView.findViewById(R.id.mtv_ranking);
                moreButton = (ImageView) itemView.findViewById(R.id.miv_more);
                playlistLayout = (LinearLayout) itemView.findViewById(R.id.mlayout_playlist);
                playlistCount = (TextView) itemView.findViewById(R.id.mtv_playlist_count);
            }
        }
    }


    /**
     * Waits 500 ms before opening MyListDialog for the clicked row.
     */
    private void showMenu(final Drawable gradientDrawable, final String id, final String listID, final String name, final String artist, final String albumArtPath, final int position) {
        // The row is taken at the click, as filtering may replace musicList in the next 500 ms.
        final VideoInfoItem item = musicList.get(position);
        handler.postDelayed(new Runnable() {
            public void run() {
                // If the fragment was detached during the delay, the dialog is skipped, since
                // there is no activity left to host it.
                if (!isAdded()) return;
                final MyListDialog playList = new MyListDialog(getActivity(), id, name, artist, item.getThumbDefPath(), item.getThumbStdPath());
                playList.setCanceledOnTouchOutside(true);
                playList.show();
            }
        }, 500);
    }

    /**
     * Only onTextChanged acts on input. The other TextWatcher callbacks are required by the
     * interface and do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }


    @Override
    public void afterTextChanged(Editable editable) {
    }
}
