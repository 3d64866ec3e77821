/*
 * Binds the search history row layout to typed fields: inflate builds the row, and bind resolves
 * four child views by id and keeps the root for getRoot. Lookups stop at the first absent id, and
 * bind then throws a NullPointerException naming that id instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;

@SuppressWarnings("ALL")
public final class ViewFragmentSearchHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mivDeleteHistory;

  @NonNull
  public final ImageView mivIcon;

  @NonNull
  public final LinearLayout mlayoutHistoryItem;

  @NonNull
  public final TextView mtvTitle;

  /**
   * Private, so only bind creates instances, after all four views were found.
   */
  private ViewFragmentSearchHistoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mivDeleteHistory, @NonNull ImageView mivIcon,
      @NonNull LinearLayout mlayoutHistoryItem, @NonNull TextView mtvTitle) {
    this.rootView = rootView;
    this.mivDeleteHistory = mivDeleteHistory;
    this.mivIcon = mivIcon;
    this.mlayoutHistoryItem = mlayoutHistoryItem;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to give the root layout params; attaching happens by hand, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fragment_search_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentSearchHistoryListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run as delete icon, icon, item layout, title; a break leaves id on the failing
    // entry, so only the first absent one is named.
    missingId: {
      id = R.id.miv_delete_history;
      // The typed local casts the found view, so an id bound to a view of another class throws
      // ClassCastException.
      ImageView mivDeleteHistory = rootView.findViewById(id);
      if (mivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.miv_icon;
      ImageView mivIcon = rootView.findViewById(id);
      if (mivIcon == null) {
        break missingId;
      }

      id = R.id.mlayout_history_item;
      LinearLayout mlayoutHistoryItem = rootView.findViewById(id);
      if (mlayoutHistoryItem == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      TextView mtvTitle = rootView.findViewById(id);
      if (mtvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the row's top view to be a
      // ConstraintLayout.
      return new ViewFragmentSearchHistoryListItemBinding((ConstraintLayout) rootView,
          mivDeleteHistory, mivIcon, mlayoutHistoryItem, mtvTitle);
    }
    // The message carries the full resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
