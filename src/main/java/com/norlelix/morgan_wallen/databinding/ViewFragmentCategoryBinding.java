/*
 * Exposes the view_fragment_category layout as typed fields: one title TextView and seven
 * RecyclerViews, mview1 through mview7, under a ConstraintLayout root. Both inflate overloads end
 * in bind, which resolves the eight children one by one. bind throws a NullPointerException naming
 * the first id not found, so a returned binding never holds a null.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;

public final class ViewFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mtvFindTitle;

  /**
   * The seven RecyclerViews are separate fields, not an array. Code that walks them must name each
   * one, and adding a list needs its own field, constructor parameter and lookup in bind.
   */
  @NonNull
  public final RecyclerView mview1;

  @NonNull
  public final RecyclerView mview2;

  @NonNull
  public final RecyclerView mview3;

  @NonNull
  public final RecyclerView mview4;

  @NonNull
  public final RecyclerView mview5;

  @NonNull
  public final RecyclerView mview6;

  @NonNull
  public final RecyclerView mview7;

  private ViewFragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mtvFindTitle, @NonNull RecyclerView mview1, @NonNull RecyclerView mview2,
      @NonNull RecyclerView mview3, @NonNull RecyclerView mview4, @NonNull RecyclerView mview5,
      @NonNull RecyclerView mview6, @NonNull RecyclerView mview7) {
    this.rootView = rootView;
    this.mtvFindTitle = mtvFindTitle;
    this.mview1 = mview1;
    this.mview2 = mview2;
    this.mview3 = mview3;
    this.mview4 = mview4;
    this.mview5 = mview5;
    this.mview6 = mview6;
    this.mview7 = mview7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached tree with no parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added by
    // hand, and a null parent then throws from addView.
    View root = inflater.inflate(R.layout.view_fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mtv_find_title;
      TextView mtvFindTitle = rootView.findViewById(id);
      if (mtvFindTitle == null) {
        break missingId;
      }

      // mview_1 to mview_7 are checked in number order, so when several are missing the message
      // reports the lowest number. For example, it reports mview_3 when mview_3 and mview_6 are
      // both absent.
      id = R.id.mview_1;
      RecyclerView mview1 = rootView.findViewById(id);
      if (mview1 == null) {
        break missingId;
      }

      id = R.id.mview_2;
      RecyclerView mview2 = rootView.findViewById(id);
      if (mview2 == null) {
        break missingId;
      }

      id = R.id.mview_3;
      RecyclerView mview3 = rootView.findViewById(id);
      if (mview3 == null) {
        break missingId;
      }

      id = R.id.mview_4;
      RecyclerView mview4 = rootView.findViewById(id);
      if (mview4 == null) {
        break missingId;
      }

      id = R.id.mview_5;
      RecyclerView mview5 = rootView.findViewById(id);
      if (mview5 == null) {
        break missingId;
      }

      id = R.id.mview_6;
      RecyclerView mview6 = rootView.findViewById(id);
      if (mview6 == null) {
        break missingId;
      }

      id = R.id.mview_7;
      RecyclerView mview7 = rootView.findViewById(id);
      if (mview7 == null) {
        break missingId;
      }

      return new ViewFragmentCategoryBinding((ConstraintLayout) rootView, mtvFindTitle, mview1,
          mview2, mview3, mview4, mview5, mview6, mview7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
