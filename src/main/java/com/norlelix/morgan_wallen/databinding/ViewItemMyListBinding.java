/*
 * Binds one row of the user's list layout to seven typed child views and keeps the row's top view
 * for getRoot. The inflate overloads build the row from the layout and pass it to bind, which
 * finds each child by id under the row. All seven must be present: the first absent id stops the
 * search and bind throws a NullPointerException naming it, so no binding is ever partly filled.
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
public final class ViewItemMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mcardView;

  /**
   * Album art here is split in two: mivAlbumart is the ImageView under miv_albumart, and
   * mlayoutAlbumart is the LinearLayout under mlayout_albumart, each found by its own id.
   */
  @NonNull
  public final ImageView mivAlbumart;

  @NonNull
  public final ImageView mivMore;

  @NonNull
  public final LinearLayout mlayoutAlbumart;

  @NonNull
  public final LinearLayout mlayoutMusicItem;

  @NonNull
  public final TextView mtvArtist;

  @NonNull
  public final TextView mtvTitle;

  /**
   * Private, so only bind builds a binding, after checking every view for null.
   */
  private ViewItemMyListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView mcardView,
      @NonNull ImageView mivAlbumart, @NonNull ImageView mivMore,
      @NonNull LinearLayout mlayoutAlbumart, @NonNull LinearLayout mlayoutMusicItem,
      @NonNull TextView mtvArtist, @NonNull TextView mtvTitle) {
    this.rootView = rootView;
    this.mcardView = mcardView;
    this.mivAlbumart = mivAlbumart;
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
  public static ViewItemMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies the root's layout params, and a true
    // attachToParent then calls addView on it, which needs it non-null.
    View root = inflater.inflate(R.layout.view_item_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMyListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow the order written, and each break leaves id on the failing entry; with
    // miv_more and mtv_artist both absent, the message names miv_more.
    missingId: {
      id = R.id.mcard_view;
      // findViewById searches the row and its descendants; the typed local casts the result, so a
      // view of the wrong class under this id throws ClassCastException.
      CardView mcardView = rootView.findViewById(id);
      if (mcardView == null) {
        break missingId;
      }

      id = R.id.miv_albumart;
      ImageView mivAlbumart = rootView.findViewById(id);
      if (mivAlbumart == null) {
        break missingId;
      }

      id = R.id.miv_more;
      ImageView mivMore = rootView.findViewById(id);
      if (mivMore == null) {
        break missingId;
      }

      id = R.id.mlayout_albumart;
      LinearLayout mlayoutAlbumart = rootView.findViewById(id);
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

      // Reached only when all seven lookups succeeded; the cast needs the row's top view to be a
      // ConstraintLayout.
      return new ViewItemMyListBinding((ConstraintLayout) rootView, mcardView, mivAlbumart, mivMore,
          mlayoutAlbumart, mlayoutMusicItem, mtvArtist, mtvTitle);
    }
    // The message gives the id's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
