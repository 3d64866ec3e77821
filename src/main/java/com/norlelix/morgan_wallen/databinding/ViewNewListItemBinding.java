/*
 * Gives typed access to the child views of the view_new_list_item layout, so a caller can fill one
 * list row without repeating lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind finds nine child views by id and gives them to the private constructor. bind
 * can also wrap a root that was inflated elsewhere. The root must be a ConstraintLayout and must
 * hold every listed id, or bind throws. The fields are final, so one instance stays tied to one
 * view tree.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding so code that only knows that interface can still reach the row through
 * getRoot.
 */
public final class ViewNewListItemBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mcardView;

  @NonNull
  public final ImageView mivMore;

  @NonNull
  public final ImageView mlayoutAlbumart;

  @NonNull
  public final LinearLayout mlayoutMusicItem;

  @NonNull
  public final LinearLayout mlayoutPlaylist;

  @NonNull
  public final TextView mtvArtist;

  @NonNull
  public final TextView mtvPlaylistCount;

  @NonNull
  public final TextView mtvRanking;

  @NonNull
  public final TextView mtvTitle;

  /**
   * Private so that instances come only from bind, which has already found every view, so no field
   * is null.
   */
  private ViewNewListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView mcardView,
      @NonNull ImageView mivMore, @NonNull ImageView mlayoutAlbumart,
      @NonNull LinearLayout mlayoutMusicItem, @NonNull LinearLayout mlayoutPlaylist,
      @NonNull TextView mtvArtist, @NonNull TextView mtvPlaylistCount,
      @NonNull TextView mtvRanking, @NonNull TextView mtvTitle) {
    this.rootView = rootView;
    this.mcardView = mcardView;
    this.mivMore = mivMore;
    this.mlayoutAlbumart = mlayoutAlbumart;
    this.mlayoutMusicItem = mlayoutMusicItem;
    this.mlayoutPlaylist = mlayoutPlaylist;
    this.mtvArtist = mtvArtist;
    this.mtvPlaylistCount = mtvPlaylistCount;
    this.mtvRanking = mtvRanking;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and the new
   * view is not attached anywhere.
   */
  @NonNull
  public static ViewNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ViewNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the root, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_new_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the holder only when all nine lookups succeed; otherwise it throws
   * NullPointerException naming the first id that was not found.
   */
  @NonNull
  public static ViewNewListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findViewById searches the root and all of its descendants, so the views may sit at any depth
    // in the layout.
    missingId: {
      id = R.id.mcard_view;
      CardView mcardView = rootView.findViewById(id);
      if (mcardView == null) {
        break missingId;
      }

      // Example: if mcard_view is found but miv_more is not, the break happens with id set to
      // R.id.miv_more, and the message names that resource.
      id = R.id.miv_more;
      ImageView mivMore = rootView.findViewById(id);
      if (mivMore == null) {
        break missingId;
      }

      id = R.id.mlayout_albumart;
      ImageView mlayoutAlbumart = rootView.findViewById(id);
      if (mlayoutAlbumart == null) {
        break missingId;
      }

      id = R.id.mlayout_music_item;
      LinearLayout mlayoutMusicItem = rootView.findViewById(id);
      if (mlayoutMusicItem == null) {
        break missingId;
      }

      id = R.id.mlayout_playlist;
      LinearLayout mlayoutPlaylist = rootView.findViewById(id);
      if (mlayoutPlaylist == null) {
        break missingId;
      }

      id = R.id.mtv_artist;
      TextView mtvArtist = rootView.findViewById(id);
      if (mtvArtist == null) {
        break missingId;
      }

      id = R.id.mtv_playlist_count;
      TextView mtvPlaylistCount = rootView.findViewById(id);
      if (mtvPlaylistCount == null) {
        break missingId;
      }

      id = R.id.mtv_ranking;
      TextView mtvRanking = rootView.findViewById(id);
      if (mtvRanking == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      TextView mtvTitle = rootView.findViewById(id);
      if (mtvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ViewNewListItemBinding((ConstraintLayout) rootView, mcardView, mivMore,
          mlayoutAlbumart, mlayoutMusicItem, mlayoutPlaylist, mtvArtist, mtvPlaylistCount,
          mtvRanking, mtvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
