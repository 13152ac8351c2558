/*
 * Wraps the activity_metronome1 layout, whose root is a FrameLayout and whose only exposed view,
 * layoutFa, is that root itself. bind makes no child lookups, so it cannot raise the missing-view
 * exception; it only checks for null and casts.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.r.pianob.R;

import java.util.Objects;

public final class ActivityMetronome1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutFa;

  private ActivityMetronome1Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutFa) {
    this.rootView = rootView;
    this.layoutFa = layoutFa;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetronome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetronome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_metronome1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetronome1Binding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, instead of failing at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    // layoutFa and rootView refer to the same object. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout layoutFa = (FrameLayout) rootView;

    return new ActivityMetronome1Binding((FrameLayout) rootView, layoutFa);
  }
}
