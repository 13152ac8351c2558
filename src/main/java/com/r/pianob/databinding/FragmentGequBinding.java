/*
 * Holds the two views of the fragment_gequ layout under a LinearLayout root: an ImageView back and
 * a RecyclerView rcl_hot_tanchang. bind looks both up by id and builds the binding only if both
 * exist, throwing otherwise. The inflate overloads create the layout first and end in bind.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.r.pianob.R;

public final class FragmentGequBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rclHotTanchang;

  private FragmentGequBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView rclHotTanchang) {
    this.rootView = rootView;
    this.back = back;
    this.rclHotTanchang = rclHotTanchang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGequBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGequBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for that
    // container. Attaching, if asked, is done separately and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_gequ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGequBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rcl_hot_tanchang;
      RecyclerView rclHotTanchang = (RecyclerView) rootView.findViewById(id);
      if (rclHotTanchang == null) {
        break missingId;
      }

      return new FragmentGequBinding((LinearLayout) rootView, back, rclHotTanchang);
    }
    // id still holds the id of whichever lookup failed, checked in the order back, then
    // rcl_hot_tanchang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
