/*
 * Binds one music player list row to typed fields: a card, a more button, an album art image, an
 * item layout and artist and title texts. The inflate overloads create the row and give it to
 * bind, which searches under the row for each id in turn. A binding is returned only when all six
 * are found; the first absent id stops the search and bind throws a NullPointerException naming
 * it.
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

@SuppressWarnings("ALL")
public final class ViewItemMusicPlayerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mcardView;

  @NonNull
  public final ImageView mivMore;

  /**
   * An ImageView despite its layout-style name; bind reads mlayout_albumart with this type, so the
   * view under that id must be an ImageView or the cast fails.
   */
  @NonNull
  public final ImageView mlayoutAlbumart;

  @NonNull
  public final LinearLayout mlayoutMusicItem;

  @NonNull
  public final TextView mtvArtist;

  @NonNull
  public final TextView mtvTitle;

  /**
   * Private, so instances exist only through bind, with every view already checked non-null.
   */
  private ViewItemMusicPlayerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mcardView, @NonNull ImageView mivMore, @NonNull ImageView mlayoutAlbumart,
      @NonNull LinearLayout mlayoutMusicItem, @NonNull TextView mtvArtist,
      @NonNull TextView mtvTitle) {
    this.rootView = rootView;
    this.mcardView = mcardView;
    this.mivMore = mivMore;
    this.mlayoutAlbumart = mlayoutAlbumart;
    this.mlayoutMusicItem = mlayoutMusicItem;
    this.mtvArtist = mtvArtist;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMusicPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMusicPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; attaching is done by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_item_music_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMusicPlayerListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run card, more, album art, item layout, artist, title; a break keeps id on the first
    // one missing, which is the only one reported.
    missingId: {
      id = R.id.mcard_view;
      // The typed local casts whatever view has this id, so a view of another class throws
      // ClassCastException rather than counting as missing.
      CardView mcardView = rootView.findViewById(id);
      if (mcardView == null) {
        break missingId;
      }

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

      id = R.id.mtv_artist;
      TextView mtvArtist = rootView.findViewById(id);
      if (mtvArtist == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      TextView mtvTitle = rootView.findViewById(id);
      if (mtvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast needs the row's top view to be a
      // ConstraintLayout.
      return new ViewItemMusicPlayerListBinding((ConstraintLayout) rootView, mcardView, mivMore,
          mlayoutAlbumart, mlayoutMusicItem, mtvArtist, mtvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
