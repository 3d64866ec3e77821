/*
 * Gives typed access to the six child views of the view_theme_item_mv layout: a button, a card,
 * album art, a layout and two text views. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up each child in turn and builds the holder only when all six are
 * found. If one is missing, it throws, naming the first absent id. The root must be a
 * ConstraintLayout.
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
 * Holds the same id set as the music variant except mlayout_playlist and mtv_playlist_count, so a
 * root of that richer layout can also satisfy bind's lookups.
 */
public final class ViewThemeItemMvBinding implements ViewBinding {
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
  public final TextView mtvAlbumName;

  @NonNull
  public final TextView mtvSongTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field can be null.
   */
  private ViewThemeItemMvBinding(@NonNull ConstraintLayout rootView, @NonNull Button mbtMusic,
      @NonNull CardView mcardView, @NonNull ImageView mivAlbumart,
      @NonNull LinearLayout mlayoutAlbumart, @NonNull TextView mtvAlbumName,
      @NonNull TextView mtvSongTitle) {
    this.rootView = rootView;
    this.mbtMusic = mbtMusic;
    this.mcardView = mcardView;
    this.mivAlbumart = mivAlbumart;
    this.mlayoutAlbumart = mlayoutAlbumart;
    this.mtvAlbumName = mtvAlbumName;
    this.mtvSongTitle = mtvSongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the new view detached; the caller must add it to a
   * container.
   */
  @NonNull
  public static ViewThemeItemMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeItemMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching; attachToParent
    // with a null parent fails at addView just below.
    View root = inflater.inflate(R.layout.view_theme_item_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new holder on each call; calling it twice on the same root gives two holders that
   * share the same views.
   */
  @NonNull
  public static ViewThemeItemMvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing, the error always names
      // the earliest one, here mbt_music.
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

      id = R.id.mlayout_albumart;
      LinearLayout mlayoutAlbumart = rootView.findViewById(id);
      if (mlayoutAlbumart == null) {
        break missingId;
      }

      id = R.id.mtv_album_name;
      TextView mtvAlbumName = rootView.findViewById(id);
      if (mtvAlbumName == null) {
        break missingId;
      }

      id = R.id.mtv_song_title;
      TextView mtvSongTitle = rootView.findViewById(id);
      if (mtvSongTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six children are found, so a wrong
      // root class surfaces as ClassCastException, not as a missing-view error.
      return new ViewThemeItemMvBinding((ConstraintLayout) rootView, mbtMusic, mcardView, mivAlbumart,
          mlayoutAlbumart, mtvAlbumName, mtvSongTitle);
    }
    // Only a break reaches this line; id still holds the failed lookup's value, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
