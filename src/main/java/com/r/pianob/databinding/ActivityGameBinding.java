/*
 * Wraps the view tree of the activity_game layout and exposes its root, the start button and the
 * PianoGameView as final fields. Both inflate overloads end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks each child up by ID and throws if one
 * is absent, so a returned binding holds non-null views.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.r.pianob.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final PianoGameView pianogameview;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull PianoGameView pianogameview) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.pianogameview = pianogameview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. Attaching
    // happens in the next step, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block reports the first view that
    // was not found.
    missingId: {
      id = R.id.btn_start;
      AppCompatButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.pianogameview;
      PianoGameView pianogameview = rootView.findViewById(id);
      if (pianogameview == null) {
        break missingId;
      }

      return new ActivityGameBinding((ConstraintLayout) rootView, btnStart, pianogameview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
