/*
 * Binds vip_price_item_layout, a RelativeLayout item whose four TextViews are looked up by ID, to
 * typed fields. inflate produces the tree and delegates to bind. bind checks the four TextView IDs
 * in turn and either constructs the binding or throws an exception naming the first absent ID.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class VipPriceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the single root passed in.
   */
  @NonNull
  public final RelativeLayout rlVipContainer;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVipName;

  private VipPriceItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlVipContainer, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvUnit, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.rlVipContainer = rlVipContainer;
    this.tvFirstPrice = tvFirstPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvUnit = tvUnit;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_price_item_layout, parent, false);
    // Attaching after inflation means bind receives the item root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rlVipContainer is taken from the root, not looked up by ID. Its cast runs before id is ever
    // assigned, so a root that is not a RelativeLayout fails with ClassCastException and never
    // reaches the missing-view path below.
    missingId: {
      // The root view itself is the container.
      RelativeLayout rlVipContainer = (RelativeLayout) rootView;

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = (TextView) rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = (TextView) rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = (TextView) rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      return new VipPriceItemLayoutBinding((RelativeLayout) rootView, rlVipContainer, tvFirstPrice,
          tvOriginPrice, tvUnit, tvVipName);
    }
    // Example: if tvFirstPrice and tvOriginPrice exist but tv_unit does not, id is R.id.tv_unit
    // when control arrives here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
