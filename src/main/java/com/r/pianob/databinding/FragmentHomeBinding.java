/*
 * Gives typed handles to the nine children of the fragment_home layout under a NestedScrollView
 * root. These are three RecyclerViews (homeke, rcl_hot_tanchang and wen_rv), four ImageViews
 * (jiaoxue1 to jiaoxue4) and two TextViews (morepu and morewen). Both inflate overloads route into
 * bind, which checks each id in field order and returns the binding only when none is missing. The
 * first absent view ends the search and is reported by resource name in a NullPointerException.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.r.pianob.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView homeke;

  @NonNull
  public final ImageView jiaoxue1;

  @NonNull
  public final ImageView jiaoxue2;

  @NonNull
  public final ImageView jiaoxue3;

  @NonNull
  public final ImageView jiaoxue4;

  @NonNull
  public final TextView morepu;

  @NonNull
  public final TextView morewen;

  @NonNull
  public final RecyclerView rclHotTanchang;

  @NonNull
  public final RecyclerView wenRv;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView homeke,
      @NonNull ImageView jiaoxue1, @NonNull ImageView jiaoxue2, @NonNull ImageView jiaoxue3,
      @NonNull ImageView jiaoxue4, @NonNull TextView morepu, @NonNull TextView morewen,
      @NonNull RecyclerView rclHotTanchang, @NonNull RecyclerView wenRv) {
    this.rootView = rootView;
    this.homeke = homeke;
    this.jiaoxue1 = jiaoxue1;
    this.jiaoxue2 = jiaoxue2;
    this.jiaoxue3 = jiaoxue3;
    this.jiaoxue4 = jiaoxue4;
    this.morepu = morepu;
    this.morewen = morewen;
    this.rclHotTanchang = rclHotTanchang;
    this.wenRv = wenRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order, homeke first and wen_rv last. If jiaoxue3 and morewen were
    // both gone, the checks for homeke, jiaoxue1 and jiaoxue2 pass, the jiaoxue3 check breaks with
    // id set to jiaoxue3, and the message names jiaoxue3 only.
    missingId: {
      id = R.id.homeke;
      RecyclerView homeke = (RecyclerView) rootView.findViewById(id);
      if (homeke == null) {
        break missingId;
      }

      id = R.id.jiaoxue1;
      ImageView jiaoxue1 = (ImageView) rootView.findViewById(id);
      if (jiaoxue1 == null) {
        break missingId;
      }

      id = R.id.jiaoxue2;
      ImageView jiaoxue2 = (ImageView) rootView.findViewById(id);
      if (jiaoxue2 == null) {
        break missingId;
      }

      id = R.id.jiaoxue3;
      ImageView jiaoxue3 = (ImageView) rootView.findViewById(id);
      if (jiaoxue3 == null) {
        break missingId;
      }

      id = R.id.jiaoxue4;
      ImageView jiaoxue4 = (ImageView) rootView.findViewById(id);
      if (jiaoxue4 == null) {
        break missingId;
      }

      id = R.id.morepu;
      TextView morepu = (TextView) rootView.findViewById(id);
      if (morepu == null) {
        break missingId;
      }

      id = R.id.morewen;
      TextView morewen = (TextView) rootView.findViewById(id);
      if (morewen == null) {
        break missingId;
      }

      id = R.id.rcl_hot_tanchang;
      RecyclerView rclHotTanchang = (RecyclerView) rootView.findViewById(id);
      if (rclHotTanchang == null) {
        break missingId;
      }

      id = R.id.wen_rv;
      RecyclerView wenRv = (RecyclerView) rootView.findViewById(id);
      if (wenRv == null) {
        break missingId;
      }

      // This cast requires a NestedScrollView root; any other root class throws
      // ClassCastException.
      return new FragmentHomeBinding((NestedScrollView) rootView, homeke, jiaoxue1, jiaoxue2,
          jiaoxue3, jiaoxue4, morepu, morewen, rclHotTanchang, wenRv);
    }
    // getResources is taken from the root view, so the name is resolved against the resources of
    // the context that inflated it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
