/*
 * Wraps the activity_pu2 layout, a NestedScrollView root with an ImageView and a RecyclerView, and
 * exposes them as final fields. Both inflate overloads end in bind. bind requires both IDs to
 * resolve under the root and otherwise throws before any binding is created.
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

public final class ActivityPu2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rclVideoList;

  private ActivityPu2Binding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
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
  public static ActivityPu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view equal to the layout root. Attaching, when
    // requested, is a separate addView call on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_pu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPu2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rcl_video_list;
      RecyclerView rclVideoList = rootView.findViewById(id);
      if (rclVideoList == null) {
        break missingId;
      }

      // The NestedScrollView cast applies to the caller's root, not to a looked-up child.
      return new ActivityPu2Binding((NestedScrollView) rootView, back, rclVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
