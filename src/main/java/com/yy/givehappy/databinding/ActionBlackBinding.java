/*
 * Wraps the action_black layout, a LinearLayout root holding four TextViews and a query Button, in
 * a binding object. inflate builds the tree and delegates to bind. bind finds the five children in
 * a fixed order and throws on the first one that is absent; otherwise it returns an object whose
 * fields never change afterwards.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActionBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bNotLike;

  @NonNull
  public final TextView bNotQuality;

  @NonNull
  public final TextView jNotReal;

  @NonNull
  public final TextView jSex;

  @NonNull
  public final Button queryBt;

  /**
   * Called only from bind, after each view has been confirmed to exist.
   */
  private ActionBlackBinding(@NonNull LinearLayout rootView, @NonNull TextView bNotLike,
      @NonNull TextView bNotQuality, @NonNull TextView jNotReal, @NonNull TextView jSex,
      @NonNull Button queryBt) {
    this.rootView = rootView;
    this.bNotLike = bNotLike;
    this.bNotQuality = bNotQuality;
    this.jNotReal = jNotReal;
    this.jSex = jSex;
    this.queryBt = queryBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.action_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBlackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // When several views are missing, only the first in lookup order is reported. For example,
    // with both jSex and queryBt absent, the message names only jSex.
    missingId: {
      missingId = "bNotLike";
      TextView bNotLike = rootView.findViewById(R.id.bNotLike);
      if (bNotLike == null) {
        break missingId;
      }

      missingId = "bNotQuality";
      TextView bNotQuality = rootView.findViewById(R.id.bNotQuality);
      if (bNotQuality == null) {
        break missingId;
      }

      missingId = "jNotReal";
      TextView jNotReal = rootView.findViewById(R.id.jNotReal);
      if (jNotReal == null) {
        break missingId;
      }

      missingId = "jSex";
      TextView jSex = rootView.findViewById(R.id.jSex);
      if (jSex == null) {
        break missingId;
      }

      missingId = "queryBt";
      Button queryBt = rootView.findViewById(R.id.queryBt);
      if (queryBt == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so the layout's top-level element must be a
      // LinearLayout.
      return new ActionBlackBinding((LinearLayout) rootView, bNotLike, bNotQuality, jNotReal, jSex,
          queryBt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
