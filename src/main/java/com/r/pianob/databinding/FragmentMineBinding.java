/*
 * Holds typed references to the views of the fragment_mine layout: a LinearLayout root and eleven
 * children with fixed ids. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing view to bind. Both paths end in bind, which looks up each child by id and
 * hands all of them to the private constructor. A binding object is built only when every view is
 * present, so its public fields are never null. A layout that lacks one of the ids fails inside
 * bind instead.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.r.pianob.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; every public field below is a view found under it by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutus;

  @NonNull
  public final TextView cache;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final RelativeLayout qlhc;

  @NonNull
  public final RelativeLayout shoucang;

  @NonNull
  public final TextView usename;

  @NonNull
  public final ImageView userimg;

  @NonNull
  public final RelativeLayout vip;

  @NonNull
  public final RelativeLayout yjfk;

  @NonNull
  public final RelativeLayout yszc;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutus,
      @NonNull TextView cache, @NonNull FrameLayout layoutAd, @NonNull RelativeLayout login,
      @NonNull RelativeLayout qlhc, @NonNull RelativeLayout shoucang, @NonNull TextView usename,
      @NonNull ImageView userimg, @NonNull RelativeLayout vip, @NonNull RelativeLayout yjfk,
      @NonNull RelativeLayout yszc) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.cache = cache;
    this.layoutAd = layoutAd;
    this.login = login;
    this.qlhc = qlhc;
    this.shoucang = shoucang;
    this.usename = usename;
    this.userimg = userimg;
    this.vip = vip;
    this.yjfk = yjfk;
    this.yszc = yszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the returned view is the layout's own
    // root rather than the parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id at the
    // first view that was not found, and later lookups never run.
    missingId: {
      id = R.id.aboutus;
      RelativeLayout aboutus = rootView.findViewById(id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = rootView.findViewById(id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.login;
      RelativeLayout login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.qlhc;
      RelativeLayout qlhc = rootView.findViewById(id);
      if (qlhc == null) {
        break missingId;
      }

      id = R.id.shoucang;
      RelativeLayout shoucang = rootView.findViewById(id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.usename;
      TextView usename = rootView.findViewById(id);
      if (usename == null) {
        break missingId;
      }

      id = R.id.userimg;
      ImageView userimg = rootView.findViewById(id);
      if (userimg == null) {
        break missingId;
      }

      id = R.id.vip;
      RelativeLayout vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.yjfk;
      RelativeLayout yjfk = rootView.findViewById(id);
      if (yjfk == null) {
        break missingId;
      }

      id = R.id.yszc;
      RelativeLayout yszc = rootView.findViewById(id);
      if (yszc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMineBinding((LinearLayout) rootView, aboutus, cache, layoutAd, login,
          qlhc, shoucang, usename, userimg, vip, yjfk, yszc);
    }
    // Turns the numeric id into its resource name, so a missing cache view gives a message ending
    // in id/cache instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
