/*
 * Hosts the app's main screens. On creation it loads the whole catalogue and the seven category
 * lists into VideoData, then swaps one fragment into the container for each bottom-navigation tap.
 * Back goes through My List's own state before the exit dialog is offered. Screens call goYTPlayer
 * to start the player screen with the intent extras that YouTubeActivity reads.
 */
package com.norlelix.morgan_wallen;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norlelix.morgan_wallen.databinding.ViewAppBarMainBinding;
import com.norlelix.morgan_wallen.db.VideoData;
import com.norlelix.morgan_wallen.fragment.AllFragment;
import com.norlelix.morgan_wallen.fragment.CategoryFragment;
import com.norlelix.morgan_wallen.fragment.MyListFragment;
import com.norlelix.morgan_wallen.fragment.SearchFragment;
import com.norlelix.morgan_wallen.fragment.WiseSayingFragment;
import com.norlelix.morgan_wallen.view.ExitDialog;

/**
 * The launcher: toolbar, one screen at a time in the container, bottom navigation and a banner.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * View binding for the inflated layout; it is set in onCreate and is null before then.
     */
    private ViewAppBarMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewAppBarMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mtoolbar);

        // The screens read the catalogue and the seven categories from VideoData.
        VideoData.initYoutubeAllData(this);
        // Categories are numbered 1 to 7, the same numbers goYTPlayer passes as a category's type.
        // All lists are loaded before any fragment is committed, so the first screen finds them
        // already filled.
        for (int category = 1; category <= 7; category++) {
            VideoData.initYoutubeData(this, category);
        }

        // Every tap builds a new fragment instance, so no screen keeps its earlier state when the
        // user comes back to it.
        binding.mbottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.mmenu_home) {
                    showFragment(new WiseSayingFragment());
                } else if (id == R.id.mmenu_category) {
                    showFragment(new CategoryFragment());
                } else if (id == R.id.mmenu_all) {
                    showFragment(new AllFragment());
                } else if (id == R.id.mmenu_mylist) {
                    showFragment(new MyListFragment());
                } else if (id == R.id.mmenu_search) {
                    showFragment(new SearchFragment());
                }
                // True is returned for every item, even an unknown id, so the item is marked
                // selected even when no screen changes.
                return true;
            }
        });
        // On recreation the fragment manager restores the previous screen itself; adding home
        // again would replace that screen.
        if (savedInstanceState == null) {
            showFragment(new WiseSayingFragment());
        }

        // Requests a banner ad once, when the activity is created.
        binding.madView.loadAd(new AdRequest.Builder().build());
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever screen is in the container. The commit does not run at once: it
        // runs later on the main thread, which is why the tests idle the looper after navigating.
        getSupportFragmentManager().beginTransaction().replace(R.id.mframe_container, fragment).commit();
    }

    /**
     * In My List, Back first leaves create mode, then goes from a playlist's tracks back to the
     * folders; anywhere else it asks whether to leave.
     */
    @Override
    public void onBackPressed() {
        // mFragmentMyList is a static reference and is null until My List has been created. The
        // isVisible check keeps Back from acting on it while another screen is shown.
        MyListFragment myList = MyListFragment.mFragmentMyList;
        if (Common.mPOSITION == 3 && myList != null && myList.isVisible()) {
            if (myList.isCreateListMode()) {
                myList.ctlAddPlayListLayer(false);
                return;
            }
            // Type 1 means a playlist's tracks are open, so the folders are reloaded instead of
            // asking to leave. Any other type falls through to the exit dialog.
            if (myList.getCurType() == 1) {
                myList.getMyList(0);
                return;
            }
        }
        final ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only type 0 finishes the activity; any other answer just closes the dialog and
                // keeps the activity running.
                if (exitDialog.getType() == 0) {
                    finish();
                }
            }
        });
        exitDialog.show();
    }

    /**
     * Opens the player screen on one video; type names the list it plays (-2 search results,
     * -1 the open playlist, 0 the whole catalogue, 1..7 a category).
     */
    public void goYTPlayer(String videoID, String listID, String title, String artist, String imgUrl,
                           int callerID, String container, int type) {
        // These extra keys are the names YouTubeActivity reads. Note that imgUrl is stored under
        // "imgPath", not under its parameter's name.
        Intent intent = new Intent(this, YouTubeActivity.class);
        intent.putExtra("videoID", videoID);
        intent.putExtra("listID", listID);
        intent.putExtra("title", title);
        intent.putExtra("artist", artist);
        intent.putExtra("imgPath", imgUrl);
        intent.putExtra("callerID", callerID);
        intent.putExtra("container", container);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
