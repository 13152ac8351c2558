/*
 * Gives typed access to the fragment_jiqiao layout: a LinearLayout root holding a PDFView with id
 * pdfView and a RecyclerView with id rcl_qupu. bind resolves the two by id and returns a binding
 * only when both are found. Otherwise it throws with the missing id's resource name. The inflate
 * overloads build the layout and delegate to bind.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.r.pianob.R;

public final class FragmentJiqiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RecyclerView rclQupu;

  private FragmentJiqiaoBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull RecyclerView rclQupu) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.rclQupu = rclQupu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJiqiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiqiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jiqiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiqiaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdfView;
      // The cast requires the view with id pdfView to be a PDFView, or ClassCastException is
      // thrown.
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rcl_qupu;
      RecyclerView rclQupu = (RecyclerView) rootView.findViewById(id);
      if (rclQupu == null) {
        break missingId;
      }

      // Only reached when pdfView and rcl_qupu were both found.
      return new FragmentJiqiaoBinding((LinearLayout) rootView, pdfView, rclQupu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
