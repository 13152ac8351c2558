/*
 * Binds the views of the activity_bind_phone layout, whose root is a NestedScrollView, to typed
 * fields so callers can reach them without lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind finds each required view by id in a fixed order and builds the
 * object only when all eight are present. If a lookup returns null, bind throws a
 * NullPointerException naming that id, so a layout that drops or renames one of these views fails
 * at bind time.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityBindPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnComplete, @NonNull EditText etInputCode,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPhone,
      @NonNull ImageView ivClose, @NonNull TextView tvSendCode, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etInputCode = etInputCode;
    this.etInputPassword = etInputPassword;
    this.etInputPhone = etInputPhone;
    this.ivClose = ivClose;
    this.tvSendCode = tvSendCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path, and reaching the return is
    // the only way to succeed.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.btnComplete;
      TextView btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.etInputPassword;
      EditText etInputPassword = rootView.findViewById(id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      EditText etInputPhone = rootView.findViewById(id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityBindPhoneBinding((NestedScrollView) rootView, btnComplete, etInputCode,
          etInputPassword, etInputPhone, ivClose, tvSendCode, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
