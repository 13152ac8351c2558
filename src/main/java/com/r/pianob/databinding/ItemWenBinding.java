/*
 * Declares the fields for the item_wen data-binding layout: an image, two text views and the
 * RelativeLayout itemlist. Static factories create a binding from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated variants, which inflate or
 * bind item_wen through ViewDataBinding. The class is abstract, and a subclass supplies all four
 * views through the protected constructor.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.r.pianob.R;

public abstract class ItemWenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTitle1;

  /**
   * itemlist is the layout's root view, since the subclass passes the root slot of its bindings
   * array here.
   */
  @NonNull
  public final RelativeLayout itemlist;

  @NonNull
  public final TextView title2;

  protected ItemWenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImg, TextView itemTitle1, RelativeLayout itemlist, TextView title2) {
    // _localFieldCount sets how many observable fields the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImg = itemImg;
    this.itemTitle1 = itemTitle1;
    this.itemlist = itemlist;
    this.title2 = title2;
  }

  @NonNull
  public static ItemWenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to item_wen; attachToRoot and root are passed through to the base
    // class unchanged.
    return ViewDataBinding.<ItemWenBinding>inflateInternal(inflater, R.layout.item_wen, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_wen without a parent and without attaching it.
    return ViewDataBinding.<ItemWenBinding>inflateInternal(inflater, R.layout.item_wen, null, false, component);
  }

  public static ItemWenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_wen; the layout id tells the base class which
    // binding type to create.
    return (ItemWenBinding)bind(component, view, R.layout.item_wen);
  }
}
