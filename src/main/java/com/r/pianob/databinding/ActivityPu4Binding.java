/*
 * Binds the activity_pu4 layout to final fields: a NestedScrollView root with a back ImageView and
 * an rcl_video_list RecyclerView. Callers either inflate the layout here, which then calls bind,
 * or pass an already inflated root to bind directly. In both cases a missing child makes bind
 * throw instead of returning a partial binding.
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

public final class ActivityPu4Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rclVideoList;

  private ActivityPu4Binding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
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
  public static ActivityPu4Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPu4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pu4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPu4Binding bind(@NonNull View rootView) {
    int id;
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

      // The root must be a NestedScrollView, otherwise this cast throws ClassCastException instead
      // of the missing-view error below.
      return new ActivityPu4Binding((NestedScrollView) rootView, back, rclVideoList);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
