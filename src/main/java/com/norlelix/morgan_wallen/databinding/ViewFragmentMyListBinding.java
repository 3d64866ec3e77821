/*
 * Binds view_fragment_my_list: a ConstraintLayout root holding a playlist EditText, a
 * RecyclerView, two text views and four LinearLayout containers, among them mlayoutCreatePlaylist
 * and mlayoutCreatePlaylistRoot. inflate builds the tree and bind looks up all eight children by
 * id in a fixed order. The first missing one stops binding with a NullPointerException naming it,
 * so every field of a returned binding is non-null.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;

public final class ViewFragmentMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText metPlaylist;

  @NonNull
  public final LinearLayout mlayoutCreatePlaylist;

  @NonNull
  public final LinearLayout mlayoutCreatePlaylistRoot;

  @NonNull
  public final LinearLayout mlayoutMusicList;

  /**
   * This is a separate LinearLayout found by the mlayout_root id. It is not the ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout mlayoutRoot;

  @NonNull
  public final RecyclerView mrecycleMusicList;

  @NonNull
  public final TextView mtvCreatePlaylist;

  @NonNull
  public final TextView mtvFindTitle;

  private ViewFragmentMyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText metPlaylist, @NonNull LinearLayout mlayoutCreatePlaylist,
      @NonNull LinearLayout mlayoutCreatePlaylistRoot, @NonNull LinearLayout mlayoutMusicList,
      @NonNull LinearLayout mlayoutRoot, @NonNull RecyclerView mrecycleMusicList,
      @NonNull TextView mtvCreatePlaylist, @NonNull TextView mtvFindTitle) {
    this.rootView = rootView;
    this.metPlaylist = metPlaylist;
    this.mlayoutCreatePlaylist = mlayoutCreatePlaylist;
    this.mlayoutCreatePlaylistRoot = mlayoutCreatePlaylistRoot;
    this.mlayoutMusicList = mlayoutMusicList;
    this.mlayoutRoot = mlayoutRoot;
    this.mrecycleMusicList = mrecycleMusicList;
    this.mtvCreatePlaylist = mtvCreatePlaylist;
    this.mtvFindTitle = mtvFindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached, so the caller must add getRoot to a container before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the inflater uses it to build layout params for the root but never
    // attaches the root. Attaching is done below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_fragment_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentMyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order here decides the error message. With both met_playlist and mtv_find_title
      // missing, the exception names met_playlist, since the first failed lookup breaks out before
      // the rest run.
      id = R.id.met_playlist;
      EditText metPlaylist = rootView.findViewById(id);
      if (metPlaylist == null) {
        break missingId;
      }

      id = R.id.mlayout_create_playlist;
      LinearLayout mlayoutCreatePlaylist = rootView.findViewById(id);
      if (mlayoutCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.mlayout_create_playlist_root;
      LinearLayout mlayoutCreatePlaylistRoot = rootView.findViewById(id);
      if (mlayoutCreatePlaylistRoot == null) {
        break missingId;
      }

      id = R.id.mlayout_music_list;
      LinearLayout mlayoutMusicList = rootView.findViewById(id);
      if (mlayoutMusicList == null) {
        break missingId;
      }

      id = R.id.mlayout_root;
      LinearLayout mlayoutRoot = rootView.findViewById(id);
      if (mlayoutRoot == null) {
        break missingId;
      }

      id = R.id.mrecycle_music_list;
      RecyclerView mrecycleMusicList = rootView.findViewById(id);
      if (mrecycleMusicList == null) {
        break missingId;
      }

      id = R.id.mtv_create_playlist;
      TextView mtvCreatePlaylist = rootView.findViewById(id);
      if (mtvCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.mtv_find_title;
      TextView mtvFindTitle = rootView.findViewById(id);
      if (mtvFindTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups pass. A root of another
      // type therefore throws ClassCastException rather than the missing-view message.
      return new ViewFragmentMyListBinding((ConstraintLayout) rootView, metPlaylist,
          mlayoutCreatePlaylist, mlayoutCreatePlaylistRoot, mlayoutMusicList, mlayoutRoot,
          mrecycleMusicList, mtvCreatePlaylist, mtvFindTitle);
    }
    // id holds the lookup that failed, and getResourceName expands it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
