/*
 * Binds view_fragment_home, whose RelativeLayout root holds three text views: mtsWiseSayingData,
 * mtsWiseSayingDataName and mtvFindTitle. inflate creates the tree and bind resolves the three by
 * id. bind throws a NullPointerException named after the first one absent, so the fields of a
 * returned binding are never null.
 */
package com.norlelix.morgan_wallen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlelix.morgan_wallen.R;

public final class ViewFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mtsWiseSayingData;

  @NonNull
  public final TextView mtsWiseSayingDataName;

  @NonNull
  public final TextView mtvFindTitle;

  private ViewFragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mtsWiseSayingData, @NonNull TextView mtsWiseSayingDataName,
      @NonNull TextView mtvFindTitle) {
    this.rootView = rootView;
    this.mtsWiseSayingData = mtsWiseSayingData;
    this.mtsWiseSayingDataName = mtsWiseSayingDataName;
    this.mtvFindTitle = mtvFindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. When
    // attachToParent is true the root is added afterwards, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mts_wise_saying_data;
      TextView mtsWiseSayingData = rootView.findViewById(id);
      if (mtsWiseSayingData == null) {
        break missingId;
      }

      id = R.id.mts_wise_saying_data_name;
      TextView mtsWiseSayingDataName = rootView.findViewById(id);
      if (mtsWiseSayingDataName == null) {
        break missingId;
      }

      id = R.id.mtv_find_title;
      TextView mtvFindTitle = rootView.findViewById(id);
      if (mtvFindTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups pass. A root of another
      // type throws ClassCastException here.
      return new ViewFragmentHomeBinding((RelativeLayout) rootView, mtsWiseSayingData,
          mtsWiseSayingDataName, mtvFindTitle);
    }
    // If mts_wise_saying_data is absent, id still holds its value here and the message names it,
    // even when the other two are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
