/*
 * Binds the add-to-playlist menu layout: a name field, create-playlist layouts and text, a
 * playlist root layout and a playlist RecyclerView. The inflate overloads build the menu and hand
 * its top view to bind. Bind finds six children by id and takes mlayoutRoot as the top view
 * itself, so that field can never be absent. If any lookup fails, bind throws a
 * NullPointerException naming the first absent id.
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

@SuppressWarnings("ALL")
public final class ViewMenuAddPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText metPlaylist;

  @NonNull
  public final LinearLayout mlayoutCreatePlaylist;

  @NonNull
  public final LinearLayout mlayoutCreatePlaylistRoot;

  @NonNull
  public final LinearLayout mlayoutPlaylistRoot;

  /**
   * Same object as rootView: bind casts the passed view itself rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout mlayoutRoot;

  @NonNull
  public final RecyclerView mrecyclePlaylist;

  @NonNull
  public final TextView mtvCreatePlaylist;

  /**
   * Private, so instances come only from bind, with every view already checked non-null.
   */
  private ViewMenuAddPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText metPlaylist, @NonNull LinearLayout mlayoutCreatePlaylist,
      @NonNull LinearLayout mlayoutCreatePlaylistRoot, @NonNull LinearLayout mlayoutPlaylistRoot,
      @NonNull ConstraintLayout mlayoutRoot, @NonNull RecyclerView mrecyclePlaylist,
      @NonNull TextView mtvCreatePlaylist) {
    this.rootView = rootView;
    this.metPlaylist = metPlaylist;
    this.mlayoutCreatePlaylist = mlayoutCreatePlaylist;
    this.mlayoutCreatePlaylistRoot = mlayoutCreatePlaylistRoot;
    this.mlayoutPlaylistRoot = mlayoutPlaylistRoot;
    this.mlayoutRoot = mlayoutRoot;
    this.mrecyclePlaylist = mrecyclePlaylist;
    this.mtvCreatePlaylist = mtvCreatePlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to give the root layout params; attaching is done by hand below and
    // requires a non-null parent when asked for.
    View root = inflater.inflate(R.layout.view_menu_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuAddPlaylistBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on that view; lookups run in the order written,
    // so only the first absent id reaches the message.
    missingId: {
      id = R.id.met_playlist;
      // findViewById searches the root and its descendants; the typed local casts, so a view of
      // another class under this id throws ClassCastException.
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

      id = R.id.mlayout_playlist_root;
      LinearLayout mlayoutPlaylistRoot = rootView.findViewById(id);
      if (mlayoutPlaylistRoot == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills this field, so the layout's top
      // view must be a ConstraintLayout or this cast fails before the remaining lookups run.
      ConstraintLayout mlayoutRoot = (ConstraintLayout) rootView;

      id = R.id.mrecycle_playlist;
      RecyclerView mrecyclePlaylist = rootView.findViewById(id);
      if (mrecyclePlaylist == null) {
        break missingId;
      }

      id = R.id.mtv_create_playlist;
      TextView mtvCreatePlaylist = rootView.findViewById(id);
      if (mtvCreatePlaylist == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; rootView and mlayoutRoot are passed as the
      // same view.
      return new ViewMenuAddPlaylistBinding((ConstraintLayout) rootView, metPlaylist,
          mlayoutCreatePlaylist, mlayoutCreatePlaylistRoot, mlayoutPlaylistRoot, mlayoutRoot,
          mrecyclePlaylist, mtvCreatePlaylist);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
