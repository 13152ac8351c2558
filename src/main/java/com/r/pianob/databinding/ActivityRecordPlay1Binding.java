/*
 * Collects the five views of the activity_record_play1 layout under a ConstraintLayout root: a
 * record button, a Guideline, a PianoGameView, a PianoKeyBoard and a Toolbar. inflate builds the
 * view tree and hands its root to bind, which finds the children in a fixed order. bind builds the
 * binding only when all five exist. A failed lookup stops the search at once and throws a
 * NullPointerException carrying that view's resource name.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.r.pianob.R;

public final class ActivityRecordPlay1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRecord;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PianoGameView pianogameview;

  @NonNull
  public final PianoKeyBoard pianokeyboard;

  @NonNull
  public final Toolbar toolbar2;

  private ActivityRecordPlay1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRecord, @NonNull Guideline guideline,
      @NonNull PianoGameView pianogameview, @NonNull PianoKeyBoard pianokeyboard,
      @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.guideline = guideline;
    this.pianogameview = pianogameview;
    this.pianokeyboard = pianokeyboard;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordPlay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordPlay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it. The check below adds it only on request, and a true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_record_play1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordPlay1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_record, guideline, pianogameview, pianokeyboard, toolbar2. If guideline and
    // toolbar2 were both absent, id would hold guideline when the break happens.
    missingId: {
      id = R.id.btn_record;
      AppCompatButton btnRecord = (AppCompatButton) rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pianogameview;
      PianoGameView pianogameview = (PianoGameView) rootView.findViewById(id);
      if (pianogameview == null) {
        break missingId;
      }

      id = R.id.pianokeyboard;
      PianoKeyBoard pianokeyboard = (PianoKeyBoard) rootView.findViewById(id);
      if (pianokeyboard == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = (Toolbar) rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so all @NonNull fields hold real views.
      return new ActivityRecordPlay1Binding((ConstraintLayout) rootView, btnRecord, guideline,
          pianogameview, pianokeyboard, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
