/*
 * Checks MainActivity's first screen, banner, navigation and Back handling. start builds the
 * activity through resume and drains the main looper so the first fragment transaction has
 * committed. navigate drains it again after each tab selection, because replace commits later.
 * shownScreen reports the class of whatever fragment sits in the container.
 */
package com.norlelix.morgan_wallen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norlelix.morgan_wallen.fragment.AllFragment;
import com.norlelix.morgan_wallen.fragment.CategoryFragment;
import com.norlelix.morgan_wallen.fragment.MyListFragment;
import com.norlelix.morgan_wallen.fragment.SearchFragment;
import com.norlelix.morgan_wallen.fragment.WiseSayingFragment;
import com.norlelix.morgan_wallen.view.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment commits are posted to the main looper; without this idle the container would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void navigate(MainActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.mbottomNavigationView)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Class<?> shownScreen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mframe_container).getClass();
    }

    @Test
    public void startsOnHomeWithBannerAndEveryNavigationItemOpensItsScreen() {
        MainActivity activity = start();
        // The banner view must be visible right after start.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.madView).getVisibility());
        assertEquals(WiseSayingFragment.class, shownScreen(activity));

        // Home comes last, so the loop also shows that the first screen can be reached again after
        // the others.
        int[] items = {R.id.mmenu_category, R.id.mmenu_all, R.id.mmenu_mylist, R.id.mmenu_search, R.id.mmenu_home};
        Class<?>[] screens = {CategoryFragment.class, AllFragment.class, MyListFragment.class, SearchFragment.class,
                WiseSayingFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigate(activity, items[i]);
            assertEquals(screens[i], shownScreen(activity));
        }
    }

    @Test
    public void backAsksBeforeLeavingNoStaysYesLeaves() {
        MainActivity activity = start();

        // Back on the home screen has no My List state to unwind, so it goes straight to
        // ExitDialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        // Answering no closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.mbt_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second Back builds a new dialog, which getLatestDialog returns; answering yes must
        // finish the activity.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.mbt_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backInMyListCreateModeClosesCreateModeInsteadOfAsking() {
        MainActivity activity = start();
        navigate(activity, R.id.mmenu_mylist);
        // Tapping the create tile turns on My List's create mode.
        activity.findViewById(R.id.mlayout_create_playlist).performClick();
        assertTrue(MyListFragment.mFragmentMyList.isCreateListMode());

        // Back must leave create mode without showing any dialog; getLatestDialog stays null
        // because nothing was shown in this test.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyListFragment.mFragmentMyList.isCreateListMode());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
