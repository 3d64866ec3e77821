/*
 * Ties the search screen layout to typed references for its twelve child views. The inflate
 * overloads build the view tree from the layout, optionally add it to a parent, and hand the root
 * to bind. Bind looks each id up under that root and stores every result in a public final field.
 * A binding is built only when every lookup succeeds; the first absent id ends the search in a
 * NullPointerException that names it, and getRoot returns the view tree's top.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;
import com.victor.loading.rotate.RotateLoading;

@SuppressWarnings("ALL")
public final class ViewFragmentSearchBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it; every field below was found by
   * searching under this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mbtExit;

  @NonNull
  public final Button mbtSearch;

  @NonNull
  public final AutoCompleteTextView metSearch;

  @NonNull
  public final FrameLayout mframeMain;

  @NonNull
  public final ImageView mivSearchReset;

  @NonNull
  public final ConstraintLayout mivTopleftMenu;

  @NonNull
  public final LinearLayout mlayoutRoot;

  @NonNull
  public final ConstraintLayout mlayoutSearchTextbox;

  @NonNull
  public final RecyclerView mrecycleMusicList;

  @NonNull
  public final RecyclerView mrecycleSearchHistory;

  @NonNull
  public final RotateLoading mrotateloading;

  @NonNull
  public final TextView mtvFindTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked to
   * be non-null.
   */
  private ViewFragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull Button mbtExit,
      @NonNull Button mbtSearch, @NonNull AutoCompleteTextView metSearch,
      @NonNull FrameLayout mframeMain, @NonNull ImageView mivSearchReset,
      @NonNull ConstraintLayout mivTopleftMenu, @NonNull LinearLayout mlayoutRoot,
      @NonNull ConstraintLayout mlayoutSearchTextbox, @NonNull RecyclerView mrecycleMusicList,
      @NonNull RecyclerView mrecycleSearchHistory, @NonNull RotateLoading mrotateloading,
      @NonNull TextView mtvFindTitle) {
    this.rootView = rootView;
    this.mbtExit = mbtExit;
    this.mbtSearch = mbtSearch;
    this.metSearch = metSearch;
    this.mframeMain = mframeMain;
    this.mivSearchReset = mivSearchReset;
    this.mivTopleftMenu = mivTopleftMenu;
    this.mlayoutRoot = mlayoutRoot;
    this.mlayoutSearchTextbox = mlayoutSearchTextbox;
    this.mrecycleMusicList = mrecycleMusicList;
    this.mrecycleSearchHistory = mrecycleSearchHistory;
    this.mrotateloading = mrotateloading;
    this.mtvFindTitle = mtvFindTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until some parent is given them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.view_fragment_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it, and the root
      // is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves this block with id still set to the view not found, skipping the return
    // and reaching the throw; lookups run in the order written, so if both mbt_exit and
    // mtv_find_title are absent the message names mbt_exit only.
    missingId: {
      id = R.id.mbt_exit;
      // findViewById searches rootView and its descendants; the typed local casts the result, so a
      // view of another class under this id throws ClassCastException instead of counting as
      // missing.
      Button mbtExit = rootView.findViewById(id);
      if (mbtExit == null) {
        break missingId;
      }

      id = R.id.mbt_search;
      Button mbtSearch = rootView.findViewById(id);
      if (mbtSearch == null) {
        break missingId;
      }

      id = R.id.met_search;
      AutoCompleteTextView metSearch = rootView.findViewById(id);
      if (metSearch == null) {
        break missingId;
      }

      id = R.id.mframe_main;
      FrameLayout mframeMain = rootView.findViewById(id);
      if (mframeMain == null) {
        break missingId;
      }

      id = R.id.miv_search_reset;
      ImageView mivSearchReset = rootView.findViewById(id);
      if (mivSearchReset == null) {
        break missingId;
      }

      id = R.id.miv_topleft_menu;
      ConstraintLayout mivTopleftMenu = rootView.findViewById(id);
      if (mivTopleftMenu == null) {
        break missingId;
      }

      id = R.id.mlayout_root;
      LinearLayout mlayoutRoot = rootView.findViewById(id);
      if (mlayoutRoot == null) {
        break missingId;
      }

      id = R.id.mlayout_search_textbox;
      ConstraintLayout mlayoutSearchTextbox = rootView.findViewById(id);
      if (mlayoutSearchTextbox == null) {
        break missingId;
      }

      id = R.id.mrecycle_music_list;
      RecyclerView mrecycleMusicList = rootView.findViewById(id);
      if (mrecycleMusicList == null) {
        break missingId;
      }

      id = R.id.mrecycle_search_history;
      RecyclerView mrecycleSearchHistory = rootView.findViewById(id);
      if (mrecycleSearchHistory == null) {
        break missingId;
      }

      id = R.id.mrotateloading;
      RotateLoading mrotateloading = rootView.findViewById(id);
      if (mrotateloading == null) {
        break missingId;
      }

      id = R.id.mtv_find_title;
      TextView mtvFindTitle = rootView.findViewById(id);
      if (mtvFindTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast needs the layout's top view to
      // be a FrameLayout.
      return new ViewFragmentSearchBinding((FrameLayout) rootView, mbtExit, mbtSearch, metSearch,
          mframeMain, mivSearchReset, mivTopleftMenu, mlayoutRoot, mlayoutSearchTextbox,
          mrecycleMusicList, mrecycleSearchHistory, mrotateloading, mtvFindTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
