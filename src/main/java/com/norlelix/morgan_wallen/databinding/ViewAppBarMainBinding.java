/*
 * Binds the app bar layout's views into typed, final fields, so callers can reach the ad banner,
 * the bottom navigation bar and the toolbar without their own lookups. Either inflate overload
 * builds the tree from view_app_bar_main and hands it to bind. bind looks up each required child,
 * casts the root to CoordinatorLayout and fails fast with a NullPointerException naming the first
 * absent id. The constructor is private and called only from bind, so every field of an instance
 * is non-null.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ViewAppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView madView;

  @NonNull
  public final BottomNavigationView mbottomNavigationView;

  @NonNull
  public final CoordinatorLayout mlayoutRoot;

  @NonNull
  public final Toolbar mtoolbar;

  private ViewAppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView madView,
      @NonNull BottomNavigationView mbottomNavigationView, @NonNull CoordinatorLayout mlayoutRoot,
      @NonNull Toolbar mtoolbar) {
    this.rootView = rootView;
    this.madView = madView;
    this.mbottomNavigationView = mbottomNavigationView;
    this.mlayoutRoot = mlayoutRoot;
    this.mtoolbar = mtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build the root's layout
    // params. Attaching is done by hand below, which keeps the returned root the inflated view
    // rather than the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.view_app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.madView;
      AdView madView = rootView.findViewById(id);
      if (madView == null) {
        break missingId;
      }

      id = R.id.mbottomNavigationView;
      BottomNavigationView mbottomNavigationView = rootView.findViewById(id);
      if (mbottomNavigationView == null) {
        break missingId;
      }

      // This cast is unchecked. A root that is not a CoordinatorLayout throws ClassCastException
      // here, after the ad and navigation lookups have already succeeded.
      CoordinatorLayout mlayoutRoot = (CoordinatorLayout) rootView;

      id = R.id.mtoolbar;
      Toolbar mtoolbar = rootView.findViewById(id);
      if (mtoolbar == null) {
        break missingId;
      }

      return new ViewAppBarMainBinding((CoordinatorLayout) rootView, madView, mbottomNavigationView,
          mlayoutRoot, mtoolbar);
    }
    // This is reached only through a break, and id still holds the failed lookup. The message
    // names it, e.g. "com.norlelix.morgan_wallen:id/madView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
