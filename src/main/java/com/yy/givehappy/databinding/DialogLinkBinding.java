/*
 * Binds the six views of the dialog_link layout: two buttons, a LinearLayout and three TextViews.
 * The inflate overloads create the view tree and delegate to bind, the single place where lookups
 * happen. bind finds each view by ID in field order and stops at the first null, throwing a
 * NullPointerException whose message ends in that field's name. If all six are found, the root is
 * cast to FrameLayout and each field is assigned once.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class DialogLinkBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button cancelBt;

  /**
   * The only LinearLayout here. Its cast in bind throws ClassCastException if the view with ID
   * content is another type.
   */
  public final LinearLayout content;

  public final TextView linkTv;

  public final Button submitBt;

  public final TextView titleTv;

  public final TextView welComeTv;

  private DialogLinkBinding(FrameLayout rootView, Button cancelBt, LinearLayout content,
      TextView linkTv, Button submitBt, TextView titleTv, TextView welComeTv) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.content = content;
    this.linkTv = linkTv;
    this.submitBt = submitBt;
    this.titleTv = titleTv;
    this.welComeTv = welComeTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. Attachment happens through addView only when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static DialogLinkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLinkBinding bind(View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "cancelBt";
      Button cancelBt = (Button) rootView.findViewById(R.id.cancelBt);
      if (cancelBt == null) {
        break missingId;
      }

      missingId = "content";
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "linkTv";
      TextView linkTv = (TextView) rootView.findViewById(R.id.linkTv);
      if (linkTv == null) {
        break missingId;
      }

      missingId = "submitBt";
      Button submitBt = (Button) rootView.findViewById(R.id.submitBt);
      if (submitBt == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "welComeTv";
      TextView welComeTv = (TextView) rootView.findViewById(R.id.welComeTv);
      if (welComeTv == null) {
        break missingId;
      }

      return new DialogLinkBinding((FrameLayout) rootView, cancelBt, content, linkTv, submitBt,
          titleTv, welComeTv);
    }
    // Reached only by a break. missingId then holds the last name assigned, for example titleTv if
    // cancelBt through submitBt were found but titleTv was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
