/*
 * Wraps the activity_record_play layout in final typed fields: a ConstraintLayout root holding a
 * record button, a PianoKeyBoard and a Toolbar. inflate creates the views and delegates to bind,
 * which resolves the three children by id. bind throws on the first one it cannot find, so a
 * returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;

import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;
import com.r.pianob.R;

public final class ActivityRecordPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRecord;

  @NonNull
  public final PianoKeyBoard pianokeyboard;

  @NonNull
  public final Toolbar toolbar2;

  private ActivityRecordPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRecord, @NonNull PianoKeyBoard pianokeyboard,
      @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.pianokeyboard = pianokeyboard;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and is the only state read after the block, so the
    // error message names the lookup that failed.
    missingId: {
      id = R.id.btn_record;
      AppCompatButton btnRecord = (AppCompatButton) rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.pianokeyboard;
      // findViewById searches the root and its descendants. A view with this id but of a different
      // class would make the cast throw ClassCastException.
      PianoKeyBoard pianokeyboard = (PianoKeyBoard) rootView.findViewById(id);
      if (pianokeyboard == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = (Toolbar) rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      return new ActivityRecordPlayBinding((ConstraintLayout) rootView, btnRecord, pianokeyboard,
          toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
