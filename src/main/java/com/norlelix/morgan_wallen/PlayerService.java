/*
 * Plays YouTube videos in a floating window that the service adds through the WindowManager, with
 * home, close, previous, play and next buttons around the player. Activities get the instance
 * through LocalBinder and drive it with the public I-prefixed methods, which hand over the video
 * id, list id, title, artist, position and track lists. Player callbacks go through
 * mYTPlayerListener into checkNGoNextSong and goNextSong, which move mCurSelIdx through the plain
 * or shuffled list according to the repeat and shuffle preferences and then reload the player via
 * IGoFloatingPlayer. showYTPlayer removes the window and starts YouTubeActivity with the current
 * id, position and state, and screen-off broadcasts pause playback. The window position is read
 * from and saved to UserDBPreferences, so the floating window reopens where it was last dragged.
 */
package com.norlelix.morgan_wallen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.UserDBPreferences;
import com.norlelix.morgan_wallen.db.VideoData;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The service keeps one YouTubePlayerView for its whole life. onCreate builds it once, and the
 * floating layout, whose views initFloatingPlayer builds on first use, holds it by re-parenting
 * rather than creating a new player.
 */
public class PlayerService extends Service
{
    // ==== Controls ====
    private LinearLayout mMusicContainer;
    private ImageView mPrevImg;
    private ImageView mPlayImg;
    private ImageView mNextImg;
    private ImageView mCloseImg;
    private ImageView mPlayerImg;
    private ImageView mAlbumArtImg;
    /**
     * Root view passed to the WindowManager. It is null until initFloatingPlayer runs and is then
     * kept, and IShowFloatingPlayer checks it to choose between adding the built window again and
     * building it.
     */
    private LinearLayout mFloatingContainer;
    private WindowManager mWm;
    private ConstraintLayout mLayout_disk;
    private ArrayList<ImageView> mOverlayMenuArray;
    private ConstraintLayout mLayoutYTPlayer;
    private ImageView mAlbumartLayout;
    private TextView mTVTitle;
    private TextView mTVArtist;
    /**
     * Drawn over the player by mFloatingAlbumartLayout when playback ends, stops or reaches the
     * UNKNOWN state.
     */
    private Drawable mAlbumart;

    private Context mContext;
    private String mImgPath;
    /**
     * Set when the activity hands playback over without playing. While it is set, the PLAYING and
     * PAUSED callbacks take their second branch instead of only refreshing the button, and a play
     * click clears it.
     */
    private boolean mIsPausedFromBigPlayer;
    /**
     * PlayerState ordinal recorded by IctlOverlayPlayerShowing(false) and compared when it is
     * later called with true.
     */
    private int mYTPlayerStatusBeforeSearch;
    /**
     * hideYTPlayer checks this flag before mIsFloatingPlayerShowing, so when both are set one call
     * removes only the overlay container.
     */
    private boolean mIsOverlayPlayerShowing;
    private boolean mIsFloatingPlayerShowing;

    /**
     * Runs the deferred work: the delayed show check, the one-second delayed video load and the
     * posted seek. onDestroy drops every pending message on it before the player view is released.
     */
    private Handler mhandler = new Handler();
    private String mArtist;
    private String mTitle;
    private UserDBPreferences mPreferences;
    /**
     * Refreshed from the repeat preference whenever the floating player is built or shown.
     * checkNGoNextSong reads the preference itself and does not use this field.
     */
    public int mRepeatIdx;
    /**
     * Whole seconds, truncated from the float position the activity supplies. showYTPlayer sends
     * it when the tracker state is ENDED, and showBannerPlayer sends it for every state except
     * UNSTARTED.
     */
    private int mCurPlayingTimeFromBigPlayer;
    /**
     * One index serves both lists: it indexes mMediaShuffledData while shuffle is on and
     * mMusicList otherwise. Toggling shuffle leaves it pointing at another track until
     * getCurSelIdx runs again.
     */
    private int mCurSelIdx;
    /**
     * Id of the video the service last loaded or was told about. It goes to YouTubeActivity and to
     * the banner broadcast.
     */
    private String mVideoID;
    private String mListID;

    /**
     * mMusicList is the service's own shallow clone of the list handed to ISetMusicList.
     * mMediaShuffledData is the caller's list held by reference, so resetList empties the
     * caller's list as well.
     */
    private ArrayList<VideoInfoItem> mMusicList;
    private ArrayList<VideoInfoItem> mMediaShuffledData;

    // ==== Overlay player ====
    private ConstraintLayout mLayoutFloatingYTPlayer;
    private LinearLayout mLayoutFloatingYTPlayerCover;
    private ImageView mFloatingAlbumartLayout;
    private WindowManager.LayoutParams mWFloatingparams;
    /**
     * Mirrors the player's state, current second and video id. It is attached to the player only
     * in onReady, and most state decisions in this class read it rather than the player.
     */
    private YouTubePlayerTracker mYTPTracker;
    /**
     * Null until the player view reports onReady, which is why the methods that reach the player
     * mostly guard it with a null check.
     */
    private YouTubePlayer mYTPlayer;
    /**
     * Player id taken from ICheckNShowFloatingPlayer and passed unchanged to YouTubeActivity as
     * the "type" extra.
     */
    private int mType;

