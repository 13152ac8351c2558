/*
 * Holds the views of the activity_pu1 layout: a NestedScrollView root containing an ImageView, a
 * RecyclerView and an AppCompatTextView. bind is the only path to an instance. It checks the three
 * IDs in order, throws a NullPointerException carrying the resource name of the first absent one,
 * and casts the root only after all are found.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.r.pianob.R;

public final class ActivityPu1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rclVideoList;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ActivityPu1Binding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull RecyclerView rclVideoList, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.back = back;
    this.rclVideoList = rclVideoList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPu1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, since it is only read for layout params. addView below runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pu1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPu1Binding bind(@NonNull View rootView) {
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

      id = R.id.tv_empty;
      // The field is declared as AppCompatTextView, so a plain TextView under tv_empty would fail
      // the implicit cast with ClassCastException.
      AppCompatTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityPu1Binding((NestedScrollView) rootView, back, rclVideoList, tvEmpty);
    }
    // id is read here only after a break, so it always belongs to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
