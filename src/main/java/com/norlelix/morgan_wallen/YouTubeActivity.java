/*
 * Plays a list of videos in an embedded YouTube player and lets the user step through, shuffle and
 * repeat that list. onCreate reads the launch intent, builds the views and binds PlayerService.
 * When the binding connects, the service gets the current video ID, queryCloudData loads a list
 * chosen by mType into the service, and getMusicList reads it back, finds the current index by
 * title and artist, and calls goSetNPlay to start or resume playback. Player callbacks then drive
 * playback: onReady loads the video, and ENDED advances through goNext according to the repeat
 * preference. Most methods share mVideoID, mTitle, mArtist, mCurSelIdx, mIsNewVideo and mSecond,
 * and several call mService and mYouTubePlayer without a null check, so they expect the binding
 * and onReady to have happened. onPause hands the current position to the service so it can show a
 * floating player.
 */
package com.norlelix.morgan_wallen;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.UserDBPreferences;
import com.norlelix.morgan_wallen.db.VideoData;
import com.norlelix.morgan_wallen.utils.UtilFullScreen;
import com.norlelix.morgan_wallen.view.MyListDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public class YouTubeActivity extends AppCompatActivity implements View.OnClickListener{
    private Context mContext;
    private YouTubePlayerView myouTubePlayerView;
    private Button mIVPlayPauseBtn;
    private LinearLayout mLayoutAddPlayList;
    private LinearLayout mLayoutControl;
    private LinearLayout mLayoutFullscreen;
    private LinearLayout mLayoutDown;
    private LinearLayout mLayoutRoot;
    private ConstraintLayout mlayout_ytp_viewer;
    private ConstraintLayout mLayoutMusicListHint;
    private LinearLayout mLayoutProgress;
    private LinearLayout mLayoutCtlPanel;
    private ConstraintLayout mLayoutPlayBtn;
    private LinearLayout mLayoutNextSong;
    private LinearLayout mLayoutSongInfo;
    private LinearLayout mLayoutTopCtl;
    private LinearLayout mempty_ly;
    private LinearLayout mLayoutSimilarRoot;
    private TextView mTVSimilarTitle;
    private ImageView mIVAlbumArt;
    private ImageView mIVListArrow;
    private TextView mTVTitle;
    private TextView mTVArtist;
    private TextView mTVNextSongInfo;
    /**
     * ID of the loaded video. A case-insensitive mismatch with an incoming ID sets mIsNewVideo, so
     * goSetNPlay cues the video instead of resuming it.
     */
    private String mVideoID;
    private String mImgPath;
    private String mTitle;
    private String mArtist;
    private RecyclerView mMusicListView;
    private RecyclerView mSimilarListView;
    /**
     * List ID of the current item. The literal string "null" is treated like a null reference
     * wherever it is checked.
     */
    private String mListID;
    /**
     * True while ctlMusicList has the list expanded. goRunEnv rebuilds the list adapter only in
     * this mode.
     */
    private boolean mIsListShownMode;
    /**
     * Set by getGlobalParam, onNewIntent, checkNPlay and setNGoNext when the video changes.
     * Cleared by playYTPlayer, and by onNewIntent when the intent carries no video.
     */
    private boolean mIsNewVideo;
    /**
     * A PlayerConstants.PlayerState ordinal, taken from the intent's "state" extra or, in
     * onResume, from the service. goSetNPlay compares it against the PLAYING and PAUSED ordinals.
     */
    private int mState;
    /**
     * When a later intent brings a different container, onNewIntent resets the service list and,
     * for the main-activity caller, reloads it.
     */
    private String mContainer;
    private ArrayList<VideoInfoItem> mMusicList;
    private MediaAdapter mMusicListAdapter;
    /**
     * Index into whichever list is active: the shuffled list when shuffle is on, mMusicList
     * otherwise. Most paths recompute it through getCurSelIdx from title and artist rather than
     * trusting the stored value.
     */
    private int mCurSelIdx;
    /**
     * Shuffled copy of mMusicList with the playing track moved to the front. It is set to null
     * when shuffle is off, so goShuffle builds a fresh order next time.
     */
    private ArrayList<VideoInfoItem> mMediaShuffledData;
    private PlayerService mService;
    private boolean misFull;
    /**
     * Resume position in whole seconds, kept current by onCurrentSecond. playVideo and the
     * floating player start from it.
     */
    private int mSecond;
    private boolean misDestroy;
    /**
     * onNewIntent reads -2 when the extra is missing and then keeps the old value.
     */
    private int mChnID;
    /**
     * Selects the list source in queryCloudData: -2 search, -1 own list, 0 all data, 1 to 15
     * getYoutubeData(n). Any other value loads nothing.
     */
    private int mType;
    /**
     * Set in onReady. The 4000 ms watchdog posted in onCreate gives up on the player while this is
     * still false.
     */
    private boolean misInit;
    private UserDBPreferences mPreferences;
    private int mCallerID;
    private RotateLoading mrotateLoading;
    /**
     * Runs 5000 ms after ctlViewerCtl(true). Each ctlViewerCtl call removes any pending run first,
     * so the delay restarts on every call.
     */
    private Runnable mViewerCtlRunnable=new Runnable() {
        @Override
        public void run() {
            ctlViewerCtl(false);
            mLayoutDown.setVisibility(View.VISIBLE);
            mLayoutFullscreen.setVisibility(View.VISIBLE);
            mLayoutAddPlayList.setVisibility(View.VISIBLE);
        }
    };
    /**
     * There are two handlers. mViewerCtlHandler carries only mViewerCtlRunnable, so
     * removeCallbacks in ctlViewerCtl cannot cancel the delayed dialogs, playback and list
     * runnables posted on mhandler.
     */
    private Handler mhandler=new Handler();
    private Handler mViewerCtlHandler=new Handler();
    private boolean misPlaying=false;
    private UtilFullScreen mfullScreenHelper=new UtilFullScreen(this);
    /**
     * Armed by the first back press in finishApp. A second press while it is still set closes the
     * activity.
     */
    private boolean mFinishFlag=false;
    private Thread mFinishThread;
    /**
     * Handles service termination, app termination and playlist updates. The playlist update
     * re-reads the list through getMusicList, which uses mService directly.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(Common.mNEED_SERVICE_TERMINATE)) {
                stopYTPService();
            }else if(action.equalsIgnoreCase(Common.mTERMINATE_APP)) {
                Log.d("sampledev", "mTERMINATE_APP");
                finish();
            }else if(action.equalsIgnoreCase(Common.mPLAYLIST_DATA_UPDATED)){
                getMusicList();
            }
        }
    };
    /** Callbacks for service binding, passed to bindService() */
    private ServiceConnection mSrvConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder s) {
            // The service is stored before the calls below, because both setVideoID2Service and
            // setMusicList do nothing while mService is null. queryCloudData then runs
            // getMusicList, which calls goRunEnv and starts playback.
            mService =((PlayerService.LocalBinder)s).getService();//get service
            setVideoID2Service();
            queryCloudData(mType, mChnID);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) { }
    };
    /**
     * True when the activity was just started or given a new intent. onResume then keeps the
     * intent's mState instead of asking the service. onPause clears it.
     */
    private boolean mIsFromActivityEvent;
    private AbstractYouTubePlayerListener mAbstractYouTubePlayerListener= new AbstractYouTubePlayerListener() {
        @Override
        public void onReady(YouTubePlayer youTubePlayer) {
            // Setting misInit defuses the watchdog. mYouTubePlayer must be stored before
            // playVideo, which loads through it.
            misInit=true;
            mYouTubePlayer=youTubePlayer;
            addFullScreenListener();
            setPlayNextVideoListener(youTubePlayer);
            playVideo(mSecond);
        }

        @Override
        public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
            // On ENDED the resume position is reset to 0 so the next video starts at its
            // beginning. The player is told to play 1000 ms later, after the next song has been
            // cued, unless repeat 0 stopped playback at the end of the list.
            if(PlayerConstants.PlayerState.ENDED == state){
                mSecond=0;
                // The index is captured before checkNGoNextSong so the delayed check can tell
                // whether playback moved on. Example: with repeat 0 and the last of 5 items (index
                // 4) ending, goNext does not advance, the index stays 4, and play is not called.
                final int _endedIdx=getCurSelIdx();
                checkNGoNextSong();
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mPreferences.getRepeatVal()!=0 || getCurSelIdx()!=_endedIdx)
                            mYouTubePlayer.play();
                    }
                }, 1000);
            }else if(PlayerConstants.PlayerState.PLAYING == state){
                misPlaying=true;
                mIVPlayPauseBtn.setBackgroundResource(R.drawable.ic_pause_btn);
            }else if(PlayerConstants.PlayerState.PAUSED == state){
                misPlaying=false;
                mIVPlayPauseBtn.setBackgroundResource(R.drawable.ic_play_btn);
            }else if(PlayerConstants.PlayerState.UNSTARTED == state){
                mSecond=0;
            }
        }

        @Override
        public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
            super.onCurrentSecond(youTubePlayer, second);
            // The cast truncates, so 12.9 s is stored as 12.
            mSecond=(int)second;
         }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        // permitAll stops StrictMode from flagging disk or network calls made on the main thread,
        // such as the VideoData list calls in queryCloudData.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mContext=this;
        mPreferences=new UserDBPreferences(YouTubeActivity.this);
        mempty_ly=findViewById(R.id.mempty_ly);
        mlayout_ytp_viewer=findViewById(R.id.mlayout_ytp_viewer);
        mrotateLoading=findViewById(R.id.mrotateloading);
        // The spinner keeps turning until playVideo stops it after onReady.
        setRotateLoading(true);
        mIsFromActivityEvent=true;
        // getGlobalParam must run before initView, which shows mTitle and mArtist.
        getGlobalParam(getIntent());
        initView(mTitle, mArtist);
        initYouTubePlayerView();
        Intent srvIntent=new Intent(YouTubeActivity.this, PlayerService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The list work continues
        // asynchronously in mSrvConn.onServiceConnected.
        bindService(srvIntent, mSrvConn, BIND_AUTO_CREATE);
        IntentFilter intentFilter = new IntentFilter(Common.mNEED_SERVICE_TERMINATE);
        intentFilter.addAction(Common.mOVERLAY_PLAYER_HIDE);
        intentFilter.addAction(Common.mTERMINATE_APP);
        intentFilter.addAction(Common.mPLAYLIST_DATA_UPDATED);
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(mReceiver, intentFilter);
        // Watchdog: if the player has not reported onReady within 4000 ms and the activity is
        // still alive, resetYouTubePlayerView shows a failure toast and finishes.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!misInit && !misDestroy){
                    resetYouTubePlayerView();
                }
            }
        }, 4000);
    }
    private void setRotateLoading(boolean isStart){
        if(!isStart){
            mrotateLoading.stop();
        }else{
            mrotateLoading.start();
        }
    }
    @Override
    public void onDestroy() {
        // misDestroy stops the delayed watchdog from resetting the view after the activity is
        // gone. mSrvConn is null once stopYTPService has unbound it.
        if(mSrvConn!=null) unbindService(mSrvConn);
        unregisterReceiver(mReceiver);
        misDestroy=true;
        super.onDestroy();
    }
    /**
     * Called from onReady. It keeps misFull and the layout weights in step when the player view
     * itself enters or leaves fullscreen.
     */
    private void addFullScreenListener() {
        myouTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
               setFullMode(true);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setFullMode(false);
            }
        });
    }
    @Override
    public void onNewIntent(Intent intIntent){
        super.onNewIntent(intIntent);
        mIsFromActivityEvent=true;
        mState=intIntent.getIntExtra("state", 0);
        String _vId=intIntent.getStringExtra("videoID");
        String _lId=intIntent.getStringExtra("listID");
        String _ti=intIntent.getStringExtra("title");
        String _ar=intIntent.getStringExtra("artist");
        String _imgP=intIntent.getStringExtra("imgPath");
        // -2 marks a missing extra and is checked below, so an absent channel keeps the previous
        // mChnID.
        int _chId=intIntent.getIntExtra("chnID", -2);
        mCallerID=intIntent.getIntExtra("callerID", 0);
        String _con=intIntent.getStringExtra("container");
        mSecond=intIntent.getIntExtra("seekMils", 0);
        int _type=intIntent.getIntExtra("type", -1);
        mType=_type;
        // A null videoID means the intent brings no new video. mIsNewVideo is then false, and
        // goSetNPlay only resumes or pauses.
        if(_vId!=null){
            // Runs only when a video was already set and the new ID differs, ignoring case. Only
            // then is the next goSetNPlay treated as a new-video load.
            if(mVideoID!=null
                &&!mVideoID.equalsIgnoreCase(_vId)){
                mIsNewVideo=true;
            }
            this.mVideoID=_vId;
            this.mListID=_lId;
            this.mTitle=_ti;
            this.mArtist=_ar;
            this.mImgPath=_imgP;
            this.mType=_type;
            setVideoID2Service();
            // Only a change of container triggers a reload. On the first intent mContainer may
            // still be null, and then nothing is reset.
            if(mContainer!=null
                    && _con!=null
                    && !mContainer.equalsIgnoreCase(_con)){
                // The main-activity caller gets a full reload through queryCloudData. Other
                // callers only show the "updating" text, and reset the service list when the list
                // ID is real.
                if(mCallerID == Common.mS_MAIN_ACTIVITY_CALLER_ID) {
                    if(mService!=null){
                        mService.IresetList();
                    }
                    queryCloudData(_type, _chId);
                }else{
                    mhandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTVNextSongInfo.setText(getString(R.string.mmusic_list_updating));
                        }
                    });
                    if(mListID!=null
                        && !mListID.equalsIgnoreCase("null")){
                        if(mService!=null){
                            mService.IresetList();
                        }
                    }
                }
            }
            // Missing container and channel extras keep the current values rather than clearing
            // them.
            if(_con!=null) this.mContainer=_con;
            if(_chId>-2)this.mChnID=_chId;
            mTVTitle.setText(_ti);
            mTVTitle.setSelected(true);
            mTVArtist.setText(_ar);
        }else{
            mIsNewVideo=false;
        }
    }

    @Override
    public void onResume() {
        Apps.activityResumed();
        super.onResume();
        // If the binding has not connected yet, mService is null and the list work is left to
        // onServiceConnected.
        if(mService!=null){
            mService.IHideOverlayPlayer();
            if(!mIsFromActivityEvent){
                // Without a fresh intent, the floating player may have changed state while the
                // activity was away, so the service's state wins.
                mState=mService.IGetPlayerState();
            }
            getMusicList();
        }
        if(myouTubePlayerView!=null){
            myouTubePlayerView.callOnClick();
        }
    }

    @Override
    public void onPause() {
        Apps.activityPaused();
        super.onPause();
        // Clearing the flag makes the next onResume take the player state from the service.
        mIsFromActivityEvent=false;
        checkNShowFloatingPlayer();
    }

    @Override
    public void onBackPressed(){
        if(misFull){
            setFullMode(false);
        }else{
            finishApp();
        }
    }

    /**
     * Two back presses within 2500 ms close the activity. Example: a press at 0 s shows the toast,
     * and a press at 1.2 s finishes; a second press at 3 s instead shows the toast again, because
     * the thread has cleared the flag.
     */
    public void finishApp(){
        if(!mFinishFlag){
            Toast.makeText(this, getResources().getString(R.string.mfinish),
                    Toast.LENGTH_SHORT).show();
            mFinishFlag=true;
            mFinishThread=new Thread(){
                public void run(){
                    try {
                        sleep(2500);
                    }
                    catch(InterruptedException _ex){
                    }
                    mFinishFlag=false;
                }
            };
            mFinishThread.start();
        }else{
            // Interrupting ends the sleep early, so the thread clears the flag before the activity
            // goes.
            mFinishThread.interrupt();
            finish();
        }
    }
    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    /**
     * Fullscreen gives the viewer weight 100, hides the controls and forces landscape. Leaving
     * restores weight 35 and portrait. onBackPressed exits fullscreen before it counts toward
     * closing.
     */
    private void setFullMode(boolean isFull){
        misFull=isFull;
        if(isFull){
            mempty_ly.setVisibility(View.GONE);
            mLayoutControl.setVisibility(View.GONE);
            mLayoutTopCtl.setVisibility(View.GONE);
            LinearLayout.LayoutParams _params=(LinearLayout.LayoutParams) mlayout_ytp_viewer.getLayoutParams();
            _params.weight=100;
            mlayout_ytp_viewer.setLayoutParams(_params);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mfullScreenHelper.enterFullScreen();
            myouTubePlayerView.enterFullScreen();
        }else{
            mempty_ly.setVisibility(View.VISIBLE);
            mLayoutControl.setVisibility(View.VISIBLE);
            mLayoutTopCtl.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams _params=(LinearLayout.LayoutParams) mlayout_ytp_viewer.getLayoutParams();
            _params.weight=35;
            mlayout_ytp_viewer.setLayoutParams(_params);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mfullScreenHelper.exitFullScreen();
            myouTubePlayerView.exitFullScreen();
        }
    }

    @Override
    public void onClick(View v) {
        // Any exception from a branch, such as a null mYouTubePlayer before onReady, ends in
        // resetYouTubePlayerView, which closes the activity.
        try{
            switch(v.getId()){
                // The visibility of mLayoutDown decides whether this tap hides or shows the viewer
                // controls.
                case R.id.mlayout_topCtl:
                    if(mLayoutDown.getVisibility()==View.VISIBLE) {
                        ctlViewerCtl(false);
                    }else{
                        ctlViewerCtl(true);
                    }
                    break;
                case R.id.mbt_fullscreen:
                    setFullMode(true);
                    break;
                case R.id.mlayout_music_item://clicking item from list view
                    // The tag is the adapter position set in onBindViewHolder. It indexes the
                    // shuffled list when shuffle is on, which is the same list checkNPlay reads in
                    // that mode.
                    mCurSelIdx=Integer.parseInt(v.getTag().toString());
                    checkNPlay();
                    ctlMusicList();
                    break;
                case R.id.mlayout_music_list:
                    // Taps are ignored while the next-song label shows the "updating" text, that
                    // is, while the list is being reloaded.
                    if(!mTVNextSongInfo.getText().toString()
                            .equalsIgnoreCase(getString(R.string.mmusic_list_updating))) {
                        ctlMusicList();
                        move2CurPlayingItem();
                    }
                    break;
                case R.id.mlayout_similar_list:
                    goSimilarListCtl();
                    break;
                case R.id.mbt_home:
                    finish();
                    break;
                case R.id.mbt_rew://going to previous song
                    goNextSong(false);
                    break;
                case R.id.mbt_play:
                    // misPlaying follows the PLAYING and PAUSED callbacks in onStateChange.
                    if(misPlaying) mYouTubePlayer.pause();
                    else mYouTubePlayer.play();
                    break;
                case R.id.mbt_ff://going to next song
                    goNextSong(true);
                    break;
                case R.id.mbt_add_playlist:
                    addPlayList();
                    break;
            }
        }catch(Exception ex){
            ex.printStackTrace();
            resetYouTubePlayerView();
        }
    }
    /**
     * setMusicListData builds a new adapter, so it runs only while the list is visible.
     */
    private void goRunEnv(){
        goSetNPlay();
        if(mIsListShownMode) {
            setMusicListData();
        }
    }
    /**
     * Pauses first, then opens the dialog 500 ms later with the current video's ID, title, artist
     * and mImgPath for both image arguments.
     */
    private void addPlayList(){
        mYouTubePlayer.pause();
        mIVPlayPauseBtn.setBackgroundResource(R.drawable.ic_pause_btn);
        Runnable _runnable=new Runnable() {
            @Override
            public void run() {
                MyListDialog _dialog = new MyListDialog(mContext, mVideoID, mTitle,
                        mArtist, mImgPath, mImgPath);
                _dialog.setCanceledOnTouchOutside(true);
                _dialog.show();
            }
        };
        mhandler.postDelayed(_runnable, 500);
    }
    /**
     * For the same video, PLAYING resumes playback and any other state pauses. For a new video
     * before onReady only the thumbnail is shown. With a ready player, PAUSED pauses; any other
     * state cues from 0 and plays after a delay. The viewer controls are always shown afterwards.
     */
    private void goSetNPlay(){
        if(!mIsNewVideo){
            if(mYouTubePlayer!=null){
                if(mState == PlayerConstants.PlayerState.PLAYING.ordinal()){
                    playYTPlayer();
                }else{
                    mYouTubePlayer.pause();
                    // Hiding the album art leaves the player view in front.
                    mIVAlbumArt.setVisibility(View.INVISIBLE);
                }
            }
        }else{
            // Before onReady only the thumbnail is loaded. onReady then calls playVideo with the
            // current ID.
            if(mYouTubePlayer==null){
                Picasso.with(mContext).load(mImgPath)
                        .placeholder(R.drawable.ic_holder)
                        .fit()
                        .centerInside()
                        .into(mIVAlbumArt);
            }else{
                if(mState == PlayerConstants.PlayerState.PAUSED.ordinal()){
                    mYouTubePlayer.pause();
                    mIVAlbumArt.setVisibility(View.INVISIBLE);
                }else{
                    Picasso.with(mContext).load(mImgPath)
                            .placeholder(R.drawable.ic_holder)
                            .fit()
                            .centerInside()
                            .into(mIVAlbumArt);
                    // The video is cued at 0 here. playYTPlayer reloads it at mSecond after 1000
                    // ms and plays.
                    mYouTubePlayer.cueVideo(mVideoID, 0);
                    playYTPlayer();
                }
            }
        }
        // Restarts the 5000 ms timer of mViewerCtlRunnable.
        ctlViewerCtl(true);
    }
    /**
     * Plays the item at mCurSelIdx as set by a list tap. An out-of-range index wraps: on a 5-item
     * list, 5 becomes 0 and -1 becomes 4.
     */
    private void checkNPlay(){
        String _vId=null;
        String _ti=null;
        String _ar=null;
        String _imgP=null;
        int _index=mCurSelIdx;
        if(mPreferences.getShuffleVal()){
            if(_index>=mMediaShuffledData.size()) _index=0;
            else if(_index<0) _index=mMediaShuffledData.size()-1;
            _vId=mMediaShuffledData.get(_index).getVideoID();
            _ti=mMediaShuffledData.get(_index).getTitle();
            _ar=mMediaShuffledData.get(_index).getArtist();
            _imgP=mMediaShuffledData.get(_index).getThumbStdPath();
        }else{
            if(_index>=mMusicList.size()) _index=0;
            else if(_index<0) _index=mMusicList.size()-1;
            _vId=mMusicList.get(_index).getVideoID();
            _ti=mMusicList.get(_index).getTitle();
            _ar=mMusicList.get(_index).getArtist();
            _imgP=mMusicList.get(_index).getThumbStdPath();
        }
        // If the ID matches the current one, mIsNewVideo keeps its value, so goSetNPlay resumes
        // instead of cuing again.
        if(_vId!=null) {
            if(mVideoID!=null
                &&!mVideoID.equalsIgnoreCase(_vId)){
                mIsNewVideo=true;
            }
            this.mVideoID=_vId;
            this.mTitle=_ti;
            this.mArtist=_ar;
            this.mImgPath=_imgP;
            setVideoID2Service();
            mTVTitle.setText(_ti);
            mTVTitle.setSelected(true);
            mTVArtist.setText(_ar);
            // The index is recomputed from the title and artist just stored. With duplicate
            // entries it resolves to the first match.
            mCurSelIdx=getCurSelIdx();
            mService.ISetCurSelIdx(mCurSelIdx);
            mTVNextSongInfo.setText(getNextSongInfo());
            move2CurPlayingItem();
            goSetNPlay();
        }
    }
    /**
     * Toggles the list between expanded and collapsed, and does nothing while mMusicList is null.
     * Expanded uses weights progress 10, panel 10, hint 15, control 65 and hides the song info.
     * Collapsed restores control 50, progress 15, panel 35, hint 20.
     */
    private void ctlMusicList(){
        if(mMusicList!=null) {
            TransitionManager.beginDelayedTransition(mLayoutRoot);
            if (!mIsListShownMode) {//showing list
                setMusicListData();
                mLayoutTopCtl.setVisibility(View.VISIBLE);
                Runnable _runnable = new Runnable() {
                    @Override
                    public void run() {
                        TransitionManager.beginDelayedTransition(mLayoutRoot);
                        mLayoutTopCtl.setVisibility(View.VISIBLE);
                    }
                };
                // A second transition 500 ms later sets the top controls visible again after the
                // first animation.
                mhandler.postDelayed(_runnable, 500);
                mLayoutSongInfo.setVisibility(View.GONE);
                LinearLayout.LayoutParams _params = (LinearLayout.LayoutParams) mLayoutProgress.getLayoutParams();
                _params.weight = 10;
                mLayoutProgress.setLayoutParams(_params);
                _params = (LinearLayout.LayoutParams) mLayoutCtlPanel.getLayoutParams();
                _params.weight = 10;
                mLayoutCtlPanel.setLayoutParams(_params);
                _params = (LinearLayout.LayoutParams) mLayoutPlayBtn.getLayoutParams();
                _params.width = (int) VideoData.convertDpToPixel(mContext, 45);
                _params.height = (int) VideoData.convertDpToPixel(mContext, 45);
                mLayoutPlayBtn.setLayoutParams(_params);
                mLayoutNextSong.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams _paramsH = (LinearLayout.LayoutParams) mLayoutMusicListHint.getLayoutParams();
                _paramsH.weight = 15;
                mLayoutMusicListHint.setLayoutParams(_paramsH);
                mIVListArrow.setImageResource(R.drawable.ic_down);
                _params = (LinearLayout.LayoutParams) mLayoutControl.getLayoutParams();
                _params.weight = 65;
                mLayoutControl.setLayoutParams(_params);
                mIsListShownMode = true;
            } else {
                mMusicListView.setVisibility(View.GONE);
                mLayoutTopCtl.setVisibility(View.VISIBLE);
                mLayoutSongInfo.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams _params = (LinearLayout.LayoutParams) mLayoutControl.getLayoutParams();
                _params.weight = 50;
                mLayoutControl.setLayoutParams(_params);
                _params = (LinearLayout.LayoutParams) mLayoutProgress.getLayoutParams();
                _params.weight = 15;
                mLayoutProgress.setLayoutParams(_params);
                _params = (LinearLayout.LayoutParams) mLayoutCtlPanel.getLayoutParams();
                _params.weight = 35;
                mLayoutCtlPanel.setLayoutParams(_params);
                _params = (LinearLayout.LayoutParams) mLayoutPlayBtn.getLayoutParams();
                _params.width = (int) VideoData.convertDpToPixel(mContext, 45);
                _params.height = (int) VideoData.convertDpToPixel(mContext, 45);
                mLayoutPlayBtn.setLayoutParams(_params);
                mLayoutNextSong.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams _paramsH = (LinearLayout.LayoutParams) mLayoutMusicListHint.getLayoutParams();
                _paramsH.weight = 20;
                mLayoutMusicListHint.setLayoutParams(_paramsH);
                mIVListArrow.setImageResource(R.drawable.ic_up);
                Runnable _runnable = new Runnable() {
                    @Override
                    public void run() {
                        mMusicListView.setVisibility(View.VISIBLE);
                    }
                };
                // The list view stays hidden for 1000 ms so the collapse transition runs without
                // it.
                mhandler.postDelayed(_runnable, 1000);
                ctlViewerCtl(true);
                mIsListShownMode = false;
            }
        }
    }
    /**
     * A new shuffle is built only when there is no local shuffle or the service holds an empty or
     * null one. Otherwise the current order is kept. The service's copy is checked only for
     * presence and is not loaded back here.
     */
    private void goShuffle(){
        if(mMediaShuffledData==null || mService.IGetShuffleMusicData()==null
                || mService.IGetShuffleMusicData().size()==0) {
            // clone copies the list, not the items, so shuffling leaves mMusicList's order
            // unchanged.
            ArrayList<VideoInfoItem> _shuffledDataTmp = (ArrayList) mMusicList.clone();
            Collections.shuffle(_shuffledDataTmp, new Random(System.nanoTime()));
            tuneShuffleList(_shuffledDataTmp);
        }
    }
    /**
     * Moves the first item whose title matches the shown title, ignoring case, to the front, so
     * the playing track is index 0. Example: [B, A, C] with A playing becomes [A, B, C]. Then it
     * stores a copy, sends it to the service and sets mCurSelIdx to 0.
     */
    private void tuneShuffleList(ArrayList<VideoInfoItem> _shuffledDataTmp){
        VideoInfoItem _item=null;
        for(VideoInfoItem item : _shuffledDataTmp){
            if(item.getTitle().equalsIgnoreCase(mTVTitle.getText().toString())){
                _item=item;
                break;
            }
        }
        if(_item!=null){
            _shuffledDataTmp.remove(_item);
        }
        if(_item!=null) _shuffledDataTmp.add(0, _item);
        mMediaShuffledData =(ArrayList)_shuffledDataTmp.clone();
        if(mService!=null){
            mService.ISetShuffleData(mMediaShuffledData);
        }
        mCurSelIdx=0;
        mTVNextSongInfo.setText(getNextSongInfo());
    }
    /**
     * Advances through goNext when either list exists. With both null, the ended video is left as
     * it is.
     */
    private void checkNGoNextSong(){
        if(mMusicList!=null || mMediaShuffledData!=null ) {
            if(mListID!=null
                    && !mListID.equalsIgnoreCase("null")){
                goNext();
            }else{
                goNext();
            }
        }
    }
    /**
     * Repeat 0 stops at the end: on 5 items, index 3 goes on because 3+1 < 5, while index 4 only
     * restores the play icon. Repeat 1 always advances, and setNGoNext wraps 4 to 0. Any other
     * value replays the current video.
     */
    private void goNext(){
        if(mPreferences.getRepeatVal()==0) {
            int _index=0;
            if(mPreferences.getShuffleVal()){
                _index = mMediaShuffledData.size();
            }else{
                _index = mMusicList.size();
            }
            if (getCurSelIdx() + 1 < _index) {
                goNextSong(true);
            }else{
                mIVPlayPauseBtn.setBackgroundResource(R.drawable.ic_play_btn);
            }
        }else if(mPreferences.getRepeatVal()==1){
            goNextSong(true);
        }else{
            mYouTubePlayer.play();
        }
    }
    /**
     * Needs a non-empty mMusicList even in shuffle mode, since the shuffled list is built from it.
     */
    private void goNextSong(boolean isForward){
        if(!(mMusicList == null || mMusicList.size() <= 0)) {
            setNGoNext(isForward);
        }
    }

    /**
     * Steps one item from the index getCurSelIdx resolves and wraps at both ends: on 5 items,
     * forward from 4 gives 0 and back from 0 gives 4. The item's list ID replaces mListID as well.
     */
    private void setNGoNext(boolean isForward) {
        int _idx = getCurSelIdx();
        if (isForward) _idx++;
        else _idx--;
        String _videoID = null;
        String _listID = null;
        String _title = null;
        String _artist = null;
        String _imgP = null;
        if (mPreferences.getShuffleVal()) {
            if (_idx >= mMediaShuffledData.size()) {
                _idx = 0;
            } else if (_idx < 0) {
                _idx = mMediaShuffledData.size() - 1;
            }
            _videoID = mMediaShuffledData.get(_idx).getVideoID();
            _listID = mMediaShuffledData.get(_idx).getListID();
            _title = mMediaShuffledData.get(_idx).getTitle();
            _artist = mMediaShuffledData.get(_idx).getArtist();
            _imgP = mMediaShuffledData.get(_idx).getThumbStdPath();
        } else {
            if (_idx >= mMusicList.size()) {
                _idx = 0;
            } else if (_idx < 0) {
                _idx = mMusicList.size() - 1;
            }
            _videoID = mMusicList.get(_idx).getVideoID();
            _listID = mMusicList.get(_idx).getListID();
            _title = mMusicList.get(_idx).getTitle();
            _artist = mMusicList.get(_idx).getArtist();
            _imgP = mMusicList.get(_idx).getThumbStdPath();
        }
        if (_videoID != null) {
            if(mVideoID!=null
                    &&!mVideoID.equalsIgnoreCase(_videoID)){
                mIsNewVideo=true;
            }
            this.mVideoID = _videoID;
            this.mListID = _listID;
            this.mTitle = _title;
            this.mArtist = _artist;
            this.mImgPath = _imgP;
            setVideoID2Service();
            mTVTitle.setText(_title);
            mTVTitle.setSelected(true);
            mTVArtist.setText(mArtist);
            // mService is used without a null check, so this path expects the binding to be up.
            mCurSelIdx = getCurSelIdx();
            mService.ISetCurSelIdx(mCurSelIdx);
            mTVNextSongInfo.setText(getNextSongInfo());
            move2CurPlayingItem();
            goSetNPlay();
        }
    }
    /**
     * Finds the first item in the active list whose title and artist both equal mTitle and
     * mArtist, ignoring case. A null or empty list, a null title or artist, or no match all give
     * 0, so an unknown track reads as the first item.
     */
    private int getCurSelIdx(){
        int _index=0;
        if(!mPreferences.getShuffleVal()) {
            if (mMusicList != null && mMusicList.size() > 0 && mTitle!=null && mArtist!=null) {
                int _idx = -1;
                for (int idx = 0; idx < mMusicList.size(); idx++) {
                    if (mMusicList.get(idx).getTitle().equalsIgnoreCase(mTitle)
                            &&mMusicList.get(idx).getArtist().equalsIgnoreCase(mArtist)) {
                        _idx = idx;
                        break;
                    }
                }
                if (_idx != -1) _index = _idx;
            }else{
                _index=0;
            }
        }else{
            if (mMediaShuffledData != null && mMediaShuffledData.size() > 0 && mTitle!=null && mArtist!=null) {
                int _idx = -1;
                for (int idx = 0; idx < mMediaShuffledData.size(); idx++) {
                    if (mMediaShuffledData.get(idx).getTitle().equalsIgnoreCase(mTitle)
                            &&mMediaShuffledData.get(idx).getArtist().equalsIgnoreCase(mArtist)) {
                        _idx = idx;
                        break;
                    }
                }
                if (_idx != -1) _index = _idx;
            }else{
                _index=0;
            }
        }
        return _index;
    }
    /**
     * Without a binding the list is dropped. Otherwise the service stores it and getMusicList
     * reads it back and starts playback.
     */
    public void setMusicList(ArrayList<VideoInfoItem> list){
        if(mService!=null){
            mService.ISetMusicList(list);
            getMusicList();
        }
    }
    /**
     * Nulling the buffer makes goShuffle and setMusicListData build a fresh order if shuffle is
     * turned on again.
     */
    private void resetShuffleBuffer(){
        if(mMediaShuffledData!=null) {
            mMediaShuffledData.clear();
            mMediaShuffledData=null;
        }
    }
    /**
     * Re-syncs with the service list. A null or empty list leaves the screen untouched. Otherwise
     * it refreshes the shuffle state, resolves the index, updates the service and the next-song
     * label, scrolls and calls goRunEnv.
     */
    private void getMusicList(){
        mMusicList=mService.IGetMusicList();
        if (mMusicList != null && mMusicList.size() != 0) {
            if(mPreferences.getShuffleVal()){
                goShuffle();
            }else{
                resetShuffleBuffer();
            }
            // For a real list ID the shown title becomes the first item's title.
            if(mListID!=null
                    && !mListID.equalsIgnoreCase("null")){
                mTitle = mMusicList.get(0).getTitle();
                mTVTitle.setText(mTitle);
            }
            mCurSelIdx=getCurSelIdx();
            mService.ISetCurSelIdx(mCurSelIdx);
            String _nextSongInfo=getNextSongInfo();
            // The label is set on a later turn of the main loop, after the value has been computed
            // here.
            mhandler.post(new Runnable() {
                @Override
                public void run() {
                    mTVNextSongInfo.setText(_nextSongInfo);
                }
            });
            move2CurPlayingItem();
            if(mMusicList!=null) goRunEnv();
        }
    }

    /**
     * If the target is above the last visible row, it scrolls smoothly to it. If nothing is laid
     * out yet, it jumps. Otherwise it jumps to idx+4 so the target lands some rows above the
     * bottom edge. Example: idx 10 with row 6 last visible scrolls to 14.
     */
    private void move2CurPlayingItem(){
        if(mMusicList!=null) {
            int _idx=getCurSelIdx();
            LinearLayoutManager _linearLayoutManager=(LinearLayoutManager)mMusicListView.getLayoutManager();
            int _lastVisAbleItemPos=_linearLayoutManager.findLastVisibleItemPosition();
            if(_lastVisAbleItemPos>_idx)
                mMusicListView.smoothScrollToPosition(_idx);
            else if(_lastVisAbleItemPos==RecyclerView.NO_POSITION) mMusicListView.scrollToPosition(_idx);
            else mMusicListView.scrollToPosition(_idx+4);
            if(mMusicListAdapter!=null) {
                mMusicListAdapter.setSelectedMark();
                mMusicListAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * A new adapter is created on every call over the active list, and the shuffle is built first
     * if it is missing.
     */
    private void setMusicListData(){
        ArrayList<VideoInfoItem> _list=null;
        if(mPreferences.getShuffleVal()){
            if(mMediaShuffledData==null) goShuffle();
            _list=mMediaShuffledData;
        }else{
            _list=mMusicList;
        }
        mMusicListAdapter=new MediaAdapter(getApplicationContext(), _list);
        mMusicListView.setAdapter(mMusicListAdapter);
        move2CurPlayingItem();
    }
    private void checkNShowFloatingPlayer() {//shows the overlay player when drawing over other apps is allowed
        if(mYouTubePlayer!=null) {
            // Below API 23 the overlay permission needs no runtime check, so the service is asked
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//check for permission
                if (Settings.canDrawOverlays(YouTubeActivity.this)) {
                    if (mService != null)
                        mService.ICheckNShowFloatingPlayer(true, mSecond, mVideoID,
                        mListID, mTitle, mArtist, misPlaying, 500, mType);
                }
            } else {
                if (mService != null) {
                    mService.ICheckNShowFloatingPlayer(true, mSecond, mVideoID,
                            mListID, mTitle, mArtist, misPlaying, 500, mType);
                }
            }
        }
    }

    /**
     * The adapter holds the list reference it is given. mHolderList collects every bound holder so
     * setSelectedMark can repaint rows without a rebind.
     */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
        private Context mcontext;
        private ArrayList<VideoInfoItem> mmusicList;
        private ArrayList<ViewHolder> mHolderList=new ArrayList<ViewHolder>();

        public MediaAdapter(Context context, ArrayList<VideoInfoItem> musicList) {
            mmusicList= musicList;
            mcontext=context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View _itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item_music_player_list, parent, false);
            return new ViewHolder(_itemView);
        }
        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            Picasso.with(mContext).load(mmusicList.get(position)
                    .getThumbDefPath())
                    .placeholder(R.drawable.ic_holder)
                    .fit()
                    .centerInside()
                    .into(viewHolder.malbumart);
            String _title=mmusicList.get(position).getTitle();
            String _artist=mmusicList.get(position).getArtist();
            viewHolder.mtitle.setText(_title);
            viewHolder.mtitle.setSelected(true);
            viewHolder.martist.setText(_artist);
            viewHolder.mlist_item.setTag(position);
            viewHolder.mmore_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable _drawable = viewHolder.malbumart.getBackground();
                    showMenu(_drawable, mmusicList.get(position).getVideoID(),
                            mmusicList.get(position).getTitle(),
                            mmusicList.get(position).getArtist(),
                            mmusicList.get(position).getThumbStdPath(), position, 2);
                }
            });
            // The row whose title equals mTitle, ignoring case, gets the moption1 color, and every
            // other row gets the dw_effect background.
            if(mTitle!=null && mTitle.equalsIgnoreCase(mmusicList.get(position).getTitle())){
                viewHolder.mlist_item.setBackgroundColor(getResources().getColor(R.color.moption1));
            }else{
                viewHolder.mlist_item.setBackground(getDrawable(R.drawable.dw_effect));
            }
            // Each bound holder is recorded once, so setSelectedMark can repaint every
            // holder later.
            boolean _isExisted=false;
            for(ViewHolder _holder:mHolderList){
                if(_holder==viewHolder){
                    _isExisted=true;
                    break;
                }
            }
            if(_isExisted==false) mHolderList.add(viewHolder);
        }

        @Override
        public int getItemCount() {
            return mmusicList.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout mlist_item;
            private ImageView malbumart;
            private TextView mtitle;
            private TextView martist;
            private ImageView mmore_btn;

            public ViewHolder(View itemView) {
                super(itemView);
                mlist_item = (LinearLayout) itemView.findViewById(R.id.mlayout_music_item);
                malbumart = (ImageView) itemView.findViewById(R.id.mlayout_albumart);
                mtitle=(TextView) itemView.findViewById(R.id.mtv_title);
                martist=(TextView) itemView.findViewById(R.id.mtv_artist);
                mmore_btn = (ImageView) itemView.findViewById(R.id.miv_more);
            }
        }
        private void clearHolderBG(){
            for(ViewHolder _holder:mHolderList){
                _holder.mlist_item.setBackground(getDrawable(R.drawable.dw_effect));
            }
        }
        /**
         * Resets every recorded holder, then colors the first whose displayed title equals mTitle.
         * Recycled holders show their latest bind, so the text reflects what is on screen.
         */
        public void setSelectedMark(){
            clearHolderBG();
            for(ViewHolder _holder:mHolderList){
                if(_holder.mtitle.getText().toString().equalsIgnoreCase(mTitle)){
                    _holder.mlist_item.setBackgroundColor(getResources().getColor(R.color.mcolorSelected));
                    break;
                }
            }
        }
    }

    /**
     * mIsNewVideo is cleared at once, so a second goSetNPlay call within the 1000 ms
     * delay takes the resume path instead of cuing the video again.
     */
    private void playYTPlayer(){
        Runnable _runnable = new Runnable() {
            @Override
            public void run() {
                playVideo(mSecond);
                mYouTubePlayer.play();
            }
        };
        mhandler.postDelayed(_runnable, 1000);
        mIsNewVideo=false;
    }

    /**
     * Reads the initial video from the launch intent. callerID defaults to the multi-list caller.
     * mIsNewVideo is set so the first goSetNPlay loads the video instead of resuming it.
     */
    private void getGlobalParam(Intent intIntent){
        mVideoID=intIntent.getStringExtra("videoID");
        mListID=intIntent.getStringExtra("listID");
        mTitle=intIntent.getStringExtra("title");
        mArtist=intIntent.getStringExtra("artist");
        mImgPath=intIntent.getStringExtra("imgPath");
        mCallerID=intIntent.getIntExtra("callerID", Common.mMULTI_LIST_CALLER_ID);
        mContainer=intIntent.getStringExtra("container");
        // The defaults differ from onNewIntent: a missing chnID gives 0, and a missing type gives
        // 0, which loads all data in queryCloudData.
        mChnID=intIntent.getIntExtra("chnID", 0);
        mType=intIntent.getIntExtra("type", 0);
        mSecond=intIntent.getIntExtra("seekMils", 0);
        mIsNewVideo=true;
    }
    private void initView(String _title, String _artist) {
        mLayoutRoot=(LinearLayout)findViewById(R.id.mlayout_root);
        mLayoutControl=(LinearLayout)findViewById(R.id.mlayout_contol);
        mLayoutSongInfo=(LinearLayout)findViewById(R.id.mlayout_song_info);
        mLayoutCtlPanel=(LinearLayout)findViewById(R.id.mlayout_control_panel);
        mLayoutMusicListHint=(ConstraintLayout) findViewById(R.id.mlayout_music_list_hint);
        mLayoutProgress=(LinearLayout)findViewById(R.id.mlayout_progress);
        mLayoutPlayBtn=(ConstraintLayout)findViewById(R.id.mlayout_play_btn);
        mLayoutNextSong=(LinearLayout)findViewById(R.id.mlayout_next_song);
        mIVListArrow=(ImageView)findViewById(R.id.miv_list_arrow);
        mLayoutSimilarRoot=(LinearLayout)findViewById(R.id.mlayout_similar_root);
        mTVSimilarTitle=(TextView)findViewById(R.id.mtv_similar_title);
        mMusicListView=(RecyclerView)findViewById(R.id.mrecycle_music_list);
        // Fixed size lets RecyclerView skip relayout of the list view when adapter contents
        // change.
        mMusicListView.setHasFixedSize(true);
        mMusicListView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        mSimilarListView=(RecyclerView)findViewById(R.id.mrecycle_similar_list);
        mSimilarListView.setHasFixedSize(true);
        mSimilarListView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        mTVTitle=(TextView)findViewById(R.id.mtv_title);
        mTVArtist=(TextView)findViewById(R.id.mtv_artist);
        mTVNextSongInfo=(TextView)findViewById(R.id.mtv_next_info);
        // The artist label briefly gets the app name, but the last line of this method replaces it
        // with mArtist.
        mTVTitle.setText(_title);
        mTVTitle.setSelected(true);
        mTVArtist.setText(getString(R.string.app_name));
        mIVPlayPauseBtn=(Button)findViewById(R.id.mbt_play);
        mLayoutDown=(LinearLayout)findViewById(R.id.mlayout_down);
        mLayoutFullscreen=(LinearLayout)findViewById(R.id.mlayout_fullscreen);
        mLayoutAddPlayList=(LinearLayout)findViewById(R.id.mlayout_add_playlist);
        mLayoutTopCtl=(LinearLayout)findViewById(R.id.mlayout_topCtl);
        mLayoutTopCtl.setOnClickListener(this);
        mIVAlbumArt=(ImageView)findViewById(R.id.miv_albumart);
        mTVArtist.setText(mArtist);
    }
    /**
     * Returns the title after the current index. Past the end, repeat > 0 wraps to item 0, and
     * repeat 0 returns the "no more" text. Example: on 3 items at index 2, repeat 0 gives the text
     * and repeat 1 gives item 0's title.
     */
    private String getNextSongInfo() {
        String _nextSongTitle=null;
        if(mMusicList==null || mMusicList.size()==0){
            return getString(R.string.mno_more_next_song);
        }
        int _nextIdx=getCurSelIdx();
        _nextIdx++;
        if(mPreferences.getShuffleVal()){
            if(mMediaShuffledData==null) goShuffle();
            if(_nextIdx>=mMediaShuffledData.size()){
                if(mPreferences.getRepeatVal()>0){
                    _nextIdx=0;
                }else{
                    return getString(R.string.mno_more_next_song);
                }
            }
            _nextSongTitle=mMediaShuffledData.get(_nextIdx).getTitle();
        }else{
            if(_nextIdx>=mMusicList.size()){
                if(mPreferences.getRepeatVal()>0){
                    _nextIdx=0;
                }else{
                    return getString(R.string.mno_more_next_song);
                }
            }
            _nextSongTitle=mMusicList.get(_nextIdx).getTitle();
        }
        return _nextSongTitle;
    }
    /**
     * Toggles the related-video panel based on its visibility. Shown: weights progress 10, panel
     * 15, panel root 75, control 65, a 30 dp play button, and the list and hint hidden. Hidden:
     * control 45, progress 15, panel 35, a 60 dp play button.
     */
    private void goSimilarListCtl(){
        TransitionManager.beginDelayedTransition(mLayoutRoot);
        if(mLayoutSimilarRoot.getVisibility()==View.GONE){
            mTVSimilarTitle.setText(mTitle+" "+getString(R.string.mrelated_video));
            mLayoutTopCtl.setVisibility(View.VISIBLE);
            Runnable _runnable = new Runnable() {
                @Override
                public void run() {
                    TransitionManager.beginDelayedTransition(mLayoutRoot);
                    mLayoutTopCtl.setVisibility(View.VISIBLE);
                }
            };
            mhandler.postDelayed(_runnable, 500);
            mLayoutSongInfo.setVisibility(View.GONE);
            LinearLayout.LayoutParams _params=(LinearLayout.LayoutParams) mLayoutProgress.getLayoutParams();
            _params.weight=10;
            mLayoutProgress.setLayoutParams(_params);
            _params=(LinearLayout.LayoutParams) mLayoutCtlPanel.getLayoutParams();
            _params.weight=15;
            mLayoutCtlPanel.setLayoutParams(_params);
            _params=(LinearLayout.LayoutParams)mLayoutPlayBtn.getLayoutParams();
            _params.width=(int)VideoData.convertDpToPixel(mContext, 30);
            _params.height=(int)VideoData.convertDpToPixel(mContext, 30);
            mLayoutPlayBtn.setLayoutParams(_params);
            mLayoutMusicListHint.setVisibility(View.GONE);
            mMusicListView.setVisibility(View.GONE);
            _params=(LinearLayout.LayoutParams) mLayoutSimilarRoot.getLayoutParams();
            _params.weight=75;
            mLayoutSimilarRoot.setLayoutParams(_params);
            mLayoutSimilarRoot.setVisibility(View.VISIBLE);
            _params=(LinearLayout.LayoutParams) mLayoutControl.getLayoutParams();
            _params.weight=65;
            mLayoutControl.setLayoutParams(_params);
        }else{
            mLayoutTopCtl.setVisibility(View.VISIBLE);
            mLayoutSongInfo.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams _params=(LinearLayout.LayoutParams) mLayoutControl.getLayoutParams();
            _params.weight=45;
            mLayoutControl.setLayoutParams(_params);
            _params=(LinearLayout.LayoutParams)mLayoutProgress.getLayoutParams();
            _params.weight=15;
            mLayoutProgress.setLayoutParams(_params);
            _params=(LinearLayout.LayoutParams)mLayoutCtlPanel.getLayoutParams();
            _params.weight=35;
            mLayoutCtlPanel.setLayoutParams(_params);
            _params=(LinearLayout.LayoutParams)mLayoutPlayBtn.getLayoutParams();
            _params.width=(int)VideoData.convertDpToPixel(mContext, 60);
            _params.height=(int)VideoData.convertDpToPixel(mContext, 60);
            mLayoutPlayBtn.setLayoutParams(_params);
            mLayoutSimilarRoot.setVisibility(View.GONE);
            mLayoutMusicListHint.setVisibility(View.VISIBLE);
            mMusicListView.setVisibility(View.VISIBLE);
            ctlViewerCtl(true);
        }
    }
    /**
     * unbindService throws if the connection is no longer bound, so the call is wrapped. Nulling
     * mSrvConn makes onDestroy skip a second unbind.
     */
    private void stopYTPService(){
        if(mSrvConn!=null){
            try{
                unbindService(mSrvConn);
            }catch(Exception ex){
            }
            mSrvConn=null;
        }
        Intent _intent=new Intent(getApplicationContext(), PlayerService.class);
        stopService(_intent);
        finish();
    }
    /**
     * Before binding this does nothing. onServiceConnected sends the ID once the service arrives.
     */
    private void setVideoID2Service(){
        if(mService!=null) {
            mService.ISetVideoID(mVideoID, mListID);
        }
    }
    /**
     * Installed in onReady, so from then on mbt_ff taps go straight to goNextSong and bypass the
     * try block in onClick.
     */
    private void setPlayNextVideoListener(final YouTubePlayer youTubePlayer) {
        Button fastForward=(Button) findViewById(R.id.mbt_ff);
        fastForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextSong(true);
            }
        });
    }
    /**
     * Null until onReady. Several methods call it without a check.
     */
    private YouTubePlayer mYouTubePlayer;
    private void playVideo(float second){
        myouTubePlayerView.setVisibility(View.VISIBLE);
        mIVAlbumArt.setVisibility(View.INVISIBLE);
        // The library helper loads and autoplays the video when the lifecycle is resumed, and only
        // cues it otherwise.
        YouTubePlayerUtils.loadOrCueVideo(
                mYouTubePlayer, getLifecycle(), mVideoID, second
        );
        setRotateLoading(false);
    }
    /**
     * The view observes the activity lifecycle so the library can follow it. It stays invisible
     * until playVideo. The empty custom UI replaces the library's default controls, and the
     * listener leads to onReady.
     */
    private void initYouTubePlayerView() {
        myouTubePlayerView =findViewById(R.id.myoutubeView);
        getLifecycle().addObserver(myouTubePlayerView);
        myouTubePlayerView.setVisibility(View.INVISIBLE);
        myouTubePlayerView.inflateCustomPlayerUi(R.layout.ayp_empty_layout);
        myouTubePlayerView.addYouTubePlayerListener(mAbstractYouTubePlayerListener);
    }
    /**
     * Used by the watchdog and the onClick catch. It releases the player and closes the activity.
     */
    private void resetYouTubePlayerView(){
        Toast.makeText(mContext, getString(R.string.minit_fail), Toast.LENGTH_SHORT).show();
        if (myouTubePlayerView!=null) myouTubePlayerView.release();
        getLifecycle().removeObserver(myouTubePlayerView);
        myouTubePlayerView=null;
        finish();
    }
    /**
     * Pauses, then opens the dialog 500 ms later. The thumbnail paths come from mMusicList at the
     * given position.
     */
    private void showMenu(Drawable drawable, String videoID, String title, String artist,
                                   String largeArtPath, int position, int state) {
        mYouTubePlayer.pause();
        mIVPlayPauseBtn.setBackgroundResource(R.drawable.ic_play_btn);
        Runnable _runnable=new Runnable() {
            @Override
            public void run() {
                MyListDialog _dialog = new MyListDialog(mContext, videoID, title,
                    artist, mMusicList.get(position).getThumbDefPath(),
                    mMusicList.get(position).getThumbStdPath());
                _dialog.setCanceledOnTouchOutside(true);
                _dialog.show();
            }
        };
        mhandler.postDelayed(_runnable, 500);
    }
    /**
     * Removing the pending hide first means repeated calls push it back. Example: calls at 0 s and
     * 3 s make mViewerCtlRunnable run at 8 s.
     */
    private void ctlViewerCtl(boolean isShowing){
        mViewerCtlHandler.removeCallbacks(mViewerCtlRunnable);
        if(isShowing){
            mLayoutDown.setVisibility(View.VISIBLE);
            mLayoutFullscreen.setVisibility(View.VISIBLE);
            mLayoutAddPlayList.setVisibility(View.VISIBLE);
            mViewerCtlHandler.postDelayed(mViewerCtlRunnable, 5000);
        }else{
            mLayoutDown.setVisibility(View.VISIBLE);
            mLayoutFullscreen.setVisibility(View.VISIBLE);
            mLayoutAddPlayList.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the "updating" text and then loads on the main thread, which the StrictMode policy in
     * onCreate permits. The branch reads the field mType; onNewIntent assigns it before calling
     * here, so both match.
     */
    private void queryCloudData(int cType, int chnID) {
        mhandler.post(new Runnable() {
            @Override
            public void run() {
                mTVNextSongInfo.setText(getString(R.string.mmusic_list_updating));
            }
        });
        if(mType == -2){
            setMusicList(VideoData.getYoutubeSearchList());
        }else if(mType == -1) {
            setMusicList(VideoData.getYoutubeMyList());
        }else if(mType == 0){
            setMusicList(VideoData.getYoutubeAllData());
        }else if(mType == 1){
            setMusicList(VideoData.getYoutubeData(1));
        }else if(mType == 2){
            setMusicList(VideoData.getYoutubeData(2));
        }else if(mType == 3){
            setMusicList(VideoData.getYoutubeData(3));
        }else if(mType == 4){
            setMusicList(VideoData.getYoutubeData(4));
        }else if(mType == 5){
            setMusicList(VideoData.getYoutubeData(5));
        }else if(mType == 6){
            setMusicList(VideoData.getYoutubeData(6));
        }else if(mType == 7){
            setMusicList(VideoData.getYoutubeData(7));
        }else if(mType == 8){
            setMusicList(VideoData.getYoutubeData(8));
        }else if(mType == 9){
            setMusicList(VideoData.getYoutubeData(9));
        }else if(mType == 10){
            setMusicList(VideoData.getYoutubeData(10));
        }else if(mType == 11){
            setMusicList(VideoData.getYoutubeData(11));
        }else if(mType == 12){
            setMusicList(VideoData.getYoutubeData(12));
        }else if(mType == 13){
            setMusicList(VideoData.getYoutubeData(13));
        }else if(mType == 14){
            setMusicList(VideoData.getYoutubeData(14));
        }else if(mType == 15){
            setMusicList(VideoData.getYoutubeData(15));
        }

    }
}
