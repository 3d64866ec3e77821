/*
 * Shows a bottom popup that adds one video to a stored playlist or creates a new playlist title.
 * onCreate opens the database helper, looks up the views and loads the existing titles into a
 * RecyclerView through PlaylistAdapter. Tapping the create row swaps in an input layer and raises
 * the keyboard. Submitting by the Done key or the create text validates the title, stores it and
 * reloads the list. Tapping a playlist row saves the video under that playlist's ID and closes the
 * dialog. Back closes the input layer first and the dialog only on a second press.
 */
package com.norlelix.morgan_wallen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelix.morgan_wallen.R;
import com.norlelix.morgan_wallen.data.VideoDataItem;
import com.norlelix.morgan_wallen.db.HistoryDBHelper;

import java.util.ArrayList;
import java.util.Locale;

public class MyListDialog extends Dialog implements View.OnClickListener
{
    private Context mContext;

    private ConstraintLayout mLayoutRoot;

    private RecyclerView  mPlaylistListView;
    private LinearLayout  mLayoutCreatePlayList, mLayoutPopupRoot;
    private LinearLayout  mLayoutCreatePlaylistRoot;
    private EditText      mETPlaylist;
    private TextView      mTVCreatePlaylist;
    /**
     * Holds the keyboard state last seen by the layout listener, so the cursor is turned on only
     * when the keyboard goes from hidden to shown.
     */
    private boolean       mKeypadShown;

    /**
     * These five video values are passed unchanged to addPlaylist when the user picks a playlist
     * row.
     */
    private String mVideoID;
    private String mTitle;
    private String mArtist;
    private String mImgDef;
    private String mImgStd;

    private HistoryDBHelper mDBHelper;
    private PlaylistAdapter mPlaylistAdapter;

    public MyListDialog(Context context, String videoID, String title, String artist, String imgDef, String imgStd)
    {
        super(context, R.style.AlertDialogCustom);

        mContext = context;
        mVideoID = videoID;
        mTitle = title;
        mArtist = artist;
        mImgDef = imgDef;
        mImgStd = imgStd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.view_menu_add_playlist);

        // initViews must run before the other two calls, because they use views it looks
        // up.
        mDBHelper = new HistoryDBHelper(mContext, "YOUTUBE_DB", null, 7);

