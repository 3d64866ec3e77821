package com.norlelix.morgan_wallen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.VideoData;
import com.norlelix.morgan_wallen.view.MyListDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.youtube.ShadowYouTubeIframe;

@RunWith(RobolectricTestRunner.class)
public class YouTubeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private List<VideoInfoItem> list;
    /**
     * Kept so that a test can drive the last opened activity through pause, stop and destroy.
     */
    private ActivityController<YouTubeActivity> controller;

    @After
    public void playerGetsReadyAgain() {
        // The switch is static and shared by every test, so it is turned back on after each one.
        ShadowYouTubeIframe.sPlayerGetsReady = true;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Opens the player on row index of category 1, with the given repeat value. */
    private YouTubeActivity open(int index, int repeat) {
        // commit writes at once, so the repeat value is stored before the activity is built. As
        // atAVideosEndRepeatDecidesWhatPlays checks, 0 stops at the list's end, 1 goes on from the
        // first video and any other value replays the same one.
        app.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putInt("RepeatVal", repeat).commit();
        // Loads category 1 before reading it; the same list is kept so that tests can compare what
        // plays with its rows.
        VideoData.initYoutubeData(app, 1);
        list = VideoData.getYoutubeData(1);
        VideoInfoItem item = list.get(index);
        Intent intent = new Intent(app, YouTubeActivity.class).putExtra("videoID", item.getVideoID())
                .putExtra("listID", item.getListID()).putExtra("title", item.getTitle())
                .putExtra("artist", item.getArtist()).putExtra("type", 1);
        controller = Robolectric.buildActivity(YouTubeActivity.class, intent).setup();
        idle(2);
        return controller.get();
    }

    private static String text(YouTubeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ShadowYouTubeIframe iframe(View view) {
        // Returns the shadow of the WebView that FloatingPlayerTest.find locates inside the given
        // view; that shadow records and ends the videos.
        return Shadow.extract(FloatingPlayerTest.find(view, WebView.class));
    }

    private String playing(YouTubeActivity activity) {
        // Null until the player has loaded or cued a video.
        return iframe(activity.findViewById(R.id.myoutubeView)).getVideoId();
    }

    @Test
    public void aTappedCatalogueRowOpensThePlayerOnThatVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mbottomNavigationView)).setSelectedItemId(R.id.mmenu_all);
        idle(1);
        RecyclerView rows = main.findViewById(R.id.mrecycle_music_list);
        // Row 1 is tapped so that a following row exists; the player must then show row 2's title
        // as the next song.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mlayout_music_item).performClick();
        // Robolectric records the start instead of launching it, so the test builds the player
        // from the recorded intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();

        YouTubeActivity activity = Robolectric.buildActivity(YouTubeActivity.class, intent).setup().get();
        idle(2);
        List<VideoInfoItem> all = VideoData.getYoutubeAllData();
        assertEquals(all.get(1).getVideoID(), playing(activity));
        assertEquals(all.get(1).getTitle(), text(activity, R.id.mtv_title));
        assertEquals(all.get(1).getArtist(), text(activity, R.id.mtv_artist));
        assertEquals(all.get(2).getTitle(), text(activity, R.id.mtv_next_info));
    }

    @Test
    public void nextAndPrevMoveThroughTheListAndWrap() {
        YouTubeActivity activity = open(0, 0);
        // Rewinding from the first row wraps to the last. Because the last row has no successor,
        // the next-song line says so.
        activity.findViewById(R.id.mbt_rew).performClick();
        idle(2);
        VideoInfoItem last = list.get(list.size() - 1);
        assertEquals(last.getTitle(), text(activity, R.id.mtv_title));
        assertEquals(last.getVideoID(), playing(activity));
        assertEquals(activity.getString(R.string.mno_more_next_song), text(activity, R.id.mtv_next_info));

        // Fast-forward from the last row wraps back to row 0, and row 1 becomes the next song.
        activity.findViewById(R.id.mbt_ff).performClick();
        idle(2);
        assertEquals(list.get(0).getVideoID(), playing(activity));
        assertEquals(list.get(1).getTitle(), text(activity, R.id.mtv_next_info));
    }

    @Test
    public void atAVideosEndRepeatDecidesWhatPlays() {
        // repeat 0: the last video ends and playback stops there
        YouTubeActivity activity = open(2, 0);
        // Fires the ENDED state change through the library's bridge, as a finished video would.
        iframe(activity.findViewById(R.id.myoutubeView)).endVideo();
        idle(2);
        assertEquals(list.get(2).getTitle(), text(activity, R.id.mtv_title));
        // getCreatedFromResId tells which drawable the button shows; ic_play_btn here means
        // playback stopped rather than going on.
        assertEquals(R.drawable.ic_play_btn,
                shadowOf(activity.findViewById(R.id.mbt_play).getBackground()).getCreatedFromResId());

        // repeat 1: the list goes on from the first video
        activity = open(2, 1);
        iframe(activity.findViewById(R.id.myoutubeView)).endVideo();
        idle(2);
        assertEquals(list.get(0).getVideoID(), playing(activity));
        assertEquals(list.get(0).getTitle(), text(activity, R.id.mtv_title));

        // any other value: the same video plays again
        activity = open(1, 2);
        iframe(activity.findViewById(R.id.myoutubeView)).endVideo();
        idle(2);
        assertEquals(list.get(1).getVideoID(), playing(activity));
        // ic_pause_btn means the replayed video is playing.
        assertEquals(R.drawable.ic_pause_btn,
                shadowOf(activity.findViewById(R.id.mbt_play).getBackground()).getCreatedFromResId());
    }

    @Test
    public void controlsPlayPauseListRelatedFullScreenAddAndBack() {
        YouTubeActivity activity = open(0, 0);
        View play = activity.findViewById(R.id.mbt_play);
        play.performClick();
        idle(1);
        // The video is playing after open, so the first tap pauses it and shows the play icon, and
        // the second tap resumes it.
        assertEquals(R.drawable.ic_play_btn, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        idle(1);
        assertEquals(R.drawable.ic_pause_btn, shadowOf(play.getBackground()).getCreatedFromResId());

        // Opening the list hides the song info; picking row 1 plays that video and brings the song
        // info back.
        activity.findViewById(R.id.mlayout_music_list).performClick();
        idle(2);
        RecyclerView rows = activity.findViewById(R.id.mrecycle_music_list);
        assertEquals(View.GONE, activity.findViewById(R.id.mlayout_song_info).getVisibility());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mlayout_music_item).performClick();
        idle(2);
        assertEquals(list.get(1).getVideoID(), playing(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mlayout_song_info).getVisibility());

        // The related list toggles: the first tap shows it and the second hides it.
        activity.findViewById(R.id.mlayout_similar_list).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mlayout_similar_root).getVisibility());
        activity.findViewById(R.id.mlayout_similar_list).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.mlayout_similar_root).getVisibility());

        // Full screen hides the controls, and back first leaves full screen rather than closing
        // the screen.
        activity.findViewById(R.id.mbt_fullscreen).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.mlayout_contol).getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mlayout_contol).getVisibility());

        activity.findViewById(R.id.mbt_add_playlist).performClick();
        idle(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyListDialog);
        // Dismissed so that it does not stay on top during the back presses below.
        ShadowDialog.getLatestDialog().dismiss();

        activity.onBackPressed();
        // Outside full screen the first back only shows the mfinish toast; a second press, with no
        // looper time in between, finishes the activity.
        assertEquals(activity.getString(R.string.mfinish), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPlayerThatNeverGetsReadyClosesTheScreen() {
        // Turned off before open, so the page never reports ready.
        ShadowYouTubeIframe.sPlayerGetsReady = false;
        YouTubeActivity activity = open(0, 0);
        assertFalse(activity.isFinishing());
        // open already idled two seconds, so the activity gives up after more than two and at most
        // five seconds of looper time, ending with the minit_fail toast.
        idle(3);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.minit_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServiceTerminateBroadcastUnbindsOnceAndCloses() {
        YouTubeActivity activity = open(0, 0);
        // Sends the app's terminate action to the whole application, and the open player receives
        // it.
        activity.sendBroadcast(new Intent(Common.mNEED_SERVICE_TERMINATE));
        idle(1);
        assertTrue(activity.isFinishing());
        // Destroying after the broadcast must not unbind a second time: exactly one unbound
        // connection is recorded across both steps.
        controller.pause().stop().destroy();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }
}
