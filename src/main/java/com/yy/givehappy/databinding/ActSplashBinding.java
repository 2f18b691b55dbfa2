/*
 * Binds the act_splash layout, rooted in a LinearLayout, to its single ImageView imgbg. inflate
 * inflates without attaching and then calls bind, which looks up imgbg and throws a
 * NullPointerException naming it if the view is absent.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgbg;

  private ActSplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgbg) {
    this.rootView = rootView;
    this.imgbg = imgbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. If attachToParent is true, the parent must
    // then be non-null for addView.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing, used in the error message.
    String missingName;
    missingId: {
      id = R.id.imgbg;
      missingName = "imgbg";
      ImageView imgbg = rootView.findViewById(id);
      if (imgbg == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException even though
      // imgbg was found.
      return new ActSplashBinding((LinearLayout) rootView, imgbg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
