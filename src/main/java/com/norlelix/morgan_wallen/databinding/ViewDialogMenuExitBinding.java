/*
 * Holds typed references to the exit dialog layout's views: an ad banner, the yes and no buttons,
 * a RotateLoading widget and the mtvExitQueistion text. inflate builds view_dialog_menu_exit and
 * passes the result to bind. bind checks each required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise every field of the returned
 * binding is non-null.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;
import com.google.android.gms.ads.AdView;
import com.victor.loading.rotate.RotateLoading;

public final class ViewDialogMenuExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView madView;

  @NonNull
  public final Button mbtNo;

  @NonNull
  public final Button mbtYes;

  @NonNull
  public final ConstraintLayout mlayoutRoot;

  @NonNull
  public final RotateLoading mrotateloading;

  @NonNull
  public final TextView mtvExitQueistion;

  private ViewDialogMenuExitBinding(@NonNull ConstraintLayout rootView, @NonNull AdView madView,
      @NonNull Button mbtNo, @NonNull Button mbtYes, @NonNull ConstraintLayout mlayoutRoot,
      @NonNull RotateLoading mrotateloading, @NonNull TextView mtvExitQueistion) {
    this.rootView = rootView;
    this.madView = madView;
    this.mbtNo = mbtNo;
    this.mbtYes = mbtYes;
    this.mlayoutRoot = mlayoutRoot;
    this.mrotateloading = mrotateloading;
    this.mtvExitQueistion = mtvExitQueistion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogMenuExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogMenuExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_dialog_menu_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogMenuExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.madView;
      AdView madView = rootView.findViewById(id);
      if (madView == null) {
        break missingId;
      }

      id = R.id.mbt_no;
      Button mbtNo = rootView.findViewById(id);
      if (mbtNo == null) {
        break missingId;
      }

      id = R.id.mbt_yes;
      Button mbtYes = rootView.findViewById(id);
      if (mbtYes == null) {
        break missingId;
      }

      // This is taken from the root itself, so no id is recorded for it. A root of another layout
      // type fails with ClassCastException rather than with the missing-view message.
      ConstraintLayout mlayoutRoot = (ConstraintLayout) rootView;

      id = R.id.mrotateloading;
      RotateLoading mrotateloading = rootView.findViewById(id);
      if (mrotateloading == null) {
        break missingId;
      }

      id = R.id.mtv_exit_queistion;
      TextView mtvExitQueistion = rootView.findViewById(id);
      if (mtvExitQueistion == null) {
        break missingId;
      }

      return new ViewDialogMenuExitBinding((ConstraintLayout) rootView, madView, mbtNo, mbtYes,
          mlayoutRoot, mrotateloading, mtvExitQueistion);
    }
    // getResourceName turns the id recorded by the failed lookup into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