    private final IBinder mBinder = new LocalBinder();
    /**
     * Returned from onBind, so a client bound in the same process can call getService and then the
     * public methods directly.
     */
    public class LocalBinder extends Binder
    {
        public PlayerService getService()
        {
            return PlayerService.this;
        }
    }
    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }

    /**
     * The player view is created here, once per service instance. The floating window itself is
     * built later, when a show request arrives.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();

        // Replaces the calling thread's StrictMode policy with one that permits everything, so
        // disk or network work on that thread raises no StrictMode violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mContext = this;
        mPreferences = new UserDBPreferences(this);
        mWm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // The view is built before the receiver is registered, and the player reaches mYTPlayer
        // only later through onReady, so the receiver's pause is guarded with a null check.
        initYTPlayer();

        // Register for screen on/off broadcasts
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        try
        {
            registerReceiver(mReceiver, filter);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Screen off sets mScreenOn to false and pauses the player. While mScreenOn is false, a
     * PLAYING callback is answered with play and then pause, so playback does not continue with
     * the screen off. Screen on only sets the flag and does not resume playback.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            if(action.equalsIgnoreCase(Intent.ACTION_SCREEN_OFF))
            {
                mScreenOn = false;
                if (mYTPlayer != null)
                    mYTPlayer.pause();
            }
            else
            {
                if(action.equalsIgnoreCase(Intent.ACTION_SCREEN_ON))
                    mScreenOn = true;
            }
        }
    };

    /**
     * Teardown order: stop receiving screen broadcasts, remove the floating window if it was ever
     * built, drop pending handler work so no delayed load runs later, and then release the player
     * view.
     */
    @Override
    public void onDestroy()
    {
        unregisterReceiver(mReceiver);

        try
        {
            if(mWm != null)
            {
                if(mFloatingContainer != null)
                    mWm.removeViewImmediate(mFloatingContainer);
            }
        }catch (Exception ex) { ex.printStackTrace(); }
        // Update state
        mIsFloatingPlayerShowing = false;
        mhandler.removeCallbacksAndMessages(null);
        if (mYTPlayerViewer != null)
            mYTPlayerViewer.release();

        super.onDestroy();
    }

    /**
     * The position is saved while mWFloatingparams still holds the last drag coordinates. The
     * window is then hidden, both lists are dropped so next and previous do nothing, and
     * mTERMINATE_APP is broadcast.
     */
    private void stopFloatingPlayer()
    {
        if(mYTPlayer != null)
            mYTPlayer.pause();
        saveMusicOverlayPos();
        hideYTPlayer();
        resetList();
        sendBroadcast(new Intent(Common.mTERMINATE_APP));
    }

    /**
     * After this, goNextSong returns early until a list is set again.
     */
    private void resetList()
    {
        if(mMediaShuffledData != null)
        {
            mMediaShuffledData.clear();
            mMediaShuffledData = null;
        }
        if(mMusicList != null)
        {
            mMusicList.clear();
            mMusicList = null;
        }
    }
    /**
     * At most one window is removed per call, the overlay taking precedence. When neither flag is
     * set the method does nothing, not even the pause, so repeated calls leave the state
     * unchanged.
     */
    private void hideYTPlayer()
    {
        if(mIsOverlayPlayerShowing || mIsFloatingPlayerShowing)
        {
            if (mYTPlayer != null)
                mYTPlayer.pause();

            if(mIsOverlayPlayerShowing)
            {
                // Removing the overlay container is paired with the mOVERLAY_PLAYER_HIDE
                // broadcast, and only the flag for the removed view is cleared.
                mWm.removeViewImmediate(mMusicContainer);
                sendBroadcast(new Intent(Common.mOVERLAY_PLAYER_HIDE));
                mIsOverlayPlayerShowing = false;
            }
            else if(mIsFloatingPlayerShowing)
            {
                mWm.removeViewImmediate(mFloatingContainer);
                mIsFloatingPlayerShowing = false;
            }
        }
    }
    /**
     * The state ordinal is read before hideYTPlayer pauses the player, so the activity
     * gets the state the user saw rather than the paused one.
     */
    private void showYTPlayer(boolean isFloating)
    {
        // The window position is saved first, while the view is still attached and
        // mWFloatingparams still holds the drag coordinates.
        saveMusicOverlayPos();
        int state = mYTPTracker.getState().ordinal();
        hideYTPlayer();

        // seekMils holds whole seconds, because getCurrentSecond is truncated by the cast. For
        // example 83.9 seconds is sent as 83.
        int seekMils = (int) mYTPTracker.getCurrentSecond();
        // When the tracker state is ENDED and the big player handed over a paused position, that
        // position is sent instead of the tracker's time.
        if(mYTPTracker.getState() == PlayerConstants.PlayerState.ENDED && mIsPausedFromBigPlayer)
            seekMils = mCurPlayingTimeFromBigPlayer;

        // The extras carry everything the activity needs to continue where the service stopped.
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
        Intent intent = new Intent(getBaseContext(), YouTubeActivity.class);
        intent.putExtra("videoID", mVideoID);
        intent.putExtra("listID", mListID);
        intent.putExtra("title", mTitle);
        intent.putExtra("artist", mArtist);
        intent.putExtra("seekMils", seekMils);
        intent.putExtra("state", state);
        intent.putExtra("isFloating", isFloating);
        intent.putExtra("type", mType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getBaseContext().startActivity(intent);
    }

    /**
     * This does nothing unless the player view currently sits inside the floating layout. The
     * false branch has no null checks and relies on that parent test, which passes only after
     * initFloatingPlayer has built these views.
     */
    private void setPlayBtnState(boolean playing)
    {
        if(mYTPlayerViewer.getParent() != mLayoutFloatingYTPlayer)
            return;
        // With playing set to true, the icon follows misPlaying rather than the argument. The
        // PAUSED callback clears misPlaying and then passes true, so it ends up showing the play
        // icon, and in both cases the album art cover turns fully transparent.
        if (playing)
        {
            if (mPlayImg != null)
            {
                if (misPlaying)
                    mPlayImg.setImageResource(R.drawable.ic_pause_btn);
                else
                    mPlayImg.setImageResource(R.drawable.ic_play_btn);
            }
            if (mFloatingAlbumartLayout != null)
                mFloatingAlbumartLayout.setAlpha(0.0f);
        } else
        {
            // The stopped state puts the album art opaque over the player and shows the play icon.
            mFloatingAlbumartLayout.setImageDrawable(mAlbumart);
            mPlayImg.setImageResource(R.drawable.ic_play_btn);
            mFloatingAlbumartLayout.setAlpha(1.0f);
        }
    }

    private YouTubePlayerView mYTPlayerViewer;

    /**
     * The player view's layout params are replaced later in initFloatingPlayer before it is added
     * to a ConstraintLayout. The id gives the view a stable identity inside those layouts.
     */
    public void initYTPlayer()
    {
        // ==== YT Player ====
        mYTPlayerViewer = new YouTubePlayerView(this);
        mYTPlayerViewer.setId(R.id.mlayout_ytp_viewer);
        mYTPlayerViewer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        mYTPTracker = new YouTubePlayerTracker();

        // onReady registers the tracker before mYTPlayerListener, and both are added only once
        // here, so every state change after readiness reaches both of them.
        mYTPlayerViewer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                mYTPlayer = youTubePlayer;

                mYTPlayer.addListener(mYTPTracker);
                mYTPlayer.addListener(mYTPlayerListener);
            }
            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state)
            {
                if (PlayerConstants.PlayerState.ENDED == state || PlayerConstants.PlayerState.PLAYING == state || PlayerConstants.PlayerState.PAUSED == state)
                {
                }
            }
        });
    }
    /**
     * A view can have only one parent. The viewer and its art are taken out of mLayoutYTPlayer
     * here so that initFloatingPlayer can add the viewer to the floating layout. Nothing is done
     * while mMusicContainer is null.
     */
    private void resetPlayerViewer()
    {
        if(mMusicContainer != null)
        {
            if(mYTPlayerViewer.getParent() == mLayoutYTPlayer)
            {
                mLayoutYTPlayer.removeView(mAlbumartLayout);
                mLayoutYTPlayer.removeView(mYTPlayerViewer);
            }
        }
    }

    /**
     * Starts true and is changed only by mReceiver.
     */
    private boolean mScreenOn = true;
    /**
     * Set by the PLAYING and PAUSED callbacks. setPlayBtnState reads it to choose between the
     * pause and play icons.
     */
    private boolean misPlaying = false;

    private AbstractYouTubePlayerListener mYTPlayerListener = new AbstractYouTubePlayerListener()
    {
        @Override
        public void onReady(@NonNull YouTubePlayer initializedYouTubePlayer)
        {
            super.onReady(initializedYouTubePlayer);

        }

        @Override
        public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state)
        {
            super.onStateChange(youTubePlayer, state);

            // This branch uses mPlayImg without a null check, so it assumes the floating controls
            // exist.
            if(state == PlayerConstants.PlayerState.PLAYING)
            {
                misPlaying = true;
                // The first branch covers the ordinary case and only refreshes the button.
                // Otherwise, if the playback was handed over paused or the screen is off, the
                // listener calls play and shows the pause icon, then pauses again at once if the
                // screen is off.
                if(!mIsPausedFromBigPlayer && mScreenOn)
                    setPlayBtnState(true);
                else
                {
                    mYTPlayer.play();
                    mPlayImg.setImageResource(R.drawable.ic_pause_btn);
                    if(!mScreenOn)
                    {
                        mYTPlayer.pause();
                        mPlayImg.setImageResource(R.drawable.ic_play_btn);
                    }
                }
            }
            else if(state == PlayerConstants.PlayerState.ENDED)
            {
                // ENDED and UNKNOWN are handled the same way. The art and play icon are restored
                // only while the viewer sits in the floating layout, and then the repeat rule
                // picks the next step.
                if(mYTPlayerViewer.getParent() == mLayoutFloatingYTPlayer)
                {
                    mFloatingAlbumartLayout.setImageDrawable(mAlbumart);
                    mPlayImg.setImageResource(R.drawable.ic_play_btn);
                    mFloatingAlbumartLayout.setAlpha(1.0f);
                }
                checkNGoNextSong();
            }
            else if(state == PlayerConstants.PlayerState.UNKNOWN)
            {
                if(mYTPlayerViewer.getParent() == mLayoutFloatingYTPlayer)
                {
                    mFloatingAlbumartLayout.setImageDrawable(mAlbumart);
                    mPlayImg.setImageResource(R.drawable.ic_play_btn);
                    mFloatingAlbumartLayout.setAlpha(1.0f);
                }
                checkNGoNextSong();
            }
            else if(state == PlayerConstants.PlayerState.PAUSED)
            {
                misPlaying = false;
                // With the screen on and no paused handover, the button is refreshed, and because
                // misPlaying is now false it shows the play icon. Otherwise pause is issued again.
                if(!mIsPausedFromBigPlayer && mScreenOn)
                    setPlayBtnState(true);
                else
                    mYTPlayer.pause();
            }
        }

        @Override
        public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error)
        {
            super.onError(youTubePlayer, error);
            // Any player error skips to the next track. With a null or empty list,
            // goNextSong returns without doing anything.
            goNextSong(true);
        }

        @Override
        public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second)
        {
            super.onCurrentSecond(youTubePlayer, second);
        }
    };
    /**
     * The repeat preference picks the action. Value 0 advances only while another track follows in
     * mMusicList and otherwise shows the stopped state. Value 1 always advances and wraps at the
     * end. Any other value calls play on the current video. For example, with 3 tracks and
     * mCurSelIdx at 2, value 0 stops because 3 < 3 is false, and value 1 wraps to index 0.
     */
    private void checkNGoNextSong()
    {
        // --------- repeat ----------
        if (mPreferences.getRepeatVal() == 0)
        {
            // The bound check uses the size of mMusicList even when shuffle is on.
            if (mMusicList != null && mCurSelIdx + 1 < mMusicList.size())
                goNextSong(true);
            else
                setPlayBtnState(false);
        }
        else if (mPreferences.getRepeatVal() == 1)
            goNextSong(true);
        else // repeat single
        mYTPlayer.play();

    }
    // ================== Go Next / Prev Song ==================
    private void goNextSong(boolean nextSel)
    {
        // These locals hide the fields mTitle and mArtist. The fields are updated only later,
        // through IGoFloatingPlayer.
        String videoID = "", listID= "", mTitle= "", mArtist= "", albumArt = "";
        // With no list set, or an empty one, neither the index nor the player changes.
        if(mMusicList == null || mMusicList.size() == 0)
            return;
        // The step happens before the wrap check, so an index set from outside is corrected only
        // here. For example, 10 on a five-track list becomes 11 and wraps to 0.
        if(nextSel)
            mCurSelIdx += 1;
        else
            mCurSelIdx -= 1;
        if (mPreferences.getShuffleVal())
        {
            // Stepping wraps in both directions. On five tracks, next from 4 gives 5, which
            // becomes 0, and previous from 0 gives -1, which becomes 4.
            if (mCurSelIdx >= mMediaShuffledData.size())
                mCurSelIdx = 0;
            else if(mCurSelIdx < 0)
                mCurSelIdx = mMediaShuffledData.size() - 1;


            videoID = mMediaShuffledData.get(mCurSelIdx).getVideoID();
            listID = mMediaShuffledData.get(mCurSelIdx).getListID();
            mTitle = mMediaShuffledData.get(mCurSelIdx).getTitle();
            mArtist = mMediaShuffledData.get(mCurSelIdx).getArtist();
            albumArt = mMediaShuffledData.get(mCurSelIdx).getThumbStdPath();
        }
        else
        {
            if (mCurSelIdx >= mMusicList.size())
                mCurSelIdx = 0;
            else if(mCurSelIdx < 0)
                mCurSelIdx = mMusicList.size() - 1;
            videoID = mMusicList.get(mCurSelIdx).getVideoID();
            listID = mMusicList.get(mCurSelIdx).getListID();
            mTitle = mMusicList.get(mCurSelIdx).getTitle();
            mArtist = mMusicList.get(mCurSelIdx).getArtist();
            albumArt = mMusicList.get(mCurSelIdx).getThumbStdPath();
        }

        // mImgPath is kept for the banner broadcast in showBannerPlayer.
        mImgPath = albumArt;
        // IGoFloatingPlayer ends by calling getCurSelIdx, which looks the index up again by title
        // and artist. With two items sharing both values, for example at 0 and 2, stepping to 2
        // puts the index back at 0, so the next step goes to 1.
        IGoFloatingPlayer(videoID, listID, mTitle, mArtist, albumArt);
    }

    // ======= overlay player floating =======
    private void initFloatingPlayer()
    {
        try
        {
            // The viewer must have no parent before mLayoutFloatingYTPlayer adds it further down,
            // or adding it would throw.
            resetPlayerViewer();
            mOverlayMenuArray = new ArrayList<>();
            // ==== Build Menus ====
            // ==== Player ====
            mPlayerImg = new ImageView(this);
            mPlayerImg.setId(R.id.mlayout_player);
            mPlayerImg.setLayoutParams(new ViewGroup.LayoutParams((int) VideoData.convertDpToPixel(mContext, 30), (int) VideoData.convertDpToPixel(mContext, 30)));
            mPlayerImg.setImageResource(R.drawable.ic_home);
            mPlayerImg.setVisibility(View.VISIBLE);
            mPlayerImg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    showYTPlayer(true);
                }
            });
            // Each button's touch listener returns false for every action, so the click listener
            // still fires after the icon is set. For this button, both down and up set the same
            // image.
            mPlayerImg.setOnTouchListener(new ImageView.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mPlayerImg.setImageResource(R.drawable.ic_home);
                            return false;
                        case MotionEvent.ACTION_UP:
                            mPlayerImg.setImageResource(R.drawable.ic_home);
                            return false;
                        default:
                            return false;
                    }
                }
            });
            mOverlayMenuArray.add(mPlayerImg);

            // ==== Close ====
            mCloseImg = new ImageView(this);
            mCloseImg.setId(Common.mID_1);
            mCloseImg.setLayoutParams(new ViewGroup.LayoutParams((int) VideoData.convertDpToPixel(mContext, 30), (int) VideoData.convertDpToPixel(mContext, 30)));
            mCloseImg.setImageResource(R.drawable.ic_terminate);
            mCloseImg.setVisibility(View.VISIBLE);
            mCloseImg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // mTitle is cleared so getCurSelIdx returns early until a new title
                    // is set.
                    mTitle = null;
                    // Stopping pauses the player, saves the position, hides the window, drops the
                    // lists and broadcasts termination.
                    stopFloatingPlayer();
                }
            });
            mCloseImg.setOnTouchListener(new ImageView.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mCloseImg.setImageResource(R.drawable.ic_terminate);
                            return false;
                        case MotionEvent.ACTION_UP:
                            mCloseImg.setImageResource(R.drawable.ic_terminate);
                            return false;
                        default:
                            return false;
                    }
                }
            });
            mOverlayMenuArray.add(mCloseImg);
            // ==== Next ====
            mRepeatIdx = mPreferences.getRepeatVal();
            mNextImg = new ImageView(this);
            mNextImg.setId(R.id.miv_ff);
            mNextImg.setLayoutParams(new ViewGroup.LayoutParams((int) VideoData.convertDpToPixel(mContext, 30), (int) VideoData.convertDpToPixel(mContext, 30)));
            mNextImg.setImageResource(R.drawable.ic_next_btn);
            mNextImg.setVisibility(View.VISIBLE);
            mNextImg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Next and previous go through goNextSong, so they wrap around the current
                    // list and do nothing when no list is set.
                    goNextSong(true);  // next
                }
            });
            mNextImg.setOnTouchListener(new ImageView.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mNextImg.setImageResource(R.drawable.ic_next_btn);
                            return false;
                        case MotionEvent.ACTION_UP:
                            mNextImg.setImageResource(R.drawable.ic_next_btn);
                            return false;
                        default:
                            return false;
                    }
                }
            });
            mOverlayMenuArray.add(mNextImg);

            // ==== Play ====
            mPlayImg = new ImageView(this);
            mPlayImg.setId(R.id.miv_play);
            mPlayImg.setLayoutParams(new ViewGroup.LayoutParams((int) VideoData.convertDpToPixel(mContext, 30), (int) VideoData.convertDpToPixel(mContext, 30)));
            mPlayImg.setVisibility(ImageView.VISIBLE);
            // The initial icon comes from the tracker state. States other than UNSTARTED, UNKNOWN
            // and ENDED leave the image unset.
            if (mYTPTracker.getState() == PlayerConstants.PlayerState.UNSTARTED)
                mPlayImg.setImageResource(R.drawable.ic_pause_btn);
            else if (mYTPTracker.getState() == PlayerConstants.PlayerState.UNKNOWN || mYTPTracker.getState() == PlayerConstants.PlayerState.ENDED)
                mPlayImg.setImageResource(R.drawable.ic_play_btn);
            mPlayImg.setOnClickListener(new ImageView.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // PLAYING pauses, and UNKNOWN, UNSTARTED, ENDED, PAUSED and BUFFERING play.
                    // VIDEO_CUED does nothing.
                    // Clearing mIsPausedFromBigPlayer lets the next PLAYING callback take the
                    // normal path.
                    if (mYTPTracker.getState() == PlayerConstants.PlayerState.PLAYING)
                    {
                        if(mYTPlayer != null)
                        {
                            mPlayImg.setImageResource(R.drawable.ic_play_btn);
                            mYTPlayer.pause();
                        }
                    }
                    else if (mYTPTracker.getState() == PlayerConstants.PlayerState.UNKNOWN ||
                            mYTPTracker.getState() == PlayerConstants.PlayerState.UNSTARTED ||
                            mYTPTracker.getState() == PlayerConstants.PlayerState.ENDED ||
                            mYTPTracker.getState() == PlayerConstants.PlayerState.PAUSED ||
                            mYTPTracker.getState() == PlayerConstants.PlayerState.BUFFERING)
                    {
                        mIsPausedFromBigPlayer = false;
                        if(mYTPlayer != null)
                        {
                            mYTPlayer.play();
                            mPlayImg.setImageResource(R.drawable.ic_pause_btn);
                        }
                    }
                }
            });
            // For UNSTARTED, touch down and touch up both show the pause icon. For ENDED, down
            // shows pause and up shows play. Because the listener returns false, the click handler
            // then runs and sets its own icon.
            mPlayImg.setOnTouchListener(new ImageView.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (mYTPTracker.getState() == PlayerConstants.PlayerState.UNSTARTED)
                                mPlayImg.setImageResource(R.drawable.ic_pause_btn);
                            else if (mYTPTracker.getState() == PlayerConstants.PlayerState.ENDED)
                                mPlayImg.setImageResource(R.drawable.ic_pause_btn);
                            return false;
                        case MotionEvent.ACTION_UP:
                            if (mYTPTracker.getState() == PlayerConstants.PlayerState.UNSTARTED)
                                mPlayImg.setImageResource(R.drawable.ic_pause_btn);
                            else if (mYTPTracker.getState() == PlayerConstants.PlayerState.ENDED)
                                mPlayImg.setImageResource(R.drawable.ic_play_btn);
                            return false;
                        default:
                            return false;
                    }
                }
            });
            mOverlayMenuArray.add(mPlayImg);

            // ==== Prev ====
            mPrevImg = new ImageView(this);
            mPrevImg.setId(R.id.spread);
            mPrevImg.setLayoutParams(new ViewGroup.LayoutParams((int) VideoData.convertDpToPixel(mContext, 30), (int) VideoData.convertDpToPixel(mContext, 30)));
            mPrevImg.setImageResource(R.drawable.ic_prev_btn);
            mPrevImg.setVisibility(View.VISIBLE);
            mPrevImg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Previous moves the index back by one, so from the first track it wraps to
                    // the last.
                    goNextSong(false);
                }
            });
            mPrevImg.setOnTouchListener(new ImageView.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mPrevImg.setImageResource(R.drawable.ic_prev_btn);
                            return false;
                        case MotionEvent.ACTION_UP:
                            mPrevImg.setImageResource(R.drawable.ic_prev_btn);
                            return false;
                        default:
                            return false;
                    }
                }
            });
            mOverlayMenuArray.add(mPrevImg);


            ImageView albumartRootArea = new ImageView(this);
            albumartRootArea.setId(Common.mID_2);
            albumartRootArea.setLayoutParams(new ViewGroup.LayoutParams((int) VideoData.convertDpToPixel(mContext, 250), (int) VideoData.convertDpToPixel(mContext, 120)));

            mAlbumArtImg = new ImageView(this);
            mAlbumArtImg.setId(R.id.miv_albumart);
            mAlbumArtImg.setLayoutParams(new ViewGroup.LayoutParams((int) VideoData.convertDpToPixel(mContext, 270), (int) VideoData.convertDpToPixel(mContext, 220)));
            mAlbumArtImg.setBackground(getDrawable(R.drawable.dw_square_black));

            // The params are replaced with generic MATCH_PARENT ones so the viewer fills
            // mLayoutFloatingYTPlayer once it is added there.
            mYTPlayerViewer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mFloatingAlbumartLayout = new ImageView(this);
            mFloatingAlbumartLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mFloatingAlbumartLayout.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mFloatingAlbumartLayout.setBackgroundColor(getResources().getColor(R.color.mcolor_MainMenu));
            mFloatingAlbumartLayout.setImageDrawable(mAlbumart);
            // The cover starts transparent. setPlayBtnState and the ENDED and UNKNOWN callbacks
            // switch it between 0 and 1 alpha to hide or show the art.
            mFloatingAlbumartLayout.setAlpha(0.0f);

            mLayoutFloatingYTPlayerCover = new LinearLayout(this);
            mLayoutFloatingYTPlayerCover.setId(Common.mID_3);
            mLayoutFloatingYTPlayerCover.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mLayoutFloatingYTPlayerCover.setGravity(Gravity.CENTER);
            // The cover sits above the player and returns true for every event, so it takes all
            // touches. The gesture detector sees each event first, so a double tap opens the full
            // player while presses and moves drag the window.
            mLayoutFloatingYTPlayerCover.setOnTouchListener(new LinearLayout.OnTouchListener()
            {
                private GestureDetector gestureDetector = new GestureDetector(mLayoutFloatingYTPlayerCover.getContext(), new GestureDetector.SimpleOnGestureListener()
                {
                    @Override
                    public boolean onDoubleTap(MotionEvent e)
                    {
                        showYTPlayer(true);
                        return super.onDoubleTap(e);
                    }
                });
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    gestureDetector.onTouchEvent(event);
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            // A move adds the finger's displacement to the window position
                            // recorded at touch down. For example, a window at x 100 with the
                            // finger down at raw x 500 moves to x 160 when the finger reaches 560.
                            minitialX = mWFloatingparams.x;
                            minitialY = mWFloatingparams.y;
                            minitialTouchX = event.getRawX();
                            minitialTouchY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_UP:

                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Drag the floating window
                            mWFloatingparams.x = minitialX + (int)(event.getRawX() - minitialTouchX);
                            mWFloatingparams.y = minitialY + (int)(event.getRawY() - minitialTouchY);
                            // Each move event applies the new coordinates to the live window at
                            // once. saveMusicOverlayPos stores them only when the window is
                            // stopped or handed to the full player.
                            mWm.updateViewLayout(mFloatingContainer, mWFloatingparams);
                            return true;
                    }
                    return true;
                }
            });

            mLayoutFloatingYTPlayerCover.addView(mFloatingAlbumartLayout);

            mLayoutFloatingYTPlayer = new ConstraintLayout(this);
            mLayoutFloatingYTPlayer.setId(Common.mID_4);
            mLayoutFloatingYTPlayer.setLayoutParams(new LinearLayout.LayoutParams((int) VideoData.convertDpToPixel(mContext, 290), (int) VideoData.convertDpToPixel(mContext, 200)));
            // The viewer is added before the cover, so the cover draws on top of it and receives
            // touches first.
            mLayoutFloatingYTPlayer.addView(mYTPlayerViewer);
            mLayoutFloatingYTPlayer.addView(mLayoutFloatingYTPlayerCover);

            mLayout_disk = new ConstraintLayout(this);
            mLayout_disk.setId(R.id.mlayout_topCtl);
            mLayout_disk.setLayoutParams(new ViewGroup.LayoutParams((int) VideoData.convertDpToPixel(mContext, 290), (int) VideoData.convertDpToPixel(mContext, 222)));

            mLayout_disk.addView(mAlbumArtImg);
            mLayout_disk.addView(mLayoutFloatingYTPlayer);
            mLayout_disk.addView(mPlayerImg);
            mLayout_disk.addView(mCloseImg);
            mLayout_disk.addView(mPrevImg);
            mLayout_disk.addView(mPlayImg);
            mLayout_disk.addView(mNextImg);

            // Each ConstraintSet clones the current layout, adds connections and applies them.
            // Together they centre the player layout on the art, centre the art in mLayout_disk
            // and place the buttons: home at top centre, close at top right, previous at bottom
            // left, play at bottom centre and next at bottom right.
            ConstraintSet set = new ConstraintSet();
            set.clone(mLayout_disk);
            set.connect(mLayoutFloatingYTPlayer.getId(), ConstraintSet.LEFT, mAlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            set.connect(mLayoutFloatingYTPlayer.getId(), ConstraintSet.RIGHT, mAlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            set.connect(mLayoutFloatingYTPlayer.getId(), ConstraintSet.TOP, mAlbumArtImg.getId(), ConstraintSet.TOP, 0);
            set.connect(mLayoutFloatingYTPlayer.getId(), ConstraintSet.BOTTOM, mAlbumArtImg.getId(), ConstraintSet.BOTTOM, 0);

            set.applyTo(mLayout_disk);

            ConstraintSet set2 = new ConstraintSet();
            set2.clone(mLayout_disk);
            set2.connect(mAlbumArtImg.getId(), ConstraintSet.LEFT, mLayout_disk.getId(), ConstraintSet.LEFT, 0);
            set2.connect(mAlbumArtImg.getId(), ConstraintSet.RIGHT, mLayout_disk.getId(), ConstraintSet.RIGHT, 0);
            set2.connect(mAlbumArtImg.getId(), ConstraintSet.TOP, mLayout_disk.getId(), ConstraintSet.TOP, 0);
            set2.connect(mAlbumArtImg.getId(), ConstraintSet.BOTTOM, mLayout_disk.getId(), ConstraintSet.BOTTOM, 0);
            set2.applyTo(mLayout_disk);

            ConstraintSet set3 = new ConstraintSet();
            set3.clone(mLayout_disk);
            set3.connect(albumartRootArea.getId(), ConstraintSet.LEFT, mAlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            set3.connect(albumartRootArea.getId(), ConstraintSet.RIGHT, mAlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            set3.connect(albumartRootArea.getId(), ConstraintSet.TOP, mAlbumArtImg.getId(), ConstraintSet.TOP, 0);
            set3.connect(albumartRootArea.getId(), ConstraintSet.BOTTOM, mAlbumArtImg.getId(), ConstraintSet.BOTTOM, 0);
            set3.applyTo(mLayout_disk);

            ConstraintSet set4 = new ConstraintSet();
            set4.clone(mLayout_disk);
            set4.applyTo(mLayout_disk);

            ConstraintSet set7 = new ConstraintSet();
            set7.clone(mLayout_disk);
            set7.connect(mPlayerImg.getId(), ConstraintSet.LEFT, mAlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            set7.connect(mPlayerImg.getId(), ConstraintSet.RIGHT, mAlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            set7.connect(mPlayerImg.getId(), ConstraintSet.TOP, mLayout_disk.getId(), ConstraintSet.TOP, 0);
            set7.applyTo(mLayout_disk);

            ConstraintSet set8 = new ConstraintSet();
            set8.clone(mLayout_disk);
            set8.connect(mCloseImg.getId(), ConstraintSet.RIGHT, mAlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            set8.connect(mCloseImg.getId(), ConstraintSet.TOP, mAlbumArtImg.getId(), ConstraintSet.TOP, 0);
            set8.applyTo(mLayout_disk);

            ConstraintSet set9 = new ConstraintSet();
            set9.clone(mLayout_disk);
            set9.connect(mPrevImg.getId(), ConstraintSet.LEFT, mAlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            set9.connect(mPrevImg.getId(), ConstraintSet.BOTTOM, mAlbumArtImg.getId(), ConstraintSet.BOTTOM, 0);
            set9.applyTo(mLayout_disk);

            ConstraintSet set10 = new ConstraintSet();
            set10.clone(mLayout_disk);
            set10.connect(mPlayImg.getId(), ConstraintSet.LEFT, mAlbumArtImg.getId(), ConstraintSet.LEFT, 0);
            set10.connect(mPlayImg.getId(), ConstraintSet.RIGHT, mAlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            set10.connect(mPlayImg.getId(), ConstraintSet.BOTTOM, mLayout_disk.getId(), ConstraintSet.BOTTOM, 0);
            set10.applyTo(mLayout_disk);

            ConstraintSet set11 = new ConstraintSet();
            set11.clone(mLayout_disk);
            set11.connect(mNextImg.getId(), ConstraintSet.RIGHT, mAlbumArtImg.getId(), ConstraintSet.RIGHT, 0);
            set11.connect(mNextImg.getId(), ConstraintSet.BOTTOM, mAlbumArtImg.getId(), ConstraintSet.BOTTOM, 0);
            set11.applyTo(mLayout_disk);

            ConstraintSet set12 = new ConstraintSet();
            set12.clone(mLayout_disk);
            set12.applyTo(mLayout_disk);

            ConstraintSet set13 = new ConstraintSet();
            set13.clone(mLayout_disk);
            set13.applyTo(mLayout_disk);

            mFloatingContainer = new LinearLayout(this);
            mFloatingContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY, and earlier
            // releases use TYPE_PHONE. Not focusable keeps key input with the window below, and
            // not touch modal lets touches outside this window pass to the windows beneath.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                mWFloatingparams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,        // Window layout style
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT);
            else
                mWFloatingparams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,        // Window layout style
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT);

            // The saved coordinates restore the last dragged position each time the window is
            // added.
            mWFloatingparams.x = mPreferences.getMusicOverlayPosX();
            mWFloatingparams.y = mPreferences.getMusicOverlayPosY();
            // The container is added to the window first and then given the disk layout, and
            // musicOverlayShow runs only after both are attached.
            mWm.addView(mFloatingContainer, mWFloatingparams);
            mFloatingContainer.addView(mLayout_disk);
            musicOverlayShow();
        }catch (Exception ex) { ex.printStackTrace(); }
    }
    /**
     * Window and raw finger positions captured at touch down. Each move event measures from them
     * rather than from the previous move.
     */
    private int minitialX;
    private int minitialY;
    private float minitialTouchX;
    private float minitialTouchY;

    /**
     * Both animations have zero duration, so the scale from 0 to 1 about the centre and the fade
     * from 0 to 1 finish at once and the disk appears at full size and opacity.
     */
    private void musicOverlayShow()
    {
        // ==== Scale & fade in
        AnimationSet setOverlayIn = new AnimationSet(true);
        ScaleAnimation scaleInAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnim.setDuration(0);
        AlphaAnimation alphaInAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaInAnim.setDuration(0);

        setOverlayIn.addAnimation(scaleInAnim);
        setOverlayIn.addAnimation(alphaInAnim);

        mLayout_disk.startAnimation(setOverlayIn);
    }
    /**
     * mWFloatingparams is null until the window has been built once, so nothing is saved before
     * that.
     */
    private void saveMusicOverlayPos()
    {
        if(mWFloatingparams != null)
            mPreferences.setMusicOverlayPos(mWFloatingparams.x, mWFloatingparams.y);
    }

    // ================== Switch Floating Player to Overlay ==================
    private void switchFloating2Overlay()
    {
        if (mIsFloatingPlayerShowing)
        {
            mLayoutFloatingYTPlayer.removeView(mYTPlayerViewer);
            mLayoutFloatingYTPlayer.removeView(mLayoutFloatingYTPlayerCover);
            mWm.removeViewImmediate(mFloatingContainer);
            mIsFloatingPlayerShowing = false;
            showBannerPlayer();
        }
    }

    private void showBannerPlayer()
    {
        boolean isPlaying = false;
        int playTime = 0;
        // UNSTARTED sends the tracker's live time; otherwise the banner gets the time handed over
        // by the big player.
        if (mYTPTracker.getState() == PlayerConstants.PlayerState.UNSTARTED)
        {
            playTime = (int) mYTPTracker.getCurrentSecond();
            isPlaying = true;
        }
        else
            playTime = mCurPlayingTimeFromBigPlayer;

        // The banner gets the stored metadata and the art path that goNextSong recorded, along
        // with the time chosen above. isPlaying is true only when the tracker state was UNSTARTED.
        Intent overlayBannerIntent = new Intent(Common.mOVERLAY_PLAYER_SHOW);
        overlayBannerIntent.putExtra("playTime", playTime);
        overlayBannerIntent.putExtra("title", mTitle);
        overlayBannerIntent.putExtra("artist", mArtist);
        overlayBannerIntent.putExtra("videoID", mVideoID);
        overlayBannerIntent.putExtra("imgPath", mImgPath);
        overlayBannerIntent.putExtra("isPlaying", isPlaying);
        sendBroadcast(overlayBannerIntent);

    }
    // ===========================================================================
    // ========================= Extra Interfaces ================================
    // ===========================================================================
    public void ISetVideoID(String videoID, String listID)
    {
        mVideoID = videoID;
        mListID = listID;
    }
    /**
     * Matches the first item whose title and artist equal the current ones, ignoring case.
     * Duplicates resolve to the first match, and no match keeps the old index. The list searched
     * must be non-null: the shuffled data in shuffle mode, the music list otherwise.
     */
    private void getCurSelIdx()
    {
        // Every item compared must have a non-null title and artist, because equalsIgnoreCase is
        // called on the item's values.
        if(mMusicList == null || (mPreferences.getShuffleVal() && mMediaShuffledData == null) || mTitle == null || mArtist == null)
            return;
        int selIdx = -1;
        if(mPreferences.getShuffleVal())
        {
            for(int i = 0; i < mMediaShuffledData.size(); i++)
            {
                if (mMediaShuffledData.get(i).getTitle().equalsIgnoreCase(mTitle) && mMediaShuffledData.get(i).getArtist().equalsIgnoreCase(mArtist))
                {
                    selIdx = i;
                    break;
                }
            }
            if(selIdx != -1)
                mCurSelIdx = selIdx;
        }
        else    // Not shuffle mode: search the music list
        {
            for(int i = 0; i < mMusicList.size(); i++)
            {
                if (mMusicList.get(i).getTitle().equalsIgnoreCase(mTitle) && mMusicList.get(i).getArtist().equalsIgnoreCase(mArtist))
                {
                    selIdx = i;
                    break;
                }
            }
            if(selIdx != -1)
                mCurSelIdx = selIdx;
        }
    }

    /**
     * After hideYTPlayer the container may already be detached. The second removal then
     * throws, the exception is only logged, and the flag stays as hide left it.
     */
    public void IHideOverlayPlayer()
    {
        hideYTPlayer();
        // Player Small Banner stop & hide
        try
        {
            // The player may still be null before onReady, so the pause is wrapped in try and any
            // exception is only logged.
            mYTPlayer.pause();
        } catch (Exception e) { e.printStackTrace(); }
        try
        {
            mWm.removeViewImmediate(mFloatingContainer);
            mIsFloatingPlayerShowing = false;
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Shows the floating player with a video handed over by the activity. A known, different video
     * id is loaded at once. The handover position is recorded, and then the built window is
     * attached again, or the window is built with the video load delayed by one second. Both paths
     * finish by marking the floating window as showing.
     */
    public void IShowFloatingPlayer(String videoID, String listID, String title, String artist, float position, boolean play, boolean floating)
    {
        try
        {
            if (mYTPlayerViewer == null)
                return;

            mListID = listID;

            // Load the requested video when it differs from the current one
            boolean videoChanged = false;
            // Only an id that differs from the video the player holds, compared ignoring case,
            // loads a new video. Before the player's first load this block is skipped.
            if(mYTPTracker.getVideoId() != null && videoID != null && !mYTPTracker.getVideoId().equalsIgnoreCase(videoID))
            {
                if(mYTPlayer != null)
                    mYTPlayer.loadVideo(videoID, position);
                mVideoID = videoID;
                mTitle = title;
                mArtist = artist;
                videoChanged = true;
            }

            // A position of 0 means none was given: the tracker time is kept, but only when the
            // tracker state is ENDED.
            if(position == 0)
            {
                if(mYTPTracker != null && mYTPTracker.getState() == PlayerConstants.PlayerState.ENDED)
                    mCurPlayingTimeFromBigPlayer = (int) mYTPTracker.getCurrentSecond();
            }
            else
                mCurPlayingTimeFromBigPlayer = (int) position;

            if(mFloatingContainer != null)                  // floating player already built
            {
                // The viewer may have been detached by switchFloating2Overlay, so the viewer and
                // cover are added back before the window returns.
                if(mYTPlayerViewer.getParent() != mLayoutFloatingYTPlayer)
                {
                    mLayoutFloatingYTPlayer.addView(mYTPlayerViewer);
                    mLayoutFloatingYTPlayer.addView(mLayoutFloatingYTPlayerCover);
                }

                // With play false and the player past UNSTARTED, a paused player only gets the
                // play icon. Otherwise a same-video position above 0 is sought and played, and the
                // pause flag is set, so the next PLAYING and PAUSED callbacks take their second
                // branch.
                if(!play && mYTPTracker.getState() != PlayerConstants.PlayerState.UNSTARTED)
                {
                    if(mYTPTracker.getState() == PlayerConstants.PlayerState.PAUSED)
                        mPlayImg.setImageResource(R.drawable.ic_play_btn);
                    else
                    {
                        if(!videoChanged && position > 0)
                        {
                            mYTPlayer.seekTo(position);
                            mYTPlayer.play();
                        }
                        mPlayImg.setImageResource(R.drawable.ic_play_btn);
                        mIsPausedFromBigPlayer = true;
                    }
                }
                else
                {
                    mIsPausedFromBigPlayer = false;
                    if(!videoChanged)
                    {
                        // The seek and play are posted, so they run after this method returns,
                        // once the window has been added again below.
                        mhandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    if(mYTPlayer != null) {
                                        mYTPlayer.seekTo(position);
                                        mYTPlayer.play();
                                    }
                                }catch(Exception ex) { ex.printStackTrace(); }
                            }
                        });
                    }
                    else
                        mYTPlayer.play();
                    mPlayImg.setImageResource(R.drawable.ic_pause_btn);
                }

                mWFloatingparams.x = mPreferences.getMusicOverlayPosX();
                mWFloatingparams.y = mPreferences.getMusicOverlayPosY();
                // The window is added again at the saved coordinates and animated in, whichever
                // playback branch ran above.
                mWm.addView(mFloatingContainer, mWFloatingparams);
                musicOverlayShow();
            }
            else
            {
                initFloatingPlayer();
                // In the first-build path, only a player that is neither UNSTARTED nor PAUSED and
                // was not asked to play is marked as a paused handover. Every other case plays and
                // shows the pause icon.
                if(mYTPTracker.getState() != PlayerConstants.PlayerState.UNSTARTED && mYTPTracker.getState() != PlayerConstants.PlayerState.PAUSED && !play)
                {
                    mPlayImg.setImageResource(R.drawable.ic_play_btn);
                    mIsPausedFromBigPlayer = true;
                }
                else
                {
                    mIsPausedFromBigPlayer = false;
                    mPlayImg.setImageResource(R.drawable.ic_pause_btn);
                    if (mYTPlayer != null)
                        mYTPlayer.play();
                }

                // The video is loaded one second later, and only if mYTPlayer is non-null by then.
                // The load starts at the position given to this call.
                mhandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mYTPlayer != null)
                            mYTPlayer.loadVideo(videoID, position);
                    }
                }, 1000);

                mVideoID = videoID;
                mTitle = title;
                mArtist = artist;
            }

            // Both paths reach here unless something threw, and they leave the floating flag set
            // and the overlay flag cleared.
            mRepeatIdx = mPreferences.getRepeatVal();
            mIsOverlayPlayerShowing = false;
            mIsFloatingPlayerShowing = true;
        }catch (Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Records the player id and list id at once, then decides after nDelay milliseconds. If the
     * activity reports itself visible, the windows are hidden. A floating request builds and loads
     * on first use, or goes through IShowFloatingPlayer when the window is built but hidden. A
     * non-floating request is acted on only while the overlay is showing.
     */
    public void ICheckNShowFloatingPlayer(boolean floatingPlayer, float playTime, String videoID, String listID, String title, String artist, boolean playing, int nDelay, int nPlayerID)
    {
        mType = nPlayerID;
        mListID = listID;
        mhandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(Apps.isActivityVisible())
                {
                    hideYTPlayer();
                    return;
                }
                if (floatingPlayer)
                {
                    if (mFloatingContainer == null)
                    {
                        // The window is built and the flag is set even when mYTPlayer is still
                        // null. In that case only a toast follows, and the title, artist and id
                        // are not updated.
                        initFloatingPlayer();
                        mIsFloatingPlayerShowing = true;
                        if (mYTPlayer != null)
                        {
                            mYTPlayer.loadVideo(videoID, playTime);
                            if (playing)
                            {
                                mIsPausedFromBigPlayer = false;
                                mYTPlayer.play();
                            }
                            else
                            {
                                mIsPausedFromBigPlayer = true;
                                // A paused handover keeps its time, so showYTPlayer and
                                // showBannerPlayer can report it later.
                                mCurPlayingTimeFromBigPlayer = (int) playTime;
                                mYTPlayer.pause();
                            }
                            mTitle = title;
                            mArtist = artist;
                            mVideoID = videoID;
                        }
                        else
                            Toast.makeText(PlayerService.this, getString(R.string.mplayer_error2), Toast.LENGTH_LONG).show();
                    }
                    else if(!mIsFloatingPlayerShowing)
                        IShowFloatingPlayer(videoID, listID, title, artist, playTime, playing, floatingPlayer);
                }
                else if(mIsOverlayPlayerShowing)
                {
                    // Here floatingPlayer is false, so the call asks for no playback and passes
                    // the tracker's current second as the position.
                    IShowFloatingPlayer(videoID, listID, title, artist, mYTPTracker.getCurrentSecond(), floatingPlayer, floatingPlayer);
                }
            }
        }, nDelay);
    }

    /**
     * Returns the tracker state's ordinal, or 0 without a tracker, which callers cannot tell apart
     * from the state whose ordinal is 0.
     */
    public int IGetPlayerState()
    {
        if(mYTPTracker != null)
            return mYTPTracker.getState().ordinal();
        return 0;
    }

    /**
     * Call order matters: setting a list drops the shuffled data, so ISetShuffleData must follow
     * ISetMusicList. The clone is shallow, so the list is new but the items are shared with the
     * caller's list.
     */
    public void ISetMusicList(ArrayList<VideoInfoItem> musicList)
    {
        mMusicList = (ArrayList<VideoInfoItem>)musicList.clone();
        if(mMediaShuffledData != null)
        {
            mMediaShuffledData.clear();
            mMediaShuffledData = null;
        }
    }

    /**
     * Returns the service's own list object and not a copy, so changes the caller makes to it
     * change what next and previous step through.
     */
    public ArrayList<VideoInfoItem> IGetMusicList()
    {
        if(mMusicList == null)
            return null;
        return mMusicList;
    }

    /**
     * Returns the same object passed to ISetShuffleData, or null after a reset or a new music
     * list.
     */
    public ArrayList<VideoInfoItem> IGetShuffleMusicData()
    {
        return mMediaShuffledData;
    }
    /**
     * The value is stored without a bounds check. goNextSong wraps it only after the next step.
     */
    public void ISetCurSelIdx(int selIdx)
    {
        mCurSelIdx = selIdx;
    }

    /**
     * Loads the video from its start and plays it when the player exists, updates the title and
     * artist views when they exist, stores the metadata and then looks up the matching list index
     * again. Album art is fetched only when the viewer's parent is mLayoutYTPlayer.
     */
    public void IGoFloatingPlayer(String videoId, String listID, String title, String artist, String img)
    {
        if(mYTPlayerViewer.getParent() == mLayoutYTPlayer)
            Picasso.with(mContext).load(img).placeholder(R.drawable.ic_holder).fit().centerInside().into(mAlbumartLayout);

        if (mYTPlayer != null)
        {
            mYTPlayer.loadVideo(videoId, 0);
            mYTPlayer.play();
        }
        if (mTVTitle != null)
            mTVTitle.setText(title);
        if (mTVArtist != null)
            mTVArtist.setText(artist);

        mTitle = title;
        mArtist = artist;
        mVideoID = videoId;
        mListID = listID;
        getCurSelIdx();
    }

    /**
     * Stored by reference, so later changes to the caller's list change the shuffled order, and a
     * reset clears the caller's list.
     */
    public void ISetShuffleData(ArrayList<VideoInfoItem> mediaData)
    {
        mMediaShuffledData = mediaData;
    }

    /**
     * Public entry to resetList. Afterwards next and previous do nothing until ISetMusicList is
     * called again.
     */
    public void IresetList()
    {
        resetList();
    }

    /**
     * Does nothing unless the overlay is showing. Hiding records the state ordinal, and showing
     * resumes playback only if that state was UNSTARTED.
     */
    public void IctlOverlayPlayerShowing(boolean show)
    {
        if(mIsOverlayPlayerShowing == false)
            return;
        if(show)
        {
            mMusicContainer.setVisibility(View.VISIBLE);
            // Playback resumes only if the ordinal saved on hide was UNSTARTED's. Any other saved
            // state leaves the player as it is.
            if(mYTPlayerStatusBeforeSearch == PlayerConstants.PlayerState.UNSTARTED.ordinal())
                mYTPlayer.play();
        }
        else
        {
            mYTPlayerStatusBeforeSearch = mYTPTracker.getState().ordinal();
            mMusicContainer.setVisibility(View.VISIBLE);
        }
    }
}
