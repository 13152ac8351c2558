/*
 * Gives typed access to the views of the activity_pu3 layout. Its root is a NestedScrollView
 * holding an ImageView with id back and a RecyclerView with id rcl_video_list. Both inflate
 * overloads end in bind, so a binding exists only when every required child was found. Otherwise
 * bind throws and names the first missing id.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.r.pianob.R;

public final class ActivityPu3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rclVideoList;

  private ActivityPu3Binding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull RecyclerView rclVideoList) {
    this.rootView = rootView;
    this.back = back;
    this.rclVideoList = rclVideoList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPu3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPu3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters for the root here. Attaching happens
    // below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pu3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPu3Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break out of this block leaves id on the view
    // that was not found. With both views absent, back is the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rcl_video_list;
      RecyclerView rclVideoList = (RecyclerView) rootView.findViewById(id);
      if (rclVideoList == null) {
        break missingId;
      }

      return new ActivityPu3Binding((NestedScrollView) rootView, back, rclVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