        initViews();
        getPlaylistTitles();
        goAnimation();
    }

    /**
     * onBackPress signal
     */
    @Override
    public void onBackPressed()
    {
        int visibleState = mLayoutCreatePlaylistRoot.getVisibility();

        if(visibleState == View.VISIBLE)
        {
            // While the input layer is visible, Back only returns to the list view and does not
            // close the dialog.
            ctlAddPlayListLayer(false);
        }
        else
        {
            dismiss();
        }
    }

    @Override
    public void onClick(final View v)
    {
        int id = v.getId();

        if (id == R.id.mlayout_create_playlist)
        {
            ctlAddPlayListLayer(true);
        }
        else if (id == R.id.mtv_create_playlist)
        {
            checkNCreatePlayListTitle();
        }
    }

    private void initViews()
    {
        mLayoutCreatePlayList = findViewById(R.id.mlayout_create_playlist);
        mLayoutCreatePlayList.setOnClickListener(this);

        mLayoutPopupRoot = findViewById(R.id.mlayout_playlist_root);

        mLayoutCreatePlaylistRoot = findViewById(R.id.mlayout_create_playlist_root);
        // The input layer starts INVISIBLE rather than GONE, so it keeps its layout space while
        // hidden.
        mLayoutCreatePlaylistRoot.setVisibility(View.INVISIBLE);

        mLayoutRoot = findViewById(R.id.mlayout_root);
        mLayoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The keyboard height is estimated as the root view height minus the bottom of the
                // visible window frame. For example, a screen height of 2000 and r.bottom of 1200
                // gives 800, which is above the 300 threshold (15%), so the keyboard counts as
                // shown. An r.bottom of 1950 gives 50, so it counts as hidden.
                Rect  r    = new Rect();
                View  view = mLayoutRoot;
                view.getWindowVisibleDisplayFrame(r);
                int   screenHeight = view.getRootView().getHeight();
                int   keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15 && !mKeypadShown)
                {
                    mKeypadShown = true;
                    // mETPlaylist is assigned later in initViews, but this listener runs only on
                    // later layout passes, by which time the field is set.
                    mETPlaylist.setCursorVisible(true);
                }
                else if (keypadHeight <= screenHeight * 0.15 && mKeypadShown)
                {
                    mKeypadShown = false;
                }
            }
        });

        mETPlaylist = findViewById(R.id.met_playlist);
        mETPlaylist.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView mET, int actionID, KeyEvent event)
            {
                switch (actionID)
                {
                    // Any editor action other than Done returns false, which leaves it to the
                    // default handling.
                    case EditorInfo.IME_ACTION_DONE:
                        checkNCreatePlayListTitle();
                        return true;
                    default:
                        return false;
                }
            }
        });

        mTVCreatePlaylist = findViewById(R.id.mtv_create_playlist);
        mTVCreatePlaylist.setOnClickListener(this);

        mPlaylistListView = findViewById(R.id.mrecycle_playlist);
        mPlaylistListView.setHasFixedSize(true);
        mPlaylistListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    private void checkNCreatePlayListTitle()
    {
        // The text is not trimmed, so only a completely empty field hits the first branch.
        String title = mETPlaylist.getText().toString();

        if( title == null || title.equalsIgnoreCase("")  )
        {
            Toast.makeText(mContext, mContext.getString(R.string.minput_playlist_title), Toast.LENGTH_SHORT).show();
        }
        else if(mDBHelper.checkDuplicated(title) == true)
        {
            Toast.makeText(mContext, mContext.getString(R.string.minput_playlist_duplicated), Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(mContext, mContext.getString(R.string.minput_playlist_success), Toast.LENGTH_SHORT).show();
            // After the title is stored, the list is rebuilt so that the new playlist appears at
            // once. The input layer stays open.
            mDBHelper.addPlaylistTitle(title);
            hideKeyboard();
            getPlaylistTitles();
        }
    }

    private void hideKeyboard()
    {
        InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(mETPlaylist.getWindowToken(), 0);
    }

    private void getPlaylistTitles()
    {
        // Each call creates a new adapter over a fresh query result instead of updating the old
        // adapter.
        ArrayList<VideoDataItem> list = mDBHelper.getPlayListTitle();
        mPlaylistAdapter = new PlaylistAdapter(list);
        mPlaylistListView.setAdapter(mPlaylistAdapter);
    }

    /**
     * The field needs focus before showSoftInput, since the input method attaches to the focused
     * view. The manager lookup is null-checked here but not in hideKeyboard.
     */
    private void showKeyboard()
    {
        mETPlaylist.setCursorVisible(true);
        mETPlaylist.requestFocus();

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.showSoftInput(mETPlaylist, InputMethodManager.SHOW_FORCED);
        }
    }

    private void ctlAddPlayListLayer(boolean mode)
    {
        if(mode == true)
        {
            // true swaps the create row for the input layer and raises the keyboard. false swaps
            // them back but does not hide the keyboard.
            mLayoutCreatePlayList.setVisibility(View.INVISIBLE);
            mLayoutCreatePlaylistRoot.setVisibility(View.VISIBLE);
            showKeyboard();
        }
        else
        {
            mLayoutCreatePlayList.setVisibility(View.VISIBLE);
            mLayoutCreatePlaylistRoot.setVisibility(View.INVISIBLE);
        }
    }

    private void goAnimation()
    {
        AnimationSet animationSet = new AnimationSet(true);

        // The popup root slides up from 1000 pixels below its place while fading in. Both parts
        // are given a duration of 0, and the set is told to repeat indefinitely.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 1000, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        translateAnimation.setDuration(0);
        alphaAnimation.setDuration(0);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setRepeatCount(Animation.INFINITE);
        mLayoutPopupRoot.startAnimation(animationSet);
    }

    /**
     * As an inner class, the adapter uses the dialog's helper, video fields and dismiss from its
     * row click handler.
     */
    public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder>
    {
        private ArrayList<VideoDataItem> mplaylist;

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private TextView mtitle;
            private LinearLayout mlist_item;

            public ViewHolder(View v)
            {
                super(v);
                mlist_item = v.findViewById(R.id.mlayout_playlist_item);
                mtitle = v.findViewById(R.id.mtv_title);
            }
        }

        public PlaylistAdapter(ArrayList<VideoDataItem> my_list)
        {
            mplaylist = my_list;
        }

        @Override
        public PlaylistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            PlaylistAdapter.ViewHolder vh = new PlaylistAdapter.ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_playlist_title_item, parent, false));

            return vh;
        }

        @Override
        public void onBindViewHolder(PlaylistAdapter.ViewHolder holder, int position)
        {
            holder.mtitle.setText(mplaylist.get(position).getName());

            holder.mlist_item.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Uses the position captured when this row was bound to look up the playlist
                    // ID. It then stores the dialog's video under that playlist.
                    mDBHelper.addPlaylist(mplaylist.get(position).getID(), mVideoID, mTitle, mArtist, mImgDef, mImgStd);

                    String lang = Locale.getDefault().getLanguage();
                    // When the device language is Korean, the playlist name comes before the added
                    // message. Otherwise the name comes after it.
                    if(lang.equalsIgnoreCase(Locale.KOREA.getLanguage()) )
                        Toast.makeText(mContext, mplaylist.get(position).getName() + " " + mContext.getString(R.string.madded_playlist), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(mContext, mContext.getString(R.string.madded_playlist) + " " + mplaylist.get(position).getName(), Toast.LENGTH_SHORT).show();

                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // The count comes from the list passed at construction. An empty query result shows no
            // rows.
            return mplaylist.size();
        }
    }
}
