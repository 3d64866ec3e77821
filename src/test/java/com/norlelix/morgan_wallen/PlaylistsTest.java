/*
 * Follows playlists from creation to removal through My List, the full list's more menu and the
 * player screen's list dialog, and reads stored rows straight from the history database. show
 * switches tabs, and row and text read views inside a RecyclerView child. create types a name into
 * a create layer and returns the toast that follows, and tapRemove picks the first entry of the
 * latest popup menu. show and tracks read the activity field a, which only the first test sets.
 */
package com.norlelix.morgan_wallen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norlelix.morgan_wallen.data.VideoInfoItem;
import com.norlelix.morgan_wallen.db.HistoryDBHelper;
import com.norlelix.morgan_wallen.db.VideoData;
import com.norlelix.morgan_wallen.view.MyListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    private MainActivity a;

    private void idle() {
        // Half a second lets each screen's delayed work finish before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void show(int item) {
        ((BottomNavigationView) a.findViewById(R.id.mbottomNavigationView)).setSelectedItemId(item);
        idle();
    }

    private View row(View root, int list, int i) {
        return ((RecyclerView) root.findViewById(list)).getChildAt(i);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the name into root's create layer, taps Create (or IME Done) and returns the toast. */
    private String create(View root, String name, boolean done) {
        EditText input = root.findViewById(R.id.met_playlist);
        input.setText(name);
        // Done goes through the field's editor action and the other path taps the Create text, so
        // both ways of submitting are covered.
        if (done) input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        else root.findViewById(R.id.mtv_create_playlist).performClick();
        idle();
        // Only the latest toast is returned, so the step is meaningful only when it raises a toast
        // of its own.
        return ShadowToast.getTextOfLatestToast();
    }

    private void tapRemove() {
        // The more button's menu is the latest popup window, and its first item, at index 0, is
        // the remove entry.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        idle();
    }

    private long tracks() {
        // Opens YOUTUBE_DB at version 7 and counts every row of PLAYLIST_TABLE, across all
        // playlists together.
        return DatabaseUtils.queryNumEntries(new HistoryDBHelper(a, "YOUTUBE_DB", null, 7).getReadableDatabase(), "PLAYLIST_TABLE");
    }

    @Test
    public void createsFillsPlaysAndEmptiesAPlaylist() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(R.id.mmenu_mylist);
        View my = a.findViewById(R.id.mframe_container);
        my.findViewById(R.id.mlayout_create_playlist).performClick();
        // An empty name shows the title prompt and creates nothing.
        assertEquals(a.getString(R.string.minput_playlist_title), create(my, "", false));
        assertEquals(a.getString(R.string.minput_playlist_success), create(my, "Road", false));
        // A successful create hides the create layer, so the tile is tapped again before the next
        // name.
        assertEquals(View.INVISIBLE, my.findViewById(R.id.mlayout_create_playlist_root).getVisibility());
        my.findViewById(R.id.mlayout_create_playlist).performClick();
        // A name that already exists is rejected with the duplicate toast, here submitted through
        // Done.
        assertEquals(a.getString(R.string.minput_playlist_duplicated), create(my, "Road", true));
        assertEquals(a.getString(R.string.minput_playlist_success), create(my, "Gone", true));
        // Road stays at row 0 and Gone follows at row 1, so folders are listed in the order they
        // were created.
        assertEquals("Gone", text(row(my, R.id.mrecycle_music_list, 1), R.id.mtv_title));

        // Two videos from the full list's more button into "Road".
        for (int i = 0; i < 2; i++) {
            show(R.id.mmenu_all);
            row(a.findViewById(R.id.mframe_container), R.id.mrecycle_music_list, i).findViewById(R.id.miv_more).performClick();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Row 0 of the dialog's playlist list is Road, the first playlist created; tapping it
            // adds the video and closes the dialog.
            row(dialog.findViewById(R.id.mlayout_root), R.id.mrecycle_playlist, 0).findViewById(R.id.mlayout_playlist_item).performClick();
            // In this locale the toast puts the added text first and the playlist name after it.
            assertEquals(a.getString(R.string.madded_playlist) + " Road", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }

        show(R.id.mmenu_mylist);
        my = a.findViewById(R.id.mframe_container);
        // Each folder's second line shows its track count, a space and the mgok string.
        assertEquals("2 " + a.getString(R.string.mgok), text(row(my, R.id.mrecycle_music_list, 0), R.id.mtv_artist));
        assertEquals("0 " + a.getString(R.string.mgok), text(row(my, R.id.mrecycle_music_list, 1), R.id.mtv_artist));
        ImageView empty = row(my, R.id.mrecycle_music_list, 1).findViewById(R.id.miv_albumart);
        // An empty playlist has no thumbnail, so its row falls back to the small My List icon.
        assertEquals(R.drawable.ic_my_list_small, shadowOf(empty.getDrawable()).getCreatedFromResId());
        row(my, R.id.mrecycle_music_list, 0).findViewById(R.id.mlayout_music_item).performClick();
        idle();
        // Opening a folder sets the heading to the favourites label, a slash and the playlist
        // name.
        assertEquals(a.getString(R.string.mmenu_favorite) + "/Road", text(my, R.id.mtv_find_title));
        // Rows 0 and 1 of the full list were added in that order, so the playlist's row 1 holds
        // the catalogue's second video.
        VideoInfoItem second = VideoData.getYoutubeAllData().get(1);
        View track = row(my, R.id.mrecycle_music_list, 1);
        assertEquals(second.getTitle(), text(track, R.id.mtv_title));
        track.findViewById(R.id.mlayout_music_item).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(second.getVideoID(), started.getStringExtra("videoID"));
        // A track started from a playlist carries type -1, the open playlist.
        assertEquals(-1, started.getIntExtra("type", 0));

        // Removing track 0 leaves one row in the table and moves the second video up to row 0.
        row(my, R.id.mrecycle_music_list, 0).findViewById(R.id.miv_more).performClick();
        tapRemove();
        assertEquals(a.getString(R.string.mremove_from_mylist), ShadowToast.getTextOfLatestToast());
        assertEquals(1, tracks());
        assertEquals(second.getTitle(), text(row(my, R.id.mrecycle_music_list, 0), R.id.mtv_title));

        // Back with a playlist's tracks open returns to the folders through MainActivity, and
        // Road's count now reads 1.
        a.onBackPressed();
        idle();
        assertEquals("1 " + a.getString(R.string.mgok), text(row(my, R.id.mrecycle_music_list, 0), R.id.mtv_artist));
        row(my, R.id.mrecycle_music_list, 0).findViewById(R.id.miv_more).performClick();
        tapRemove();
        // Removing the Road folder also removes its remaining track, leaving the table empty and
        // Gone as the only folder.
        assertEquals(0, tracks());
        assertEquals("Gone", text(row(my, R.id.mrecycle_music_list, 0), R.id.mtv_title));
    }

    @Test
    public void dialogFromThePlayerListCreatesBacksOutAndAddsTheTappedRow() {
        // The player screen below is opened with type 1, so category 1 is loaded before it.
        VideoData.initYoutubeData(RuntimeEnvironment.getApplication(), 1);
        VideoInfoItem playing = VideoData.getYoutubeData(1).get(0), row = VideoData.getYoutubeData(1).get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubeActivity.class).putExtra("type", 1)
                .putExtra("videoID", playing.getVideoID()).putExtra("title", playing.getTitle())
                .putExtra("artist", playing.getArtist()).putExtra("imgPath", playing.getThumbStdPath());
        YouTubeActivity player = Robolectric.buildActivity(YouTubeActivity.class, intent).setup().get();
        idle();
        // Opens the list of the current type inside the player screen.
        player.findViewById(R.id.mlayout_music_list).performClick();
        idle();
        // The more button of row 1 is tapped, a row other than the one playing.
        row(player.getWindow().getDecorView(), R.id.mrecycle_music_list, 1).findViewById(R.id.miv_more).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.findViewById(R.id.mlayout_root);
        root.findViewById(R.id.mlayout_create_playlist).performClick();
        assertEquals(player.getString(R.string.minput_playlist_title), create(root, "", true));
        assertEquals(player.getString(R.string.minput_playlist_success), create(root, "Road", false));
        assertEquals(player.getString(R.string.minput_playlist_duplicated), create(root, "Road", false));
        // Back while in create mode closes only the create layer; the dialog stays open.
        dialog.onBackPressed();
        assertEquals(View.INVISIBLE, root.findViewById(R.id.mlayout_create_playlist_root).getVisibility());
        assertTrue(dialog.isShowing());

        // With a Korean default locale the toast is expected to put the name first, the reverse of
        // the order checked in the other test.
        Locale.setDefault(Locale.KOREAN);
        row(root, R.id.mrecycle_playlist, 0).findViewById(R.id.mlayout_playlist_item).performClick();
        assertEquals("Road " + player.getString(R.string.madded_playlist), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        HistoryDBHelper db = new HistoryDBHelper(player, "YOUTUBE_DB", null, 7);
        // The stored row must be a copy of the tapped row, including its default thumbnail, not of
        // the video that is playing.
        VideoInfoItem added = db.getPlayList(db.getPlayListID("Road")).get(0);
        assertEquals(row.getVideoID() + row.getTitle() + row.getThumbDefPath(),
                added.getVideoID() + added.getTitle() + added.getThumbDefPath());

        // The add button opens the dialog again; with no create layer open, Back closes the
        // dialog.
        player.findViewById(R.id.mbt_add_playlist).performClick();
        idle();
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
