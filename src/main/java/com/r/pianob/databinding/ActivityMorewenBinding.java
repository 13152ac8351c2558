/*
 * Exposes the activity_morewen layout through its LinearLayout root, an ImageView and a
 * RecyclerView. The inflate overloads create the tree and delegate to bind, which resolves back
 * before wenrv and builds the binding only when both exist.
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

public final class ActivityMorewenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView wenrv;

  private ActivityMorewenBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView wenrv) {
    this.rootView = rootView;
    this.back = back;
    this.wenrv = wenrv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorewenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorewenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the value handed to bind is always the inflated
    // layout root, never parent.
    View root = inflater.inflate(R.layout.activity_morewen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorewenBinding bind(@NonNull View rootView) {
    int id;
    // A missing back stops the search before wenrv is tried, so each call reports at most one
    // absent view.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.wenrv;
      RecyclerView wenrv = rootView.findViewById(id);
      if (wenrv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ActivityMorewenBinding((LinearLayout) rootView, back, wenrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
