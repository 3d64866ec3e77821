/*
 * Drives the search tab of MainActivity against a local HTTP server that answers from the canned
 * data in data_all. setUp starts the server on a free port and points SearchConnector at it
 * through a system property; tearDown clears that property before stopping the server. Each test
 * types a keyword, then presses the button or the keyboard's search action, and waits until the
 * results adapter is replaced. It then lays the list out by hand, so that its rows exist as child
 * views it can read.
 */
package com.norlelix.morgan_wallen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norlelix.morgan_wallen.db.VideoData;
import com.norlelix.morgan_wallen.search.SearchConnector;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.youtube.YouTubeDataApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /**
     * One server per test; a test may stop it early to make searches fail.
     */
    private HttpServer mServer;
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back.
        mServer = YouTubeDataApiServer.start(0, "src/main/res/raw/data_all");
        System.setProperty(SearchConnector.mROOT_URL_SETTING, "http://127.0.0.1:" + mServer.getAddress().getPort() + "/");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) mActivity.findViewById(R.id.mbottomNavigationView)).setSelectedItemId(R.id.mmenu_search);
        // Runs pending main-thread work so the search screen is in place before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so the URL is cleared to keep it from reaching
        // later test classes.
        System.clearProperty(SearchConnector.mROOT_URL_SETTING);
        mServer.stop(0);
    }

    private RecyclerView search(String keyword) throws InterruptedException {
        ((EditText) mActivity.findViewById(R.id.met_search)).setText(keyword);
        mActivity.findViewById(R.id.mbt_search).performClick();
        return results();
    }

    /** Waits for the worker thread's results to replace the empty list a search starts with. */
    private RecyclerView results() throws InterruptedException {
        RecyclerView results = mActivity.findViewById(R.id.mrecycle_music_list);
        // Compared by identity: any new adapter object, even an empty one, counts as the search
        // having answered.
        RecyclerView.Adapter<?> empty = results.getAdapter();
        // Polls at most 200 times, 50 ms apart, which is about ten seconds. Each pass idles the
        // main looper, so results posted back from the worker thread get applied. On timeout the
        // list comes back as it is, and the assertions decide.
        for (int i = 0; i < 200 && results.getAdapter() == empty; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // RecyclerView creates no child views until it is measured and laid out; a 1000 by 3000
        // pixel frame leaves room for every row these tests read.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 3000);
        return results;
    }

    private RecyclerView history() {
        RecyclerView list = mActivity.findViewById(R.id.mrecycle_search_history);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private String text(RecyclerView list, int row, int id) {
        // The row is a child index, which equals the adapter position here because the list is
        // laid out from the top and never scrolled.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsMatchesSavesKeywordAndPlaysResults() throws Exception {
        // The keyword says RIVER while the shown titles spell River, so matching ignores case; the
        // search gives exactly these two rows, in this order.
        RecyclerView results = search("hollow RIVER");
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("Whiskey River Live", text(results, 0, R.id.mvideo_title));
        assertEquals("The Hollow Pines", text(results, 0, R.id.mvideo_description));
        assertEquals("River Town", text(results, 1, R.id.mvideo_title));

        // Tapping the second result starts YouTubeActivity with type -2 and that row's video id.
        // It also leaves both results in VideoData's search list, in display order.
        results.getChildAt(1).findViewById(R.id.mvideo_view).performClick();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(YouTubeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(-2, intent.getIntExtra("type", 0));
        assertEquals("Wg0HsZ4kF9l", intent.getStringExtra("videoID"));
        assertEquals(2, VideoData.getYoutubeSearchList().size());
        assertEquals("Qx7LmP2vR8a", VideoData.getYoutubeSearchList().get(0).getVideoID());
        YouTubeActivity player = Robolectric.buildActivity(YouTubeActivity.class, intent).setup().get();
        // The tapped video is the last item of the two-item search list, so the player reports
        // that no next song follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(player.getString(R.string.mno_more_next_song),
                ((TextView) player.findViewById(R.id.mtv_next_info)).getText().toString());

        EditText box = mActivity.findViewById(R.id.met_search);
        // The reset button only empties the box. The exit button also empties it, and the history
        // list then shows the keyword just searched as its top row.
        mActivity.findViewById(R.id.miv_search_reset).performClick();
        assertEquals("", box.getText().toString());
        box.setText("x");
        mActivity.findViewById(R.id.mbt_exit).performClick();
        assertEquals("", box.getText().toString());
        assertEquals("hollow RIVER", text(history(), 0, R.id.mtv_title));
    }

    @Test
    public void historyIsDistinctNewestFirstAndBlankKeywordsOnlyToast() throws Exception {
        // The test searches live, then june through the keyboard action, then live again, so
        // history must end as live, june. A repeated keyword moves to the top instead of appearing
        // twice.
        search("live");
        EditText box = mActivity.findViewById(R.id.met_search);
        box.setText("june");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The editor action has already started the search, so only the wait is needed.
        results();
        search("live");
        // A box holding only spaces counts as blank: it shows the minput_search_keyword toast and
        // adds nothing, so history stays at two rows.
        box.setText("   ");
        mActivity.findViewById(R.id.mbt_search).performClick();
        assertEquals(mActivity.getString(R.string.minput_search_keyword), ShadowToast.getTextOfLatestToast());
        mActivity.findViewById(R.id.mbt_exit).performClick();
        RecyclerView history = history();
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("live", text(history, 0, R.id.mtv_title));
        assertEquals("june", text(history, 1, R.id.mtv_title));

        // Tapping the june row reruns that search, which gives three results, and moves june to
        // the top: history becomes june, live.
        history.getChildAt(1).findViewById(R.id.mlayout_history_item).performClick();
        assertEquals(3, results().getAdapter().getItemCount());
        mActivity.findViewById(R.id.mbt_exit).performClick();
        // Deleting row 1, which is now live, leaves only june. history() is called again each time
        // so that the rows are laid out from the current data.
        history().getChildAt(1).findViewById(R.id.miv_delete_history).performClick();
        assertEquals(1, history().getAdapter().getItemCount());
        assertEquals("june", text(history(), 0, R.id.mtv_title));
    }

    @Test
    public void noMatchOrNoServerLeavesTheListEmpty() throws Exception {
        // A keyword with no match ends with an empty list. results() stops at the first new
        // adapter or after its ten seconds, and either way the count must be 0.
        assertEquals(0, search("zzz").getAdapter().getItemCount());
        // With the server gone the request fails; the list stays empty and no exception reaches
        // the test.
        mServer.stop(0);
        assertEquals(0, search("live").getAdapter().getItemCount());
    }
}
