/*
 * Shows the user's saved playlists in one RecyclerView that switches between two modes held in
 * mType. In mode 0, PlayListAdapter lists folders read from HistoryDBHelper, and a create-playlist
 * row lets the user add a folder. In mode 1, MediaAdapter lists the tracks of one folder. Tapping
 * a folder row sets mType to 1 and loads its tracks through getMusicList. Tapping a track first
 * hands the track list to the bound PlayerService, then asks MainActivity to open the player. Each
 * delete menu removes the entry from the database first, then updates the adapter's list and the
 * rows on screen.
 */
package com.norlelix.morgan_wallen.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelix.morgan_wallen.Common;
import com.norlelix.morgan_wallen.MainActivity;
import com.norlelix.morgan_wallen.PlayerService;
import com.norlelix.morgan_wallen.R;
import com.norlelix.morgan_wallen.data.VideoDataItem;
import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.HistoryDBHelper;
import com.norlelix.morgan_wallen.db.VideoData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyListFragment extends Fragment implements View.OnClickListener {
    /**
     * Static handle to the instance most recently run through onCreate; nothing in this class
     * clears it.
     */
    public static MyListFragment mFragmentMyList = null;
    /**
     * 0 shows playlist folders and 1 shows the tracks of one folder; getMusicList only acts in
     * mode 1 and getMyList only handles 0.
     */
    private int mType;
    private ViewGroup mrootView;
    private RecyclerView mMusicListView;
    /**
     * Starts as an empty list in initView and is replaced by the list getMusicList loads, so it is
     * only meaningful in mode 1.
     */
    private ArrayList<VideoInfoItem> mMusicList;
    private PlayListAdapter mPlayListAdapter;
    private MediaAdapter mMusicListAdapter;
    /**
     * Built in onCreate so it exists before onCreateView calls getMyList, which reads folders from
     * it.
     */
    private HistoryDBHelper mDBHelper;
    private LinearLayout mLayoutCreatePlayList;
    private LinearLayout mLayoutCreatePlaylistRoot;
    private TextView mtv_find_title;
    private TextView mTVCreatePlaylist;
    private EditText mETPlaylist;

    /*APIs*/
    private PlayerService mService;

    /*Service Connector*/
    private ServiceConnection mSrvConn = new ServiceConnection() {
        public void onServiceConnected(ComponentName arg0, IBinder arg1) {
            mService = ((PlayerService.LocalBinder) arg1).getService();
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    public MyListFragment() {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes 3 to shared state in Common each time an instance is created.
        Common.mPOSITION = 3;
        mFragmentMyList = this;

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, and a null bundle leaves the field at its default of 0;
            // onCreateView then resets the mode to 0 in any case.
            mType = bundle.getInt("type", 0);
        }

        mDBHelper = new HistoryDBHelper(getActivity(), "YOUTUBE_DB", null, 7);

        /*Service Binder*/
        Intent iBind = new Intent(getActivity(), PlayerService.class);
        // BIND_AUTO_CREATE creates the service if needed; onDestroy unbinds with the same
        // connection object.
        getActivity().bindService(iBind, mSrvConn, Context.BIND_AUTO_CREATE);    //Binding Object
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mrootView = (ViewGroup) inflater.inflate(R.layout.view_fragment_my_list, container, false);
        // Looked up before getMyList runs, because getMyList writes the folder heading into it.
        mtv_find_title = (TextView) mrootView.findViewById(R.id.mtv_find_title);

        // Must run before getMyList, which uses the RecyclerView and the create-playlist row that
        // initView finds.
        initView(mrootView);
        // Always opens in folder mode. getMyList sets mType to 0, replacing any type read
        // from the arguments.
        getMyList(0);

        return mrootView;
    }

    @Override
    public void onClick(View view) {
        // The create row opens the input layer; the confirm text submits the typed title, as the
        // keyboard's Done action also does.
        switch (view.getId()) {
            case R.id.mlayout_create_playlist:
                ctlAddPlayListLayer(true);
                break;
            case R.id.mtv_create_playlist:
                checkNCreatePlayListTitle();
                break;
        }
    }

    @Override
    public void onDestroy() {
        /*Unbind Service */
        getActivity().unbindService(mSrvConn);

        super.onDestroy();
    }

    private void initView(ViewGroup rootView) {
        mMusicListView = (RecyclerView) rootView.findViewById(R.id.mrecycle_music_list);
        mMusicListView.setHasFixedSize(true);
        mMusicListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Placeholder until a folder is opened; getMusicList swaps in the list it loads.
        mMusicList = new ArrayList<VideoInfoItem>();

        mLayoutCreatePlayList = (LinearLayout) rootView.findViewById(R.id.mlayout_create_playlist);
        mLayoutCreatePlayList.setOnClickListener(this);
        mLayoutCreatePlaylistRoot = (LinearLayout) rootView.findViewById(R.id.mlayout_create_playlist_root);
        // INVISIBLE rather than GONE keeps the layer's space in the layout; isCreateListMode reads
        // this visibility.
        mLayoutCreatePlaylistRoot.setVisibility(View.INVISIBLE);
        mTVCreatePlaylist = (TextView) rootView.findViewById(R.id.mtv_create_playlist);
        mTVCreatePlaylist.setOnClickListener(this);

        mETPlaylist = (EditText) rootView.findViewById(R.id.met_playlist);
        mETPlaylist.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only Done submits; returning false for other actions lets the EditText handle
                // them as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkNCreatePlayListTitle();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Checks the typed title, then inserts it and appends a row without reloading the folder list.
     * The check only catches an exact empty string, so a title of spaces passes on to the
     * duplicate lookup.
     */
    private void checkNCreatePlayListTitle() {
        String createPlaylist = mETPlaylist.getText().toString();

        if (createPlaylist == null || createPlaylist.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), getString(R.string.minput_playlist_title), Toast.LENGTH_SHORT).show();
        } else {
            if (mDBHelper.checkDuplicated(createPlaylist)) {
                Toast.makeText(getActivity(), getString(R.string.minput_playlist_duplicated), Toast.LENGTH_SHORT).show();
            } else {
                // Before inserting, the database is asked whether the title exists, so repeats are
                // rejected with a toast and nothing changes.
                Toast.makeText(getActivity(), getString(R.string.minput_playlist_success), Toast.LENGTH_SHORT).show();
                mDBHelper.addPlaylistTitle(createPlaylist);
                mETPlaylist.setText("");
                hideKeyboard();
                ctlAddPlayListLayer(false);

                /*Update Recycle view*/
                int listID = mDBHelper.getPlayListID(createPlaylist);
                // Count 0 and a null image make the new row show the local list icon and a count
                // of 0.
                VideoDataItem addPlayList = new VideoDataItem(listID, createPlaylist, 0, null);

                // Appended last, so the inserted index is size minus one; with 3 folders the list
                // grows to 4 and index 3 is announced.
                mPlayListAdapter.addPlayList(addPlayList);
                mPlayListAdapter.notifyItemInserted(mPlayListAdapter.getItemCount() - 1);
                mPlayListAdapter.notifyItemRangeChanged(mPlayListAdapter.getItemCount(), mPlayListAdapter.getItemCount() + 1);
            }
        }
    }

    /**
     * True while the title input layer is showing.
     */
    public boolean isCreateListMode() {
        return (mLayoutCreatePlaylistRoot.getVisibility() == View.VISIBLE);
    }

    /**
     * true hides the create button, shows the input layer and raises the keyboard; false restores
     * the button but leaves the keyboard alone.
     */
    public void ctlAddPlayListLayer(boolean state) {
        if (state) {
            mLayoutCreatePlayList.setVisibility(View.INVISIBLE);
            mLayoutCreatePlaylistRoot.setVisibility(View.VISIBLE);
            showKeyboard();
        } else {
            mLayoutCreatePlayList.setVisibility(View.VISIBLE);
            mLayoutCreatePlaylistRoot.setVisibility(View.INVISIBLE);
        }
    }

    private void showKeyboard() {
        mETPlaylist.setCursorVisible(true);
        // The field takes focus first because the input method attaches to the focused view.
        mETPlaylist.requestFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when the system would not open it by itself.
        if (imm != null) imm.showSoftInput(mETPlaylist, InputMethodManager.SHOW_FORCED);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token to close any keyboard open on this window.
        imm.hideSoftInputFromWindow(mETPlaylist.getWindowToken(), 0);
    }

    public int getCurType() {
        return mType;
    }

    /**
     * Rebuilds the folder adapter from the database on each call, so track counts reflect
     * deletions made while a folder was open; other type values change nothing.
     */
    public void getMyList(int type) {
        if (type == 0) {
            ArrayList<VideoDataItem> playList = mDBHelper.getPlayListFolder();

            mPlayListAdapter = new PlayListAdapter(playList);
            mMusicListView.setAdapter(mPlayListAdapter);
            mType = type;

            mLayoutCreatePlayList.setVisibility(View.VISIBLE);
            // Resets the heading to the base title, dropping the "/folder" suffix set when a
            // folder was opened.
            mtv_find_title.setText(getContext().getString(R.string.mmenu_favorite));
        }
    }

    /**
     * index is the folder's database ID, not a list position; nothing happens unless mType was
     * already set to 1 by the row click.
     */
    private void getMusicList(int index) {
        if (mType == 1) {
            ArrayList<VideoInfoItem> musicList = mDBHelper.getPlayList(index);

            /*Set Music List*/
            VideoData.setYoutubeMyList(musicList);

            mMusicListAdapter = new MediaAdapter(musicList);
            mMusicListView.setAdapter(mMusicListAdapter);
            // mMusicList is the same list object the adapter holds. Removals through the adapter
            // are seen by the position lookup in the track menu and by setMusicList.
            mMusicList = musicList;

            // Folder creation is only offered in folder mode.
            mLayoutCreatePlayList.setVisibility(View.INVISIBLE);
        }
    }

    private void setMusicList() {
        // If the service has not connected yet, no list is sent and playback still starts.
        if (mService != null) mService.ISetMusicList(mMusicList);
    }

    /**
     * Track menu; position is the adapter index captured when the row was last bound.
     */
    private void showMenu(View v, final int position) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mmenu_remove:
                        // Looks up the row in mMusicList by position to get the item's database
                        // ID.
                        VideoInfoItem videoItem = mMusicList.get(position);
                        deleteItem(videoItem.getID(), position);
                        Toast.makeText(getActivity(), getString(R.string.mremove_from_mylist), Toast.LENGTH_SHORT).show();
                        return true;
                }
                return false;
            }
        });

        popup.inflate(R.menu.mylist_list_delete_menu);
        popup.show();
    }

    /**
     * Removes the row from the database by item ID, then from the list, then rebinds rows from
     * position on. For example, deleting index 2 of 5 leaves 4 rows, and the old row 3 is rebound
     * so its click handlers capture index 2.
     */
    private void deleteItem(final int indexID, final int position) {
        mDBHelper.deletePlayListItem(indexID);
        mMusicListAdapter.notifyItemRemoved(position);
        mMusicListAdapter.deleteTrack(position);
        mMusicListAdapter.notifyItemRangeChanged(position, mMusicListAdapter.getItemCount());
    }

    //Remove item from library
    private void showMenu(View v, final int playListID, final int position) {
        // Folder menu; this overload also takes the folder's database ID, since the adapter index
        // alone does not identify the stored folder.
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mmenu_remove:
                        removeItemFromLibrary(playListID, position);
                        return true;
                }
                return false;
            }
        });

        popup.inflate(R.menu.mylist_folder_delete_menu);
        popup.show();
    }

    /**
     * Same pattern as deleteItem, for folders: playListID is the database key and position
     * is the adapter index. The range rebind refreshes the positions captured by the remaining
     * rows.
     */
    private void removeItemFromLibrary(final int playListID, final int position) {
        mDBHelper.deletePlayListFolder(playListID);
        mPlayListAdapter.notifyItemRemoved(position);
        mPlayListAdapter.deletePlayList(position);
        mPlayListAdapter.notifyItemRangeChanged(position, mPlayListAdapter.getItemCount());
    }

    /**
     * Adapter for folder mode; each row opens its folder or shows the folder delete menu.
     */
    public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.ViewHolder> {
        private ArrayList<VideoDataItem> mplayList;

        public PlayListAdapter(ArrayList<VideoDataItem> playList) {
            // Holds the caller's list by reference, so addPlayList and deletePlayList change that
            // same list.
            mplayList = playList;
        }

        public void deletePlayList(int position) {
            mplayList.remove(position);
        }

        public void addPlayList(VideoDataItem video) {
            mplayList.add(video);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_my_list, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Folders with no image get the bundled icon; otherwise Picasso loads the image with a
            // placeholder, scaled to fit inside the view.
            if (mplayList.get(position).getImgDef() == null)
                holder.malbumart_img.setImageResource(R.drawable.ic_my_list_small);
            else
                Picasso.with(getContext()).load(mplayList.get(position).getImgDef()).placeholder(R.drawable.ic_holder).fit().centerInside().into(holder.malbumart_img);

            holder.mtitle.setText(mplayList.get(position).getName());
            // The track count followed by a space and a localized unit string, such as "0 " plus
            // that string for a new folder.
            holder.martist.setText(mplayList.get(position).getCount() + " " + getString(R.string.mgok));

            // Listeners are recreated on every bind and capture position, which is why insert and
            // delete rebind the following rows.
            holder.mlist_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mType must be 1 before getMusicList runs, because that method does
                    // nothing in any other mode.
                    mType = 1;
                    // Heading becomes the base title, a slash, then the folder name.
                    mtv_find_title.setText(getContext().getString(R.string.mmenu_favorite) + "/" + mplayList.get(position).getName());

                    // Passes the folder's database ID, not its position in this list.
                    getMusicList(mplayList.get(position).getID());
                    mLayoutCreatePlayList.setVisibility(View.INVISIBLE);
                    mLayoutCreatePlaylistRoot.setVisibility(View.INVISIBLE);
                    // Closes the keyboard in case the title input layer was open when the folder
                    // was tapped.
                    hideKeyboard();
                }
            });

            holder.mmore_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends both keys: the ID for the database delete and the position for the
                    // adapter update.
                    showMenu(view, mplayList.get(position).getID(), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mplayList.size();
        }

        /**
         * Caches the row's views once per inflated row so binding does not search the layout
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout mlist_item;
            private LinearLayout malbumart;
            private ImageView malbumart_img;
            private TextView mtitle;
            private TextView martist;
            private ImageView mmore_btn;

            public ViewHolder(View itemView) {
                super(itemView);
                mlist_item = (LinearLayout) itemView.findViewById(R.id.mlayout_music_item);
                malbumart = (LinearLayout) itemView.findViewById(R.id.mlayout_albumart);
                malbumart_img = (ImageView) itemView.findViewById(R.id.miv_albumart);
                mtitle = (TextView) itemView.findViewById(R.id.mtv_title);
                martist = (TextView) itemView.findViewById(R.id.mtv_artist);
                mmore_btn = (ImageView) itemView.findViewById(R.id.miv_more);
            }
        }
    }

    /**
     * Adapter for track mode; it uses the same row layout as the folder adapter and fills it with
     * track data.
     */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
        private ArrayList<VideoInfoItem> mmusicList;

        public MediaAdapter(ArrayList<VideoInfoItem> musicList) {
            mmusicList = musicList;
        }

        public void deleteTrack(int position) {
            mmusicList.remove(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_my_list, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Here malbumart is the ImageView for the artwork, unlike the folder holder, where
            // that name is the enclosing LinearLayout.
            Picasso.with(getContext()).load(mmusicList.get(position).getThumbDefPath()).placeholder(R.drawable.ic_holder).fit().centerInside().into(holder.malbumart);
            holder.mtitle.setText(mmusicList.get(position).getTitle());
            // A TextView scrolls a marquee only while selected, so this starts scrolling when the
            // layout enables marquee.
            holder.mtitle.setSelected(true);
            holder.martist.setText(mmusicList.get(position).getArtist());

            holder.mlist_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the track data at click time, using the position captured when the row
                    // was bound.
                    String videoID = mmusicList.get(position).getVideoID();
                    String listID = mmusicList.get(position).getListID();
                    String title = mmusicList.get(position).getTitle();
                    String author = mmusicList.get(position).getArtist();
                    String imgUrl = mmusicList.get(position).getThumbStdPath();

                    /*Start YTPlayer*/
                    setMusicList();
                    ((MainActivity) getActivity()).goYTPlayer(
                            videoID,
                            listID,
                            title,
                            author,
                            imgUrl,
                            Common.mS_SONG_LIST_CALLER_ID,
                            getContext().getString(R.string.mconfirm), -1);
                }
            });

            holder.mmore_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The two-argument overload opens the track menu instead of the folder menu.
                    showMenu(view, position);

                }
            });
        }

        @Override
        public int getItemCount() {
            return mmusicList.size();
        }

        /**
         * Holds the same view IDs as the folder holder, except the artwork container, which is not
         * looked up.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mtitle;
            private ImageView malbumart;
            private LinearLayout mlist_item;
            private TextView martist;
            private ImageView mmore_btn;

            public ViewHolder(View itemView) {
                super(itemView);
                mtitle = (TextView) itemView.findViewById(R.id.mtv_title);
                malbumart = (ImageView) itemView.findViewById(R.id.miv_albumart);
                mlist_item = (LinearLayout) itemView.findViewById(R.id.mlayout_music_item);
                martist = (TextView) itemView.findViewById(R.id.mtv_artist);
                mmore_btn = (ImageView) itemView.findViewById(R.id.miv_more);
            }
        }
    }
}
