/*
 * Binds item_rcl_video_num, a layout made of one AppCompatTextView and nothing else, so the root
 * and tvNum are the same view. Unlike bindings that look up children, bind searches for nothing by
 * id and only checks for null and casts.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.r.pianob.R;

public final class ItemRclVideoNumBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvNum;

  private ItemRclVideoNumBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRclVideoNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the text view is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRclVideoNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the text view itself, which bind casts directly.
    View root = inflater.inflate(R.layout.item_rcl_video_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRclVideoNumBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null view would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the number view.
    AppCompatTextView tvNum = (AppCompatTextView) rootView;

    // rootView and tvNum refer to one object, so getRoot and tvNum return the same view; a root of
    // any other type throws ClassCastException at the casts.
    return new ItemRclVideoNumBinding((AppCompatTextView) rootView, tvNum);
  }
}
