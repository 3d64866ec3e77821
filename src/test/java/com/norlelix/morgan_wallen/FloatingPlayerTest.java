/*
 * Drives YouTubeActivity and PlayerService together to check the floating overlay window. The
 * window must appear when the player screen goes to the background, but only with overlay
 * permission, and it must keep playing, skip ahead and remember where it was dragged. It must also
 * close on its close control, reopen the screen when its body is tapped, and stay on a video that
 * ends when there is no list. windows() finds overlay views through the window manager's shadow,
 * and playing reads the video id from the shadow of the WebView's iframe. sPlayerGetsReady is
 * static, so tests that clear it rely on the @After method to set it back.
 */
package com.norlelix.morgan_wallen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.VideoData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.android.HostApplication;
import standin.youtube.ShadowYouTubeIframe;

@RunWith(RobolectricTestRunner.class)
public class FloatingPlayerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private List<VideoInfoItem> list;
    /**
     * windows() reads the views that this manager's shadow has recorded as added.
     */
    private final WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);

    @After
    public void playerGetsReadyAgain() {
        ShadowYouTubeIframe.sPlayerGetsReady = true;
    }

    private static void idle(int millis) {
        // Advances the main looper's clock by millis and runs every posted or delayed task that
        // falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<View> windows() {
        List<View> overlays = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            // Filtering by overlay type leaves the activity's own window and any other non-overlay
            // window out of the count.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first match in child order, or null when the tree
        // holds none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String playing(View window) {
        return ((ShadowYouTubeIframe) Shadow.extract(find(window, WebView.class))).getVideoId();
    }

    private static void drag(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // All three events start from (10,10) and end at (10+dx, 10+dy), so a view that follows
        // the finger moves by exactly dx and dy, here 30 and 40.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
    }

    /** Opens the player screen on row index of category 1 and lets its player get ready. */
    private ActivityController<YouTubeActivity> openPlayer(int index) {
        // Category 1 is loaded first because the intent below names type 1, and list indexes refer
        // to that category's rows.
        VideoData.initYoutubeData(app, 1);
        list = VideoData.getYoutubeData(1);
        Intent intent = new Intent(app, YouTubeActivity.class).putExtra("videoID", list.get(index).getVideoID())
                .putExtra("listID", "null").putExtra("title", list.get(index).getTitle())
                .putExtra("artist", list.get(index).getArtist()).putExtra("type", 1);
        ActivityController<YouTubeActivity> player = Robolectric.buildActivity(YouTubeActivity.class, intent).setup();
        // Two seconds lets the player screen's delayed setup run before the test acts on it.
        idle(2000);
        return player;
    }

    @Test
    public void leavingThePlayerScreenShowsAFloatingPlayerThatPlaysOn() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<YouTubeActivity> player = openPlayer(0);

        // Pausing and then stopping sends the screen to the background; within one second exactly
        // one overlay window must appear, still playing row 0.
        player.pause().stop();
        idle(1000);
        assertEquals(1, windows().size());
        View window = windows().get(0);
        assertEquals(list.get(0).getVideoID(), playing(window));

        // The fast-forward control must move playback to the next row of the same list.
        window.findViewById(R.id.miv_ff).performClick();
        idle(100);
        assertEquals(list.get(1).getVideoID(), playing(window));

        drag(window.findViewById(Common.mID_3), 30, 40);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        int movedX = params.x;
        int movedY = params.y;
        // Only x is checked exactly here; both coordinates are saved and compared on the next
        // window.
        assertEquals(30, movedX);
        // The close control removes the window and also finishes the paused player screen.
        window.findViewById(Common.mID_1).performClick();
        idle(100);
        assertTrue(windows().isEmpty());
        assertTrue(player.get().isFinishing());

        // A fresh screen and window must reuse the dragged position, so that position has to
        // outlive both the closed window and the finished activity.
        ActivityController<YouTubeActivity> again = openPlayer(0);
        again.pause().stop();
        idle(1000);
        assertEquals(1, windows().size());
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams) windows().get(0).getLayoutParams();
        assertEquals(movedX, shown.x);
        assertEquals(movedY, shown.y);
        // The new window plays the row its screen was opened on, not the row that was skipped to
        // earlier.
        assertEquals(list.get(0).getVideoID(), playing(windows().get(0)));
    }

    @Test
    public void noWindowWithoutOverlayPermissionAndTheHomeButtonReopensThePlayer() {
        ActivityController<YouTubeActivity> player = openPlayer(1);
        // Permission is revoked after setup but before pause, so no window may appear when the
        // screen goes to the background.
        ShadowSettings.setCanDrawOverlays(false);
        player.pause();
        idle(1000);
        assertTrue(windows().isEmpty());

        // Resume, grant permission, then pause again shows that a window appears once permission
        // is present.
        player.resume();
        ShadowSettings.setCanDrawOverlays(true);
        player.pause();
        idle(1000);
        // Tapping the player body must start YouTubeActivity on the same video and remove the
        // window.
        windows().get(0).findViewById(R.id.mlayout_player).performClick();
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YouTubeActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(list.get(1).getVideoID(), reopen.getStringExtra("videoID"));
        assertTrue(windows().isEmpty());
    }

    /** A floating window built while the service's own player is not ready yet still closes. */
    @Test
    public void aWindowBuiltBeforeThePlayerIsReadyDoesNotCrashAndCloses() {
        VideoData.initYoutubeData(app, 1);
        VideoInfoItem first = VideoData.getYoutubeData(1).get(0);
        // Marks the player screen as not in front, since no activity exists in this test to do so.
        Apps.activityPaused();
        // Shown paused, shown playing, and through the delayed check.
        for (int way = 0; way < 3; way++) {
            // Cleared on every pass so that each new service's player stays not ready.
            ShadowYouTubeIframe.sPlayerGetsReady = false;
            // A fresh service on every pass, only created and not bound, so no earlier window or
            // player carries over.
            PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
            if (way < 2) {
                service.IShowFloatingPlayer(first.getVideoID(), "null", first.getTitle(),
                        first.getArtist(), 0, way == 1, true);
            } else {
                service.ICheckNShowFloatingPlayer(true, 0, first.getVideoID(), "null",
                        first.getTitle(), first.getArtist(), true, 0, 1);
            }
            idle(1000);
            assertEquals(1, windows().size());
            windows().get(0).findViewById(Common.mID_1).performClick();
            idle(100);
            assertTrue(windows().isEmpty());
        }
    }

    @Test
    public void aVideoEndingWithNoListStopsOnIt() {
        VideoData.initYoutubeData(app, 1);
        VideoInfoItem first = VideoData.getYoutubeData(1).get(0);
        // Uses the service that HostApplication holds rather than a freshly built one.
        PlayerService service = ((HostApplication) app).getPlayerService();
        service.IShowFloatingPlayer(first.getVideoID(), "null", first.getTitle(),
                first.getArtist(), 0, true, true);
        idle(1000);
        View window = windows().get(0);
        ((ShadowYouTubeIframe) Shadow.extract(find(window, WebView.class))).endVideo();
        idle(100);
        // With listID "null" there is no next row, so the window stays on the same video.
        assertEquals(first.getVideoID(), playing(window));
        ImageView play = window.findViewById(R.id.miv_play);
        // The play control shows the play icon again, meaning playback has stopped.
        assertEquals(R.drawable.ic_play_btn, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
