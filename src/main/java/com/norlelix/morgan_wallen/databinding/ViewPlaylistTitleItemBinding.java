/*
 * Gives typed access to the two child views of the view_playlist_title_item layout. Either inflate
 * overload builds the layout and passes its root to bind. bind finds both children by id, throws
 * if either is absent, and builds the immutable holder.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;

public final class ViewPlaylistTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mlayoutPlaylistItem;

  @NonNull
  public final TextView mtvTitle;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private ViewPlaylistTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mlayoutPlaylistItem, @NonNull TextView mtvTitle) {
    this.rootView = rootView;
    this.mlayoutPlaylistItem = mlayoutPlaylistItem;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ViewPlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies layout params, and
    // attaching is done only on request below.
    View root = inflater.inflate(R.layout.view_playlist_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks mlayout_playlist_item first and then mtv_title. If both are missing, the exception
   * names mlayout_playlist_item, because the first failed lookup decides the id.
   */
  @NonNull
  public static ViewPlaylistTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mlayout_playlist_item;
      LinearLayout mlayoutPlaylistItem = rootView.findViewById(id);
      if (mlayoutPlaylistItem == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      TextView mtvTitle = rootView.findViewById(id);
      if (mtvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException.
      return new ViewPlaylistTitleItemBinding((ConstraintLayout) rootView, mlayoutPlaylistItem,
          mtvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
