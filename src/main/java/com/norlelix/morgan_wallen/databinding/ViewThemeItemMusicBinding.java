/*
 * Gives typed access to the child views of the view_theme_item_music layout: a button, a card,
 * album art, two layouts and three text views. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up all eight children in a fixed order and stops at the
 * first one that is absent. Only when every lookup succeeds does it call the private constructor,
 * so each public field is non-null. Callers read the fields directly, and getRoot gives the
 * ConstraintLayout that belongs in the list.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;

/**
 * One instance belongs to one inflated tree; binding a second root needs a second call to bind.
 */
public final class ViewThemeItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mbtMusic;

  @NonNull
  public final CardView mcardView;

  @NonNull
  public final ImageView mivAlbumart;

  @NonNull
  public final LinearLayout mlayoutAlbumart;

  @NonNull
  public final LinearLayout mlayoutPlaylist;

  @NonNull
  public final TextView mtvAlbumName;

  @NonNull
  public final TextView mtvPlaylistCount;

  @NonNull
  public final TextView mtvSongTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ViewThemeItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull Button mbtMusic,
      @NonNull CardView mcardView, @NonNull ImageView mivAlbumart,
      @NonNull LinearLayout mlayoutAlbumart, @NonNull LinearLayout mlayoutPlaylist,
      @NonNull TextView mtvAlbumName, @NonNull TextView mtvPlaylistCount,
      @NonNull TextView mtvSongTitle) {
    this.rootView = rootView;
    this.mbtMusic = mbtMusic;
    this.mcardView = mcardView;
    this.mivAlbumart = mivAlbumart;
    this.mlayoutAlbumart = mlayoutAlbumart;
    this.mlayoutPlaylist = mlayoutPlaylist;
    this.mtvAlbumName = mtvAlbumName;
    this.mtvPlaylistCount = mtvPlaylistCount;
    this.mtvSongTitle = mtvSongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is a detached view whose root has no parent to build
   * layout params from.
   */
  @NonNull
  public static ViewThemeItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so both go together.
   */
  @NonNull
  public static ViewThemeItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent still supplies layout params, and
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.view_theme_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eight ids in declaration order. The first lookup that returns null ends the walk,
   * and the method throws instead of returning.
   */
  @NonNull
  public static ViewThemeItemMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mbt_music;
      Button mbtMusic = rootView.findViewById(id);
      if (mbtMusic == null) {
        break missingId;
      }

      id = R.id.mcard_view;
      CardView mcardView = rootView.findViewById(id);
      if (mcardView == null) {
        break missingId;
      }

      id = R.id.miv_albumart;
      ImageView mivAlbumart = rootView.findViewById(id);
      if (mivAlbumart == null) {
        break missingId;
      }

      // Here the same resource name is expected to be a LinearLayout. Assigning the lookup to this
      // variable casts it, so a view of another class would throw ClassCastException.
      id = R.id.mlayout_albumart;
      LinearLayout mlayoutAlbumart = rootView.findViewById(id);
      if (mlayoutAlbumart == null) {
        break missingId;
      }

      id = R.id.mlayout_playlist;
      LinearLayout mlayoutPlaylist = rootView.findViewById(id);
      if (mlayoutPlaylist == null) {
        break missingId;
      }

      id = R.id.mtv_album_name;
      TextView mtvAlbumName = rootView.findViewById(id);
      if (mtvAlbumName == null) {
        break missingId;
      }

      id = R.id.mtv_playlist_count;
      TextView mtvPlaylistCount = rootView.findViewById(id);
      if (mtvPlaylistCount == null) {
        break missingId;
      }

      // Example: if all ids through mtv_playlist_count resolve and mtv_song_title does not, id
      // holds R.id.mtv_song_title at the break, and the message names it.
      id = R.id.mtv_song_title;
      TextView mtvSongTitle = rootView.findViewById(id);
      if (mtvSongTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root class makes this cast throw.
      return new ViewThemeItemMusicBinding((ConstraintLayout) rootView, mbtMusic, mcardView,
          mivAlbumart, mlayoutAlbumart, mlayoutPlaylist, mtvAlbumName, mtvPlaylistCount,
          mtvSongTitle);
    }
    // Runs only after a break; the message shows the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
