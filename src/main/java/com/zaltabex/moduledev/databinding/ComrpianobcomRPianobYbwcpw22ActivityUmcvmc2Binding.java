/*
 * Keeps typed handles to a layout's LinearLayout root and its required TextView with id tv_text.
 * Both inflate overloads hand the new view to bind, which searches for the TextView and either
 * constructs the holder or throws naming the missing id.
 */
package com.zaltabex.moduledev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.moduledev.R;

public final class ComrpianobcomRPianobYbwcpw22ActivityUmcvmc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private ComrpianobcomRPianobYbwcpw22ActivityUmcvmc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrpianobcomRPianobYbwcpw22ActivityUmcvmc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrpianobcomRPianobYbwcpw22ActivityUmcvmc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate uses parent only to build layout parameters; attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.comrpianobcom_r_pianob_ybwcpw22_activity_umcvmc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrpianobcomRPianobYbwcpw22ActivityUmcvmc2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a failed lookup, and because id is declared before it,
    // the failure path can still name the view.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout.
      return new ComrpianobcomRPianobYbwcpw22ActivityUmcvmc2Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
