/*
 * Declares the view fields for the item_homeke data-binding layout, an image and a title, along
 * with the static entry points that create a binding for it. The overloads without a component
 * pass DataBindingUtil's default component to their deprecated counterparts, which inflate
 * item_homeke through ViewDataBinding. bind follows the same route for a view that already exists.
 * The class is abstract, so the returned object belongs to a subclass that fills both fields
 * through the protected constructor.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.r.pianob.R;

public abstract class ItemHomekeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  protected ItemHomekeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImg, TextView itemTitle) {
    // _localFieldCount tells the base class how many observable fields this layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ItemHomekeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomekeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to item_homeke, so this overload cannot produce a binding for any
    // other layout.
    return ViewDataBinding.<ItemHomekeBinding>inflateInternal(inflater, R.layout.item_homeke, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomekeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomekeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomekeBinding>inflateInternal(inflater, R.layout.item_homeke, null, false, component);
  }

  public static ItemHomekeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomekeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_homeke; the layout id lets the base class
    // choose the matching binding type.
    return (ItemHomekeBinding)bind(component, view, R.layout.item_homeke);
  }
}
