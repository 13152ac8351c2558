/*
 * Binds the activity_open_vip layout to typed view references. inflate builds the view tree from
 * the layout resource, can add it to a parent, and passes the root to bind. bind looks up
 * twenty-one child views by ID in a fixed order and passes them, with the root, to the private
 * constructor. Every public field is final and set once, so a binding never changes after
 * creation. If any child ID is absent, lookup stops at the first gap and an exception names that
 * ID, so a layout edit that drops or renames a view fails at bind time instead of leaving a null
 * field.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

/**
 * Holds the root and one field per child looked up in bind. Instances come only from bind, because
 * the constructor is private.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAliPay;

  @NonNull
  public final TextView btnBuyKnow;

  @NonNull
  public final ImageView btnWechatPay;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCouponLing;

  @NonNull
  public final ImageView ivCouponTag;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivZfb;

  @NonNull
  public final ConstraintLayout layoutCoupon;

  @NonNull
  public final RecyclerView rclGoods;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvPriceAfterCoupon;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvZfb;

  /**
   * Typed as a plain View, so bind stores it without a cast and accepts any widget class at this
   * ID.
   */
  @NonNull
  public final View vCouponText;

  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final RelativeLayout view2;

  /**
   * Only stores references; every null check has already happened in bind before this runs.
   */
  private ActivityOpenVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAliPay,
      @NonNull TextView btnBuyKnow, @NonNull ImageView btnWechatPay, @NonNull ImageView img1,
      @NonNull ImageView ivBack, @NonNull ImageView ivCoupon, @NonNull ImageView ivCouponLing,
      @NonNull ImageView ivCouponTag, @NonNull ImageView ivWx, @NonNull ImageView ivZfb,
      @NonNull ConstraintLayout layoutCoupon, @NonNull RecyclerView rclGoods,
      @NonNull TextView tvCommit, @NonNull TextView tvPriceAfterCoupon,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTitle, @NonNull TextView tvWx,
      @NonNull TextView tvZfb, @NonNull View vCouponText, @NonNull RelativeLayout view1,
      @NonNull RelativeLayout view2) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnBuyKnow = btnBuyKnow;
    this.btnWechatPay = btnWechatPay;
    this.img1 = img1;
    this.ivBack = ivBack;
    this.ivCoupon = ivCoupon;
    this.ivCouponLing = ivCouponLing;
    this.ivCouponTag = ivCouponTag;
    this.ivWx = ivWx;
    this.ivZfb = ivZfb;
    this.layoutCoupon = layoutCoupon;
    this.rclGoods = rclGoods;
    this.tvCommit = tvCommit;
    this.tvPriceAfterCoupon = tvPriceAfterCoupon;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.tvZfb = tvZfb;
    this.vCouponText = vCouponText;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates the root without layout params from any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. parent is used only to build layout params, and attaching happens separately below,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID just tried, so the
    // code after the block knows which view is absent.
    missingId: {
      id = R.id.btnAliPay;
      // findViewById searches rootView and its descendants; a null result means no view with this
      // ID exists anywhere in that tree.
      ImageView btnAliPay = (ImageView) rootView.findViewById(id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = R.id.btnBuyKnow;
      TextView btnBuyKnow = (TextView) rootView.findViewById(id);
      if (btnBuyKnow == null) {
        break missingId;
      }

      id = R.id.btnWechatPay;
      ImageView btnWechatPay = (ImageView) rootView.findViewById(id);
      if (btnWechatPay == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = (ImageView) rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_coupon_ling;
      ImageView ivCouponLing = (ImageView) rootView.findViewById(id);
      if (ivCouponLing == null) {
        break missingId;
      }

      id = R.id.iv_coupon_tag;
      ImageView ivCouponTag = (ImageView) rootView.findViewById(id);
      if (ivCouponTag == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = (ImageView) rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_zfb;
      ImageView ivZfb = (ImageView) rootView.findViewById(id);
      if (ivZfb == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      ConstraintLayout layoutCoupon = (ConstraintLayout) rootView.findViewById(id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.rclGoods;
      RecyclerView rclGoods = (RecyclerView) rootView.findViewById(id);
      if (rclGoods == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_price_after_coupon;
      TextView tvPriceAfterCoupon = (TextView) rootView.findViewById(id);
      if (tvPriceAfterCoupon == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = (TextView) rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = (TextView) rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      TextView tvZfb = (TextView) rootView.findViewById(id);
      if (tvZfb == null) {
        break missingId;
      }

      id = R.id.v_coupon_text;
      View vCouponText = rootView.findViewById(id);
      if (vCouponText == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = (RelativeLayout) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = (RelativeLayout) rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. A different root type fails
      // here with ClassCastException, and only after all twenty-one lookups have succeeded.
      return new ActivityOpenVipBinding((RelativeLayout) rootView, btnAliPay, btnBuyKnow,
          btnWechatPay, img1, ivBack, ivCoupon, ivCouponLing, ivCouponTag, ivWx, ivZfb,
          layoutCoupon, rclGoods, tvCommit, tvPriceAfterCoupon, tvSubscribe, tvTitle, tvWx, tvZfb,
          vCouponText, view1, view2);
    }
    // Reached only through a break. Example: if btnAliPay through iv_back are found but iv_coupon
    // is not, id equals R.id.iv_coupon, and getResourceName gives its package:id/iv_coupon style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
