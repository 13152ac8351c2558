/*
 * Binds the activity_hot_tanchang_more layout: a ConstraintLayout root, a video player, a
 * RecyclerView, three AppCompatTextViews and two LinearLayouts, each reachable as a final field
 * once constructed. Both inflate overloads pass the inflated root to bind, which resolves the
 * children in a fixed order and stops at the first missing one. The constraintlayout field is the
 * root view itself, so it and getRoot return the same object.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.piano.xiuzcommonlibrary.videoplayer.player.IjkVideoView;
import com.r.pianob.R;

public final class ActivityHotTanchangMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final IjkVideoView player;

  @NonNull
  public final RecyclerView rclTanchang;

  @NonNull
  public final AppCompatTextView right;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ActivityHotTanchangMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull LinearLayout left,
      @NonNull IjkVideoView player, @NonNull RecyclerView rclTanchang,
      @NonNull AppCompatTextView right, @NonNull AppCompatTextView title,
      @NonNull LinearLayout toolbar, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.left = left;
    this.player = player;
    this.rclTanchang = rclTanchang;
    this.right = right;
    this.title = title;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotTanchangMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotTanchangMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. The view is added to it below only if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_hot_tanchang_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotTanchangMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view exception.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      // Lookups run in the order left, player, rcl_tanchang, right, title, toolbar, tv_empty. id
      // is reassigned before each one, so the code after the block can name whichever view came
      // back null.
      id = R.id.left;
      LinearLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.player;
      IjkVideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcl_tanchang;
      RecyclerView rclTanchang = rootView.findViewById(id);
      if (rclTanchang == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatTextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityHotTanchangMoreBinding((ConstraintLayout) rootView, constraintlayout, left,
          player, rclTanchang, right, title, toolbar, tvEmpty);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so a missing
    // tv_empty, for example, is reported by its full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
