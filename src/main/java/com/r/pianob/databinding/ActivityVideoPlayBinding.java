/*
 * Exposes the eight views of the activity_video_play layout, held in a ConstraintLayout root:
 * three AppCompatTextViews, two plain Views, an IjkVideoView and two RecyclerViews. Creating the
 * binding always goes through bind, either directly with an existing root or from inflate after
 * the layout is built. bind checks the ids one after another and gives up at the first absent
 * view. As a result the constructor only ever receives non-null children.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.piano.xiuzcommonlibrary.videoplayer.player.IjkVideoView;
import com.r.pianob.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appcompattextview;

  /**
   * line1 and line2 are typed as plain View, so the layout may use any view class for them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final IjkVideoView player;

  @NonNull
  public final RecyclerView rclVideoList;

  @NonNull
  public final RecyclerView rclVideoNum;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appcompattextview, @NonNull View line1, @NonNull View line2,
      @NonNull IjkVideoView player, @NonNull RecyclerView rclVideoList,
      @NonNull RecyclerView rclVideoNum, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.appcompattextview = appcompattextview;
    this.line1 = line1;
    this.line2 = line2;
    this.player = player;
    this.rclVideoList = rclVideoList;
    this.rclVideoNum = rclVideoNum;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is fixed to false in this call. attachToParent is honoured by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: appcompattextview, line1, line2, player, rcl_video_list, rcl_video_num,
    // tv_description, tv_name. For example, if player and tv_name are both missing, the block
    // exits with id set to player, and tv_name is never looked up.
    missingId: {
      id = R.id.appcompattextview;
      AppCompatTextView appcompattextview = (AppCompatTextView) rootView.findViewById(id);
      if (appcompattextview == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast is needed here because the field type is View itself.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.player;
      IjkVideoView player = (IjkVideoView) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcl_video_list;
      RecyclerView rclVideoList = (RecyclerView) rootView.findViewById(id);
      if (rclVideoList == null) {
        break missingId;
      }

      id = R.id.rcl_video_num;
      RecyclerView rclVideoNum = (RecyclerView) rootView.findViewById(id);
      if (rclVideoNum == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = (AppCompatTextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, appcompattextview, line1,
          line2, player, rclVideoList, rclVideoNum, tvDescription, tvName);
    }
    // Only reached through a break. getResourceName converts the id to its package:type/entry
    // form, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
