/*
 * Binds the search result card layout to five typed child views: a description, an id text, a
 * thumbnail, a title and a RelativeLayout. The inflate overloads create the card and pass it to
 * bind, which finds each child under the card and builds the binding only if none is absent;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;

@SuppressWarnings("ALL")
public final class ViewFragmentSearchVideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mvideoDescription;

  @NonNull
  public final TextView mvideoId;

  @NonNull
  public final ImageView mvideoThumbnail;

  @NonNull
  public final TextView mvideoTitle;

  @NonNull
  public final RelativeLayout mvideoView;

  /**
   * Private, so bind is the only way in, and it passes views it has already checked for null.
   */
  private ViewFragmentSearchVideoItemBinding(@NonNull CardView rootView,
      @NonNull TextView mvideoDescription, @NonNull TextView mvideoId,
      @NonNull ImageView mvideoThumbnail, @NonNull TextView mvideoTitle,
      @NonNull RelativeLayout mvideoView) {
    this.rootView = rootView;
    this.mvideoDescription = mvideoDescription;
    this.mvideoId = mvideoId;
    this.mvideoThumbnail = mvideoThumbnail;
    this.mvideoTitle = mvideoTitle;
    this.mvideoView = mvideoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentSearchVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentSearchVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the card get layout params from that
    // container; addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fragment_search_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentSearchVideoItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on that view, so with mvideo_id and mvideo_title
    // both absent the message names mvideo_id, the earlier one.
    missingId: {
      id = R.id.mvideo_description;
      // findViewById searches the card and its descendants; assigning to a TextView casts, so a
      // different view class under this id throws ClassCastException.
      TextView mvideoDescription = rootView.findViewById(id);
      if (mvideoDescription == null) {
        break missingId;
      }

      id = R.id.mvideo_id;
      TextView mvideoId = rootView.findViewById(id);
      if (mvideoId == null) {
        break missingId;
      }

      id = R.id.mvideo_thumbnail;
      ImageView mvideoThumbnail = rootView.findViewById(id);
      if (mvideoThumbnail == null) {
        break missingId;
      }

      id = R.id.mvideo_title;
      TextView mvideoTitle = rootView.findViewById(id);
      if (mvideoTitle == null) {
        break missingId;
      }

      id = R.id.mvideo_view;
      RelativeLayout mvideoView = rootView.findViewById(id);
      if (mvideoView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast needs the layout's top view to be
      // a CardView.
      return new ViewFragmentSearchVideoItemBinding((CardView) rootView, mvideoDescription,
          mvideoId, mvideoThumbnail, mvideoTitle, mvideoView);
    }
    // getResourceName maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
