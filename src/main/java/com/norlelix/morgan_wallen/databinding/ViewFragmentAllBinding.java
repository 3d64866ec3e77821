/*
 * Binds the view_fragment_all layout: a ConstraintLayout root holding an EditText, a button, two
 * text views, a RecyclerView and two LinearLayout containers, each exposed as a final field.
 * inflate produces the tree and delegates to bind, which looks up all seven children by id in a
 * fixed order. The first one missing aborts with a NullPointerException carrying its resource
 * name, so a partly bound object is never returned.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;

public final class ViewFragmentAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mcalcClearTxtPrise;

  @NonNull
  public final EditText medittext2;

  @NonNull
  public final TextView mfullSongDataTotal;

  @NonNull
  public final LinearLayout mlayoutMusicList;

  /**
   * Unlike the root fields of the app bar and dialog bindings, this is a separate LinearLayout
   * found by the mlayout_root id. It is not the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout mlayoutRoot;

  @NonNull
  public final RecyclerView mrecycleMusicList;

  @NonNull
  public final TextView mtvFindTitle;

  private ViewFragmentAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mcalcClearTxtPrise, @NonNull EditText medittext2,
      @NonNull TextView mfullSongDataTotal, @NonNull LinearLayout mlayoutMusicList,
      @NonNull LinearLayout mlayoutRoot, @NonNull RecyclerView mrecycleMusicList,
      @NonNull TextView mtvFindTitle) {
    this.rootView = rootView;
    this.mcalcClearTxtPrise = mcalcClearTxtPrise;
    this.medittext2 = medittext2;
    this.mfullSongDataTotal = mfullSongDataTotal;
    this.mlayoutMusicList = mlayoutMusicList;
    this.mlayoutRoot = mlayoutRoot;
    this.mrecycleMusicList = mrecycleMusicList;
    this.mtvFindTitle = mtvFindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes the root's layout params here. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fragment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several ids are absent the message names the
      // earliest. For example, a layout missing both mcalc_clear_txt_Prise and mtv_find_title
      // reports mcalc_clear_txt_Prise.
      id = R.id.mcalc_clear_txt_Prise;
      Button mcalcClearTxtPrise = rootView.findViewById(id);
      if (mcalcClearTxtPrise == null) {
        break missingId;
      }

      id = R.id.medittext2;
      EditText medittext2 = rootView.findViewById(id);
      if (medittext2 == null) {
        break missingId;
      }

      id = R.id.mfull_song_data_total;
      TextView mfullSongDataTotal = rootView.findViewById(id);
      if (mfullSongDataTotal == null) {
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

      id = R.id.mtv_find_title;
      TextView mtvFindTitle = rootView.findViewById(id);
      if (mtvFindTitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed. A root that is not a
      // ConstraintLayout but has every child present therefore fails with ClassCastException, not
      // with the missing-view message.
      return new ViewFragmentAllBinding((ConstraintLayout) rootView, mcalcClearTxtPrise, medittext2,
          mfullSongDataTotal, mlayoutMusicList, mlayoutRoot, mrecycleMusicList, mtvFindTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
