/*
 * Holds the views of the activity_ke layout, whose root is a NestedScrollView, and hands them out
 * as final fields: an ImageView, a RecyclerView and two text views. An instance comes from
 * inflate, which delegates to bind, or from bind called directly on a root inflated elsewhere. The
 * private constructor is reached only after every lookup succeeds.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.r.pianob.R;

public final class ActivityKeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rclVideoList;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvName;

  private ActivityKeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull RecyclerView rclVideoList, @NonNull AppCompatTextView tvEmpty,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.back = back;
    this.rclVideoList = rclVideoList;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attach, so the inflated root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's ID,
    // and the views after it are not searched.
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
      AppCompatTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The final cast assumes the root is a NestedScrollView. A root of another type throws
      // ClassCastException only at this point, after all lookups have passed.
      return new ActivityKeBinding((NestedScrollView) rootView, back, rclVideoList, tvEmpty,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
