/*
 * Binds the activity_metronome layout: a NestedScrollView root holding ten required views, namely
 * a MetronomeView, four ImageViews, two TextViews, a LinearLayout, a ConstraintLayout and a
 * FrameLayout. Either inflate overload inflates the layout and calls bind, and callers that
 * already have a root can call bind themselves. bind looks each view up by ID in declaration order
 * and throws on the first one missing. The fields are final and set once by the private
 * constructor, so a binding never changes which views it points at.
 */
package com.r.pianob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.r.pianob.R;
import com.garrarex.guitartoollibrary.metronome.metronome1.MetronomeView;

public final class ActivityMetronomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnFlashLight;

  @NonNull
  public final TextView btnJiepaiYinfu;

  @NonNull
  public final ConstraintLayout btnMusic;

  @NonNull
  public final ImageView btnShock;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MetronomeView metronomeView;

  @NonNull
  public final FrameLayout toolbarBack;

  @NonNull
  public final TextView tvMusicType;

  private ActivityMetronomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnFlashLight, @NonNull TextView btnJiepaiYinfu,
      @NonNull ConstraintLayout btnMusic, @NonNull ImageView btnShock, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMusic, @NonNull LinearLayout linearLayout,
      @NonNull MetronomeView metronomeView, @NonNull FrameLayout toolbarBack,
      @NonNull TextView tvMusicType) {
    this.rootView = rootView;
    this.btnFlashLight = btnFlashLight;
    this.btnJiepaiYinfu = btnJiepaiYinfu;
    this.btnMusic = btnMusic;
    this.btnShock = btnShock;
    this.ivLeft = ivLeft;
    this.ivMusic = ivMusic;
    this.linearLayout = linearLayout;
    this.metronomeView = metronomeView;
    this.toolbarBack = toolbarBack;
    this.tvMusicType = tvMusicType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned View is the NestedScrollView root. When attachToParent is
    // true, the root is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_metronome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetronomeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups is a separate findViewById search of the tree. id is updated before
    // every search so that the thrown message matches the view that failed; for example, a missing
    // metronomeView leaves id at R.id.metronomeView when control breaks out.
    missingId: {
      id = R.id.btn_flash_light;
      ImageView btnFlashLight = rootView.findViewById(id);
      if (btnFlashLight == null) {
        break missingId;
      }

      id = R.id.btn_jiepai_yinfu;
      TextView btnJiepaiYinfu = rootView.findViewById(id);
      if (btnJiepaiYinfu == null) {
        break missingId;
      }

      id = R.id.btn_music;
      ConstraintLayout btnMusic = rootView.findViewById(id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btn_shock;
      ImageView btnShock = rootView.findViewById(id);
      if (btnShock == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The MetronomeView type is enforced only by the implicit cast on the generic findViewById
      // result. A view with this ID but of another class throws ClassCastException rather than
      // NullPointerException.
      id = R.id.metronomeView;
      MetronomeView metronomeView = rootView.findViewById(id);
      if (metronomeView == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      FrameLayout toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_music_type;
      TextView tvMusicType = rootView.findViewById(id);
      if (tvMusicType == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView last, after all ten children have been found.
      return new ActivityMetronomeBinding((NestedScrollView) rootView, btnFlashLight,
          btnJiepaiYinfu, btnMusic, btnShock, ivLeft, ivMusic, linearLayout, metronomeView,
          toolbarBack, tvMusicType);
    }
    // The message joins a fixed prefix with the resource name, for example the prefix followed by
    // the package:id/tv_music_type form when tvMusicType is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
