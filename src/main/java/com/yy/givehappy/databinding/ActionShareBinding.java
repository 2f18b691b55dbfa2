/*
 * Gives typed access to cancelTv and wxIv, the two children of the action_share layout, under a
 * LinearLayout root. bind resolves both by ID before the private constructor runs, so an instance
 * never holds a null field. inflate just creates the layout and forwards its root to bind.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActionShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView wxIv;

  private ActionShareBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView wxIv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.wxIv = wxIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_share, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException, before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(R.id.cancelTv);
      if (cancelTv == null) {
        break missingId;
      }

      missingId = "wxIv";
      ImageView wxIv = rootView.findViewById(R.id.wxIv);
      if (wxIv == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so its own type must be LinearLayout.
      return new ActionShareBinding((LinearLayout) rootView, cancelTv, wxIv);
    }
    // For example, a root that lacks only wxIv produces "Missing required view with ID: wxIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
