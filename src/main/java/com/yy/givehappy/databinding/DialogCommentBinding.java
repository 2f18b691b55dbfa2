/*
 * Binds the seven child views of the dialog_comment layout: an EditText, two RelativeLayouts, an
 * ImageView, two TextViews and a plain View kept without a cast. Both inflate overloads end in
 * bind, and bind may also be called on a view inflated elsewhere. Lookups run in field order, and
 * the first null result breaks out and throws a NullPointerException naming that field, so later
 * views are never looked up. A root that is not a RelativeLayout fails only at the final cast.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class DialogCommentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText commentEt;

  public final RelativeLayout contentRl;

  /**
   * Typed as plain View, so any widget with the divider ID is accepted without a cast.
   */
  public final View divider;

  public final ImageView fullIv;

  public final RelativeLayout fullRl;

  public final TextView replayTv;

  public final TextView titleTv;

  private DialogCommentBinding(RelativeLayout rootView, EditText commentEt,
      RelativeLayout contentRl, View divider, ImageView fullIv, RelativeLayout fullRl,
      TextView replayTv, TextView titleTv) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.contentRl = contentRl;
    this.divider = divider;
    this.fullIv = fullIv;
    this.fullRl = fullRl;
    this.replayTv = replayTv;
    this.titleTv = titleTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while leaving attachToRoot false lets the inflater apply the parent's layout
   * params without attaching. Attaching is done separately, and only when attachToParent is true.
   */
  public static DialogCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommentBinding bind(View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // For example, if replayTv is absent, missingId holds replayTv when the break happens and
    // titleTv is never looked up.
    missingId: {
      missingId = "commentEt";
      EditText commentEt = (EditText) rootView.findViewById(R.id.commentEt);
      if (commentEt == null) {
        break missingId;
      }

      missingId = "contentRl";
      RelativeLayout contentRl = (RelativeLayout) rootView.findViewById(R.id.contentRl);
      if (contentRl == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "fullIv";
      ImageView fullIv = (ImageView) rootView.findViewById(R.id.fullIv);
      if (fullIv == null) {
        break missingId;
      }

      missingId = "fullRl";
      RelativeLayout fullRl = (RelativeLayout) rootView.findViewById(R.id.fullRl);
      if (fullRl == null) {
        break missingId;
      }

      missingId = "replayTv";
      TextView replayTv = (TextView) rootView.findViewById(R.id.replayTv);
      if (replayTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogCommentBinding((RelativeLayout) rootView, commentEt, contentRl, divider,
          fullIv, fullRl, replayTv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
