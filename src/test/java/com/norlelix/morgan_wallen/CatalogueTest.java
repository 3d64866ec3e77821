/*
 * Checks the category screen and the full-list screen against the raw CSV files they are built
 * from. open builds MainActivity and selects a tab, and settle drains every looper so filtering
 * and delayed row work have finished. csv turns a raw file into sorted "id,title[,artist]"
 * strings, and tapAll builds the same shape from the screen by tapping each row and reading the
 * player intent it starts. Sorting both sides makes the order of the rows irrelevant to the
 * comparison.
 */
package com.norlelix.morgan_wallen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norlelix.morgan_wallen.db.VideoData;
import com.norlelix.morgan_wallen.view.MyListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** The category rows and the full list, on a screen large enough to lay out every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2000dp")
public class CatalogueTest {
    /**
     * Set by open; every helper except text reads it, so open must run first.
     */
    private MainActivity activity;

    private void open(int item) {
        // setup runs the activity through create, start and resume, so VideoData has been filled
        // before any tab is selected.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.mbottomNavigationView)).setSelectedItemId(item);
        settle();
    }

    /** Runs the filter thread and the main looper, including the rows' 100 ms and 500 ms delays. */
    private void settle() {
        // Idling every looper first runs the filter thread's queued work. The main looper then
        // advances 600 ms, which covers the longest row delay of 500 ms.
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private int id(String name, String type) {
        // Looking resources up by name lets the tests build names such as mview_3 or data_05 in a
        // loop; getIdentifier returns 0 when no resource has that name.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A raw CSV file's rows as "video id,title[,artist]", escapes decoded, sorted. */
    private List<String> csv(String name) throws IOException {
        List<String> rows = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(id(name, "raw"))));
        for (String line; (line = reader.readLine()) != null; ) {
            // Column 2 is the video id, column 3 the title, and column 5, when present, the
            // artist. split drops trailing empty columns, so c.length decides whether an artist is
            // added.
            String[] c = line.split(",");
            rows.add(c[2] + "," + Pattern.compile("\\\\u(\\p{XDigit}{4})").matcher(c[3])
                    .replaceAll(m -> String.valueOf((char) Integer.parseInt(m.group(1), 16))) + (c.length > 5 ? "," + c[5] : ""));
        }
        Collections.sort(rows);
        return rows;
    }

    /** Taps each shown row's button; returns each started video id with the row's texts, sorted. */
    private List<String> tapAll(RecyclerView list, int type, int button, int... shown) {
        List<String> rows = new ArrayList<>();
        // Only the children the RecyclerView has laid out are visited, which is why the class asks
        // for a screen tall enough to show every row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            row.findViewById(button).performClick();
            // getNextStartedActivity takes the intent off the queue, so each row reads the intent
            // its own click started. If a click starts nothing, the intent is null and the test
            // fails.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(YouTubeActivity.class.getName(), intent.getComponent().getClassName());
            // -9 is only a default that no list type uses, so a missing "type" extra fails this
            // check.
            assertEquals(type, intent.getIntExtra("type", -9));
            // Builds the video id followed by each shown text, joined by commas in the same format
            // csv produces.
            StringBuilder seen = new StringBuilder(intent.getStringExtra("videoID"));
            for (int view : shown) seen.append(",").append(text(row, view));
            rows.add(seen.toString());
        }
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void categoryRowsShowTheirFilesAndOpenThePlayer() throws IOException {
        // Row n of the category screen must hold exactly the rows of data_0n and must start the
        // player with type n.
        open(R.id.mmenu_category);
        for (int n = 1; n <= 7; n++) {
            RecyclerView row = activity.findViewById(id("mview_" + n, "id"));
            for (int i = 0; i < row.getChildCount(); i++) {
                View item = row.getChildAt(i);
                View badge = item.findViewById(R.id.mlayout_playlist);
                // Even rows use the music layout with its badge hidden; odd rows the mv layout.
                assertEquals(n % 2 == 0 ? View.GONE : -1, badge == null ? -1 : badge.getVisibility());
                // Every item in category n shows that category's mtype_n label in its album field.
                assertEquals(activity.getString(id("mtype_" + n, "string")), text(item, R.id.mtv_album_name));
            }
            // Only the title view is read here, so equality holds only while no data_0n row has a
            // sixth column; otherwise csv would add an artist that tapAll never reads.
            assertEquals(csv("data_0" + n), tapAll(row, n, R.id.mbt_music, R.id.mtv_song_title));
        }
    }

    @Test
    public void allListFiltersByTitleAndOpensThePlayerWithTheWholeList() throws IOException {
        open(R.id.mmenu_all);
        RecyclerView list = activity.findViewById(R.id.mrecycle_music_list);
        List<String> all = csv("data_all");
        // The total label is the row count followed directly by the mgok string, with no space
        // between them.
        assertEquals(all.size() + activity.getString(R.string.mgok), text(activity.getWindow().getDecorView(), R.id.mfull_song_data_total));
        assertEquals(all, tapAll(list, 0, R.id.mlayout_music_item, R.id.mtv_title, R.id.mtv_artist));
        // Tapping a row in the full list must hand the whole catalogue to the PlayerService that
        // HostApplication holds.
        PlayerService service = ((standin.android.HostApplication) RuntimeEnvironment.getApplication()).getPlayerService();
        assertEquals(VideoData.getYoutubeAllData(), service.IGetMusicList());

        EditText box = activity.findViewById(R.id.medittext2);
        // Typing the filter in upper case while the expected rows are found by lowercased title
        // shows that the filter ignores case and matches titles only.
        box.setText("LIVE");
        settle();
        List<String> live = all.stream().filter(r -> r.split(",")[1].toLowerCase().contains("live")).collect(Collectors.toList());
        // Guards the test itself: the chosen word must narrow the list without emptying it.
        assertTrue(live.size() > 1 && live.size() < all.size());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rankings are renumbered from 1 over the filtered rows, not kept from the full list.
            assertEquals(String.valueOf(i + 1), text(list.getChildAt(i), R.id.mtv_ranking));
        }
        assertEquals(live, tapAll(list, 0, R.id.mlayout_music_item, R.id.mtv_title, R.id.mtv_artist));
        // Even after filtering, the service is given the full catalogue rather than only the rows
        // that are shown.
        assertEquals(VideoData.getYoutubeAllData(), service.IGetMusicList());

        box.setText("no such title");
        settle();
        // A filter that matches no title leaves the list with no rows at all.
        assertEquals(0, list.getChildCount());
        // The clear control must empty the box and bring every row back.
        activity.findViewById(R.id.mcalc_clear_txt_Prise).performClick();
        settle();
        assertEquals("", box.getText().toString());
        assertEquals(all, tapAll(list, 0, R.id.mlayout_music_item, R.id.mtv_title, R.id.mtv_artist));

        // The more button on a row must open MyListDialog and show it.
        list.getChildAt(0).findViewById(R.id.miv_more).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyListDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
